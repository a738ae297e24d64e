/*
 * On each timer tick, converts the time elapsed since the activity's mReportStartTime into whole
 * seconds, restarts that clock, and hands the seconds with the current book and chapter ids to the
 * TimeReportingViewModel.
 */
package group.deny.app.reader;

import android.os.SystemClock;

import java.util.TimerTask;

public final class ReadingTimeTask extends TimerTask {
    public final ReaderActivity activity;

    public ReadingTimeTask(ReaderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        long time = SystemClock.elapsedRealtime();
        ReaderActivity activity = this.activity;
        // elapsedRealtime ignores wall-clock changes; integer division truncates, e.g. 59,800 ms
        // gives 59.
        int deltaInSecond = (int) ((time - activity.mReportStartTime) / 1000);
        activity.mReportStartTime = SystemClock.elapsedRealtime();

        TimeReportingViewModel viewModel =
                (TimeReportingViewModel) activity.mViewModelLazy.getValue();

        viewModel.bookId = activity.getMBookId();
        viewModel.chapterId = activity.getMCurrentChapterId();
        viewModel.saveReadingTime(deltaInSecond, true);
    }
}
