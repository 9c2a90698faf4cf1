/*
 * Decides which image and mode pairs are playable, using a per-pair key in private shared
 * preferences plus an every-fourth-index lock rule.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalratra.puzzle.fields.activity.ModesActivity.PuzzleMode;

public class UnlockPrefs {


    private static int unlockInterval = 4;

    public static boolean isUnlocked(Context context, int imageIndex, PuzzleMode mode) {
        SharedPreferences pref = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
        if (pref.contains("Imgv2" + imageIndex + "mode" + mode.toString() + ": Unlocked")) {
            return true;
        }
        // Only the key's presence counts; without it indices 0, 4 and 8 stay locked while 5 is
        // unlocked.
        return imageIndex % unlockInterval != 0;
    }

    public static void markUnlocked(Context context, int imageIndex, PuzzleMode mode) {
        SharedPreferences pref = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
        // Writes only when absent; commit saves synchronously.
        if (!pref.contains("Imgv2" + imageIndex + "mode" + mode.toString() + ": Unlocked")) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("Imgv2" + imageIndex + "mode" + mode.toString() + ": Unlocked", true);
            editor.commit();
        }
    }

}
