/*
 * Robolectric tests that drive the app from the splash through mode and picture selection to a
 * solved puzzle, with the ad and consent stubs filling every request at once. start() opens the
 * modes screen before each test. next() runs pending main-thread work, checks which activity was
 * started and builds that activity from the same intent. tap, select, play and locked all work on
 * the child views of the layouts' grids. Within a test, AdManager's static ads and times, the
 * stored consent and the unlocks carry over from one screen to the next.
 */
package com.dalratra.puzzle.fields.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.*;

import com.dalratra.puzzle.fields.R;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.support.*;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    ModesActivity modes;

    // The launch: the splash opens the modes screen, and finishes.
    @Before
    public void start() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // A real sleep, longer than the splash's 2000 ms delay, because its Timer runs on its own
        // thread and not on the paused main looper.
        Thread.sleep(2500);
        modes = next(splash, ModesActivity.class);
        assertTrue(splash.isFinishing());
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idling runs queued main-thread work so that any pending start has happened before the
        // intent is read.
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the intent that was actually started, so its extras arrive just as they do in
        // the app.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tap(Activity activity, int id, int place) {
        ((ViewGroup) activity.findViewById(id)).getChildAt(place).performClick();
    }

    /**
     * mode is the button position: 0 is EASY, 1 is MEDIUM and 2 is HARD.
     */
    ImageSelectorActivity select(int mode) {
        tap(modes, R.id.modes, mode);
        return next(modes, ImageSelectorActivity.class);
    }

    /**
     * Always MEDIUM, so the puzzle has 4 × 4 = 16 tiles, which the solving loop expects; picture
     * is a 0-based grid position.
     */
    PuzzleActivity play(int picture) {
        ImageSelectorActivity selector = select(1);
        tap(selector, R.id.grid, picture);
        return next(selector, PuzzleActivity.class);
    }

    static boolean locked(Activity selector, int index) {
        // index counts from 1 as in the app, so picture 4 is grid child 3.
        ImageView view = (ImageView) ((ViewGroup) selector.findViewById(R.id.grid)).getChildAt(index - 1);
        // Only setImageResource records a resource ID, so this is true only for the lock image.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.lock;
    }

    @Test
    public void consentIsAskedUntilChosen() throws Exception {
        // The form shown at the first start, when no status was stored; its negative button stores
        // NON_PERSONALIZED.
        AlertDialog form = getLatestAlertDialog();
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Starting again finds the stored status, so no new dialog appears.
        start();
        assertSame(form, getLatestAlertDialog());
        // The request carries npa = "1" for non-personalised ads.
        assertEquals("1", AdManager.getInstance().buildAdRequest(modes)
                .getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        // A failed update reported through this listener leads to a new form, so the user is asked
        // again.
        new ConsentUpdateListener(modes).onFailedToUpdate("offline");
        assertNotSame(form, getLatestAlertDialog());
    }

    @Test
    public void rewardedVideoUnlocksPictureInItsModeOnly() {
        ImageSelectorActivity selector = select(0);
        // In EASY, pictures 4 and 8 start locked and picture 7 starts open.
        assertTrue(locked(selector, 4) && locked(selector, 8) && !locked(selector, 7));
        // Grid position 3 is picture 4; with the video stub, the tap plays the video and the
        // picture is unlocked at once.
        tap(selector, R.id.grid, 3);
        assertFalse(locked(selector, 4));
        // Picture 4 stays locked in MEDIUM, which shows that unlocks are per mode.
        assertTrue(locked(select(1), 4));
        // With no video ready, tapping picture 8 shows the no-video toast instead.
        selector.rewardedAdLoaded = false;
        tap(selector, R.id.grid, 7);
        assertTrue(locked(selector, 8));
        assertEquals(selector.getString(R.string.no_video), getTextOfLatestToast());
    }

    @Test
    public void clockRunsUntilPuzzleIsSolvedAndAdsShowAtMostOnceIn40Seconds() {
        PuzzleActivity puzzle = play(0);
        // The picture tap showed the interstitial loaded for the selector, and showing it unloads
        // it.
        assertFalse(AdManager.interstitialAd.isLoaded());
        CountdownTimer clock = puzzle.clock;
        // The Timer is cancelled so that only the manual run() calls below move the clock.
        clock.timer.cancel();
        // One run from 0:59:59 carries over to 01:00:00.
        clock.seconds = clock.minutes = 59;
        clock.timerTask.run();
        // Runs the view update that run() posted.
        shadowOf(getMainLooper()).idle();
        assertEquals("01", ((TextView) puzzle.findViewById(R.id.textViewHoursValue)).getText());
        puzzle.onPause();
        // While paused, run() leaves seconds at 0.
        clock.timerTask.run();
        assertEquals(0, clock.seconds);
        puzzle.onResume();
        // Sorts by taps: pick position place, then tap wherever the tile that belongs there sits.
        // After 16 rounds every tile is home.
        for (int place = 0; place < 16; place++) {
            tap(puzzle, R.id.grid, place);
            for (int i = 0; i < 16; i++) {
                if (puzzle.tiles.get(i).index == place) {
                    tap(puzzle, R.id.grid, i);
                }
            }
        }
        assertEquals("Solved!", getTextOfLatestToast());
        // Resuming after the puzzle is solved must not restart the clock.
        puzzle.onResume();
        clock.timerTask.run();
        assertEquals(0, clock.seconds);
        assertEquals("Ad", ((TextView) puzzle.findViewById(R.id.adView)).getText());
        // play(1) falls within the banner interval, so its banner stays empty.
        assertEquals("", ((TextView) play(1).findViewById(R.id.adView)).getText());
        // The selector opened by play(1) loaded a new interstitial, and the interval kept it from
        // showing.
        assertTrue(AdManager.interstitialAd.isLoaded());
        var ticking = clock.timer;
        play(2);
        // java.util.Timer refuses to schedule on a cancelled Timer and throws with this message.
        assertEquals("Timer already cancelled.", assertThrows(IllegalStateException.class,
                () -> ticking.schedule(clock.timerTask, 0)).getMessage());
    }
}
