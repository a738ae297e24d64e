// Stand-in for AndroidX's DefaultLifecycleObserver, under the name the code calls it by.
package androidx.lifecycle;

public interface h extends DefaultLifecycleObserver {
}
