// Stand-in for AndroidX's MutableLiveData, under the name the code calls it by
// (d = getValue, i = setValue).
package androidx.lifecycle;

public class s0_2<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }

    public void i(T value) {
        setValue(value);
    }
}
