/*
 * Chooses by API level how received content reaches a view.
 */
package viewcompat;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

import contentinfo.ContentWrapper;

/**
 * View helpers across platform versions.
 */
public final class ViewSupport {
    private ViewSupport() {
    }

    /**
     * Hands the payload to the view's receive-content path and returns what it did not consume,
     * or null; before API 31 no view takes content this way, so all of it is returned.
     */
    public static ContentWrapper performReceiveContent(View view, ContentWrapper payload) {
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        // From API 31 on, info must hold a platform ContentInfo, as a ContentWrapper built from a
        // clip and a source provides; a ContentBuilderCompat there fails the cast.
        ContentInfo remaining = view.performReceiveContent((ContentInfo) payload.info);
        // A null result means the view consumed the whole payload.
        return remaining == null ? null : new ContentWrapper(remaining);
    }
}
