// Stand-in for AndroidX's ViewModel, under the name the code calls it by.
package androidx.lifecycle;

public abstract class p1_2 extends ViewModel {
}
