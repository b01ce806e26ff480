/*
 * Built from a context, which it does not keep; it has no state or behaviour of its own.
 */
package scroll;

import android.content.Context;

/**
 * The handle that scrolls through a PDF's pages.
 */
public final class PageScrollHandle {
    public PageScrollHandle(Context context) {
    }
}
