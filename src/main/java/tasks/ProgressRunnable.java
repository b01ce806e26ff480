/*
 * Carries a percent to the PDF screen, and run writes it into progressBar. It must be posted to
 * the UI thread, because it changes a view.
 */
package tasks;

import com.dravaro.class11thsolutions.activities.PdfActivity;

/**
 * Shows a download's percent on the PDF screen's seek bar.
 */
public final class ProgressRunnable implements Runnable {
    public final PdfActivity activity;
    public final int percent;
    public final int mode;

    public ProgressRunnable(PdfActivity activity, int percent, int mode) {
        this.activity = activity;
        this.percent = percent;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public void run() {
        activity.progressBar.setProgress(percent);
    }
}
