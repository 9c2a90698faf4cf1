/*
 * Advances a CountdownTimer's seconds, minutes and hours by one second on each run and writes all
 * three to its text views as two-digit strings.
 */
package app.support;

import java.util.TimerTask;

// Each second unless paused: adds a second, carries it on and shows the three values.
public class TimerUpdateTask extends TimerTask {
    final CountdownTimer timer;

    TimerUpdateTask(CountdownTimer countdownTimer) {
        timer = countdownTimer;
    }

    @Override
    public void run() {
        if (timer.paused) {
            return;
        }
        timer.seconds++;
        if (timer.seconds == 60) {
            timer.seconds = 0;
            timer.minutes++;
        }
        // Checked after the seconds carry, so 0:59:59 becomes 1:00:00 in a single run; hours are
        // never wrapped.
        if (timer.minutes == 60) {
            timer.minutes = 0;
            timer.hours++;
        }
        // Posted to the view because a Timer runs its tasks on its own background thread.
        timer.secondsView.post(() -> {
            timer.hoursView.setText(String.format("%02d", timer.hours));
            timer.minutesView.setText(String.format("%02d", timer.minutes));
            timer.secondsView.setText(String.format("%02d", timer.seconds));
        });
    }
}
