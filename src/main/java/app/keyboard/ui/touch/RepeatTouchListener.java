/*
 * Turns one press on a view into repeated clicks. ACTION_DOWN clicks at once and schedules the
 * repeat runnable. That runnable clicks the stored view and reschedules itself every interval
 * until ACTION_UP or ACTION_CANCEL removes it. The touch handler and the runnable share
 * touchedView and both run on the main looper.
 */
package app.keyboard.ui.touch;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks its listener when the view is touched, then again every interval (ms) after the initial
 * delay (ms) while the touch is held.
 */
public class RepeatTouchListener implements View.OnTouchListener {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int initialDelay;
    public final int interval;
    public final View.OnClickListener clickListener;
    public View touchedView;

    public final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // Posting the next run before clicking keeps the cadence. For example, with an initial
            // delay of 400 and an interval of 100, clicks fall at 0, 400, 500 and 600 ms.
            handler.postDelayed(this, interval);
            clickListener.onClick(touchedView);
        }
    };

    public RepeatTouchListener(int initialDelay, int interval, View.OnClickListener clickListener) {
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing any pending repeat first keeps a fresh down from starting a second
                // chain alongside an old one.
                handler.removeCallbacks(repeat);
                handler.postDelayed(repeat, initialDelay);
                touchedView = view;
                view.setPressed(true);
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                view.setPressed(false);
                touchedView = null;
                return true;
        }
        // Moves and other actions return false and leave any scheduled repeat running.
        return false;
    }
}
