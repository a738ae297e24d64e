// Stand-in for AndroidX's DefaultItemAnimator, under the name the code calls it by.
package androidx.recyclerview.widget;

public class o_2 extends DefaultItemAnimator {
}
