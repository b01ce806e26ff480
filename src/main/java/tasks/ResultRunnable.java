/*
 * Carries the end of a download to the PDF screen, and must run on the UI thread, because it
 * touches views and shows a Toast. Mode 1 expects result to be a String path and passes it to
 * openPdf. Any other mode treats result as the failure: its text goes into the message, the loader
 * is stopped and loadButton is shown again.
 */
package tasks;

import android.view.View;
import android.widget.Toast;

import com.dravaro.class11thsolutions.activities.PdfActivity;

/**
 * A download's end on the PDF screen: mode 1 opens the downloaded file named by result, mode 2
 * tells the user that result, an exception, stopped it and offers the load button again.
 */
public final class ResultRunnable implements Runnable {
    public final PdfActivity activity;
    public final int mode;
    public final Object result;

    public ResultRunnable(PdfActivity activity, int mode, Object result) {
        this.activity = activity;
        this.mode = mode;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (mode) {
            case 1:
                activity.openPdf((String) result);
                return;
            default:
                Toast.makeText(activity, "Download failed: " + result, Toast.LENGTH_SHORT).show();
                activity.loader.stop();
                activity.loadButton.setVisibility(View.VISIBLE);
        }
    }
}
