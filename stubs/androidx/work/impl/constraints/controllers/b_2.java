// Stand-in for WorkManager's constraint listener, under the name the code calls it by (a = onConstraintChanged).
package androidx.work.impl.constraints.controllers;

import androidx.work.impl.constraints.ConstraintListener;

public interface b_2<T> extends ConstraintListener<T> {
    /** onConstraintChanged */
    default void a(T newValue) {
        onConstraintChanged(newValue);
    }
}
