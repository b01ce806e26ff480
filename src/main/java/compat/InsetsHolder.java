/*
 * Wraps a platform WindowInsets in an Impl, whose getInsets turns the Insets for a type mask into
 * an InsetValues of four pixel sides. ViewInsets creates one per dispatch and later reads
 * impl.insets to return the platform object.
 */
package compat;

import android.view.WindowInsets;

import graphics.InsetValues;

/**
 * Wraps the platform WindowInsets.
 */
public final class InsetsHolder {
    public final Impl impl;

    public InsetsHolder(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /**
         * The insets of the types in the mask (WindowInsets.Type: 7 is the system bars).
         */
        public InsetValues getInsets(int typeMask) {
            android.graphics.Insets values = insets.getInsets(typeMask);
            // Copies the four sides, so callers need no platform Insets type.
            return new InsetValues(values.left, values.top, values.right, values.bottom);
        }
    }
}
