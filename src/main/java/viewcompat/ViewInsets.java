/*
 * Adapts an InsetsListener to the platform listener: each dispatch wraps the insets, calls the
 * listener, and returns the platform insets held inside its result.
 */
package viewcompat;

import android.view.View;

import compat.InsetsHolder;
import compat.InsetsListener;

/**
 * Window inset helpers.
 */
public final class ViewInsets {
    private ViewInsets() {
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.applyWindowInsets(v, new InsetsHolder(insets)).impl.insets);
    }
}
