// Stand-in for WorkManager's WorkInfo, under the name the code calls it by (b = state).
package androidx.work;

public final class y_2 {
    public final WorkInfo info;
    public final WorkInfo.State b;

    public y_2(WorkInfo info) {
        this.info = info;
        this.b = info.getState();
    }
}
