// Stand-in for AndroidX's MutableLiveData, under the second name the code calls it by
// (d = getValue, i = setValue).
package androidx.lifecycle;

public class d0_2<T> extends s0_2<T> {
}
