/*
 * Feeds a RecyclerView: onCreateViewHolder inflates list_item once per holder, and
 * onBindViewHolder fills that holder's name, detail and picture for a position and sets a click
 * that starts an intent. activity and items must be set before the list is shown. items holds
 * AppModel objects in mode 0 and ChapterModel objects otherwise. App icons are loaded through
 * GridAdapter.loadPicture and share its thread pool.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.class11thsolutions.R;
import com.dravaro.class11thsolutions.activities.PdfActivity;
import com.dravaro.class11thsolutions.model.AppModel;
import com.dravaro.class11thsolutions.model.ChapterModel;

import java.util.List;

/**
 * A list: mode 0 shows apps with their icons and opens an app's link, mode 1 shows chapters
 * with their units and opens a chapter's PDF.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Holder> {
    public final int mode;
    public Activity activity;
    /**
     * A raw list read by index; getItemCount throws while it is still null.
     */
    public List items;

    public ItemListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Intent intent;
        if (mode == 0) {
            AppModel app = (AppModel) items.get(position);
            holder.name.setText(app.name);
            // Because mode is final, every holder of this adapter is bound in the same mode, so
            // views hidden here never need to be shown again.
            holder.detail.setVisibility(View.GONE);
            GridAdapter.loadPicture(holder.picture, app.icon);
            // Opens in whatever activity handles a VIEW intent for this URI; Uri.parse does not
            // validate the link.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.link));
        } else {
            ChapterModel chapter = (ChapterModel) items.get(position);
            holder.detail.setText(chapter.unit);
            holder.name.setText(chapter.chap);
            // Chapter rows show the unit in the detail line and no picture.
            holder.picture.setVisibility(View.GONE);
            intent = new Intent(activity, PdfActivity.class).putExtra("pdfName", chapter.chap).putExtra("pdfUrl", chapter.pdf);
        }
        // Binding again replaces the previous listener, so a recycled holder opens its current
        // item.
        holder.itemView.setOnClickListener(v -> activity.startActivity(intent));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three child views by id once, so binding does not search the view tree each
     * time.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView detail;
        final ImageView picture;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            detail = itemView.findViewById(R.id.detail);
            picture = itemView.findViewById(R.id.picture);
        }
    }
}
