package scroll;

import android.content.Context;

/**
 * The handle that scrolls through a PDF's pages.
 */
public final class PageScrollHandle {
    public final Context context;

    public PageScrollHandle(Context context) {
        this.context = context;
    }
}
