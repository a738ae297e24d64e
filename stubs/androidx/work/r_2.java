// Stand-in for WorkManager's OneTimeWorkRequest, under the name the code calls it by.
package androidx.work;

public final class r_2 {
    public final OneTimeWorkRequest request;

    public r_2(OneTimeWorkRequest request) {
        this.request = request;
    }
}
