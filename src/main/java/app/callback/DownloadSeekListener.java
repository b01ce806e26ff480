/*
 * Copies a seek bar's progress into a PdfActivity's percent label and reacts when the user lets go
 * of the thumb.
 */
package app.callback;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dravaro.class11thsolutions.activities.PdfActivity;

public final class DownloadSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfActivity activity;

    public DownloadSeekListener(PdfActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Runs for user drags and code-driven changes alike; progress 42 shows as "42 %".
        this.activity.percentText.setText(i + " %");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the thumb below 100 warns that the download is unfinished and shows the load
        // button again.
        if (seekBar.getProgress() < 100) {
            PdfActivity pdfActivity = this.activity;
            Toast.makeText(pdfActivity, "Download is not complete", Toast.LENGTH_SHORT).show();
            pdfActivity.loadButton.setVisibility(View.VISIBLE);
        }
    }
}
