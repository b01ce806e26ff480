/*
 * Keeps the app-wide night mode in a static field, together with a weakly held set of live
 * activities. attach applies a forced day or night configuration and registers the activity,
 * detach unregisters it on destroy, and setNightMode stores the new mode and recreates each
 * registered activity whose current night flag differs from it.
 */
package appcompat;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app's night mode: 1 is day, 2 is night, -1 (until set) follows the system. Screens take the
 * mode when they are made, and a change recreates the open screens that show the other one.
 */
public final class NightModeDelegate {
    private static int mode = -1;
    /**
     * Weak keys let an activity that is never detached still be garbage collected; newSetFromMap
     * gives Set behaviour on top of the map.
     */
    private static final Set<Activity> open = Collections.newSetFromMap(new WeakHashMap<>());

    private NightModeDelegate() {
    }

    public static void setNightMode(int mode) {
        NightModeDelegate.mode = mode;
        // Iterates over a copy, so changes to the set while screens are recreated cannot disturb
        // the loop.
        for (Activity activity : new ArrayList<>(open)) {
            boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            // The target is night only for mode 2. For example, mode 2 and a screen showing day
            // gives false != true, so that screen is recreated; with mode 1 or -1, a screen
            // showing night is recreated.
            if (night != (mode == 2)) {
                activity.recreate();
            }
        }
    }

    /**
     * Called while a screen is attached to its context, before its resources are read.
     */
    public static void attach(Activity activity) {
        // With -1 no override is applied, so the screen keeps the system's night setting.
        if (mode == 1 || mode == 2) {
            Configuration config = new Configuration();
            config.uiMode = mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            activity.applyOverrideConfiguration(config);
        }
        // Registered even without an override, so a later setNightMode can reach this screen.
        open.add(activity);
    }

    public static void detach(Activity activity) {
        open.remove(activity);
    }
}
