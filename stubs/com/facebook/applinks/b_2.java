// Stand-in for WorkManager's OneTimeWorkRequest.Builder, under the name the code calls it by
// (c = the work spec fields, c(tag) = addTag, d() = build).
package com.facebook.applinks;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.model.q_2;
import androidx.work.r_2;

public final class b_2 {
    public final q_2 c = new q_2();
    private final OneTimeWorkRequest.Builder builder;

    public b_2(Class<? extends ListenableWorker> workerClass) {
        builder = new OneTimeWorkRequest.Builder(workerClass);
    }

    /** addTag */
    public b_2 c(String tag) {
        builder.addTag(tag);
        return this;
    }

    /** build */
    public r_2 d() {
        if (c.e != null) builder.setInputData(c.e.data);
        if (c.j != null) builder.setConstraints(c.j.constraints);
        return new r_2(builder.build());
    }
}
