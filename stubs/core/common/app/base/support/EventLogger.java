// Stand-in for the maker's analytics helper: events go to the Android log.
package core.common.app.base.support;

import android.content.Context;
import android.util.Log;

public class EventLogger {
    public static EventLogger from(Context context) {
        return new EventLogger();
    }

    public void logEvent(String event, String category, String action, String label) {
        Log.d("EventLogger", event + ": " + category + " / " + action + " / " + label);
    }
}
