/*
 * Process-wide countdown singleton whose hour, minute and second counters are handed to a
 * TimerUpdateTask that is scheduled once per second. Each attachViews call re-binds the three text
 * views from the given screen and restarts the schedule, zeroing the counters first when asked.
 * pause and resume only flip the paused flag; they neither cancel nor reschedule the Timer.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.dalratra.puzzle.fields.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {

    private static CountdownTimer instance;

    public int hours = 0;
    public int minutes = 0;
    public int seconds = 0;

    public Timer timer;
    public TimerTask timerTask;

    boolean paused = false;

    TextView hoursView;
    TextView minutesView;
    TextView secondsView;

    private CountdownTimer() {

    }

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException, and a null
     * resetValues throws on unboxing.
     */
    public static CountdownTimer attachViews(Context context, Boolean resetValues) {
        if (instance == null) {
            instance = new CountdownTimer();
        }
        Activity activity = (Activity) context;
        instance.hoursView = activity.findViewById(R.id.textViewHoursValue);
        instance.minutesView = activity.findViewById(R.id.textViewMinutesValue);
        instance.secondsView = activity.findViewById(R.id.textViewSecondsValue);
        instance.startTimer(resetValues);
        return instance;
    }

    public void resume() {
        this.paused = false;
    }

    private void startTimer(Boolean resetValues) {
        if (resetValues) {
            hours = 0;
            minutes = 0;
            seconds = 0;
        }
        // Each start cancels the old Timer, so its thread ends, and creates a fresh one.
        if (instance.timer != null)
            instance.timer.cancel();
        // Together with the cancel above, this leaves one live schedule per instance.
        instance.timer = new Timer();
        // Stop the timer if it is running.
        if (instance.timerTask != null)
            instance.timerTask.cancel();
        // Define actions of the timer.
        instance.timerTask = new TimerUpdateTask(this);
        // A delay of 0 runs the first tick at once, then every 1000 ms.
        instance.timer.schedule(instance.timerTask, 0, 1000); // Update each 1sec.
    }

    public void pause() {
        this.paused = true;
    }
}
