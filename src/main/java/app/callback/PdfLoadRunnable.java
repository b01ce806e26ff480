package app.callback;

import com.dravaro.class11thsolutions.activities.PdfActivity;

/**
 * Starts the activity's PDF download; both modes do the same, and the hashed fileName is read
 * when run() executes, not when the runnable is built.
 */
public final class PdfLoadRunnable implements Runnable {
    public final /* synthetic */ int mode;
    public final PdfActivity activity;

    public PdfLoadRunnable(PdfActivity pdfActivity, int mode) {
        this.mode = mode;
        this.activity = pdfActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                PdfActivity pdfActivity = this.activity;
                pdfActivity.downloadPdf(pdfActivity.fileName);
                return;
            default:
                PdfActivity pdfActivity2 = this.activity;
                pdfActivity2.downloadPdf(pdfActivity2.fileName);
                return;
        }
    }
}
