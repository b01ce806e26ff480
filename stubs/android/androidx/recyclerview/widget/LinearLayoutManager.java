// Stand-in for AndroidX RecyclerView's LinearLayoutManager (not served here): the stand-in
// RecyclerView always lays its items out as a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Extends no LayoutManager, unlike AndroidX's.
 */
public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
