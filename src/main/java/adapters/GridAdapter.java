/*
 * Backs a grid view: each cell is inflated from grid_item and given a name, a picture fetched in
 * the background, and a click that starts the next screen with the item's id and name as extras.
 * Callers must set activity and items before the grid asks for counts or views. items holds
 * BookModel objects when mode is 0 and SubModel objects otherwise, and a wrong element type fails
 * with a ClassCastException in getView. loadPicture is also used by ItemListAdapter, so both
 * adapters share the same two-thread pool.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravaro.class11thsolutions.R;
import com.dravaro.class11thsolutions.activities.BooksActivity;
import com.dravaro.class11thsolutions.activities.ChaptersActivity;
import com.dravaro.class11thsolutions.model.BookModel;
import com.dravaro.class11thsolutions.model.SubModel;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A grid of pictures with names: mode 0 shows books and opens a book's chapters, mode 1 shows
 * subjects and opens a subject's books.
 */
public final class GridAdapter extends BaseAdapter {
    /**
     * Static, so every adapter instance shares it: at most two downloads run at once, and later
     * ones wait in the pool's queue.
     */
    private static final ExecutorService pictures = Executors.newFixedThreadPool(2);
    public final int mode;
    public Activity activity;
    /**
     * A raw list read by index; while it is still null, getCount and getView throw.
     */
    public List items;

    public GridAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated for every position; parent supplies only the layout parameters,
        // since attachToRoot is false.
        View view = activity.getLayoutInflater().inflate(R.layout.grid_item, parent, false);
        TextView name = view.findViewById(R.id.name);
        ImageView picture = view.findViewById(R.id.picture);
        Intent intent;
        // Any mode other than 0 is treated as subjects.
        if (mode == 0) {
            BookModel book = (BookModel) items.get(position);
            name.setText(book.book);
            loadPicture(picture, book.cover);
            // The intent is built while binding, so a click opens the item as it was when the cell
            // was made.
            intent = new Intent(activity, ChaptersActivity.class).putExtra("bookID", book.id).putExtra("bookName", book.book);
        } else {
            SubModel subject = (SubModel) items.get(position);
            name.setText(subject.name);
            loadPicture(picture, subject.image);
            intent = new Intent(activity, BooksActivity.class).putExtra("id", subject.id).putExtra("subject", subject.name);
        }
        view.setOnClickListener(v -> activity.startActivity(intent));
        return view;
    }

    /**
     * Fetches the picture off the main thread; a failed one leaves the placeholder.
     */
    static void loadPicture(ImageView view, String url) {
        // Any exception, including one from a malformed or null url, is caught inside the task, so
        // the caller never sees it.
        pictures.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot decode, and that case is treated
                // like a failed download.
                if (bitmap != null) {
                    // ImageView may only be changed on the UI thread, so the bitmap is posted to
                    // the view's message queue.
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                // the placeholder stays
            }
        });
    }
}
