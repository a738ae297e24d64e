// Stand-in for a Firebase Crashlytics continuation's captured state (merged under this name): the
// controller it acts on.
package androidx.work.impl.model;

public class l_2 {
    public final Object c;

    public l_2(Object controller) {
        this.c = controller;
    }
}
