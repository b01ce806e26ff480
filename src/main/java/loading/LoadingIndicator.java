/*
 * Serves two roles. Built with a context, it creates one ProgressDialog on the first show and
 * reuses it, and hide and stop dismiss it. Built with a kind and a flag, it only carries the file
 * that PdfConfigurator.load passes to the PDF view, and show must not be used, since that instance
 * has no context.
 */
package loading;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.File;

/**
 * Made with a context, a progress dialog shown while something loads; made with a kind and a
 * flag, the source of a PDF document: its file.
 */
public final class LoadingIndicator {
    public File file;
    private Context context;
    private ProgressDialog dialog;

    public LoadingIndicator(Context context) {
        this.context = context;
    }

    public LoadingIndicator(int kind, boolean flag) {
    }

    public void show() {
        // Created only once, so repeated shows reuse the same dialog.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("Loading…");
        }
        dialog.show();
    }

    /**
     * Closes the dialog; nothing happens when it isn't shown.
     */
    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same effect as hide.
     */
    public void stop() {
        hide();
    }
}
