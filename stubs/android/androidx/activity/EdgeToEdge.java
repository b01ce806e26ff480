// Stand-in for AndroidX Activity's EdgeToEdge (not served here): the window draws behind the
// system bars, which are made transparent.
package androidx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /**
     * Takes any Activity, unlike AndroidX, which takes a ComponentActivity.
     */
    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
