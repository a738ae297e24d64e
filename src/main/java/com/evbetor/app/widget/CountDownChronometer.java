package com.evbetor.app.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that counts down to a time, once a second, showing the time left as m:ss and
 * telling its listener of each tick and of the end. The time is a wall-clock time in ms; a value
 * too small to be one (e.g. 900000) is taken as a duration from the start.
 */
public class CountDownChronometer extends AppCompatTextView {

    /** Told on each tick and when the time is reached. */
    public interface OnCountDownListener {
        void onFinish(CountDownChronometer chronometer);

        void onTick(CountDownChronometer chronometer);
    }

    /** Times below this (year 2001 in ms) are durations, not wall-clock times. */
    private static final long MIN_WALL_CLOCK = 978307200000L;

    private long time;
    private boolean countDown;
    /** Whether the count runs; set it, then call updateRunning(). */
    public boolean started;
    private boolean running;
    private OnCountDownListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                update();
                if (running) {
                    postDelayed(this, 1000);
                }
            }
        }
    };

    public CountDownChronometer(Context context) {
        super(context);
    }

    public CountDownChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isCountDown() {
        return countDown;
    }

    public boolean getCountDown() {
        return countDown;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public void setOnChronometerTickListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
        updateRunning();
    }

    public void startCountDown() {
        start();
    }

    public void stop() {
        started = false;
        updateRunning();
    }

    /** Starts or stops the ticks to match [started]. */
    public void updateRunning() {
        if (started && time > 0 && time < MIN_WALL_CLOCK) {
            time = System.currentTimeMillis() + time;
        }
        boolean run = started;
        if (run != running) {
            running = run;
            removeCallbacks(tick);
            if (run) {
                update();
                if (running) {
                    postDelayed(tick, 1000);
                }
            }
        }
    }

    private void update() {
        long left = time - System.currentTimeMillis();
        if (left <= 0) {
            time = 0;
            started = false;
            running = false;
            removeCallbacks(tick);
            if (listener != null) {
                listener.onTick(this);
                listener.onFinish(this);
            }
            return;
        }
        setText(DateUtils.formatElapsedTime((left + 999) / 1000));
        if (listener != null) {
            listener.onTick(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(tick);
    }
}
