/*
 * Receives a view's wrapped insets and returns the wrapped insets that the view reports as its
 * result.
 */
package compat;

import android.view.View;

/**
 * Applies window insets to a view.
 */
public interface InsetsListener {
    InsetsHolder applyWindowInsets(View view, InsetsHolder insets);
}
