/*
 * Robolectric tests of PdfActivity, opened with a name and a URL. A first open downloads the file
 * with visible progress into app storage, under a name derived from the URL. Later opens read that
 * stored file without network. Further tests cover being offline with no file, a failed download
 * and its retry through the load button, and the warning when the progress bar is released before
 * the end.
 */
package com.dravaro.class11thsolutions;

import static com.dravaro.class11thsolutions.ServiceSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import network.ServiceUrls;
import com.dravaro.class11thsolutions.activities.PdfActivity;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    private static final String URL = ServiceUrls.SOLUTION_PDFS + "sample.pdf";
    /**
     * The file that the downloaded copy's size and two pages are checked against.
     */
    private static final Path SAMPLE = Paths.get("stubs/service/data/sample.pdf");

    private static PdfActivity open() {
        Intent intent = new Intent().putExtra("pdfName", "Physical World").putExtra("pdfUrl", URL);
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
    }

    private static File stored() throws Exception {
        // The stored name is the MD5 of the URL as 32 lowercase hex digits. Signum 1 keeps the
        // digest positive, and %032x restores the leading zeros that BigInteger drops, so a digest
        // starting 0x0a still gives a name starting 0a.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(URL.getBytes())));
        return RuntimeEnvironment.getApplication().getFileStreamPath(md5 + ".pdf");
    }

    @Test
    public void firstVisitDownloadsWithProgressThenOpensThePdf() throws Exception {
        ServiceSupport.up();
        PdfActivity activity = open();
        assertEquals("Physical World", activity.getActionBar().getTitle());
        waitFor(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals("100 %", activity.percentText.getText().toString());
        // The stored file has the sample's exact size, so the whole download was written.
        assertEquals(Files.size(SAMPLE), stored().length());
        assertEquals(2, activity.pdfView.getPageCount());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // The latest dialog is closed by the time the PDF shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterVisitOpensTheStoredFileWithoutNetwork() throws Exception {
        ServiceSupport.down();
        ServiceSupport.offline();
        // With down() and offline() both in effect, the file placed under the stored name lets the
        // PDF show straight after setup(), without waiting.
        Files.copy(SAMPLE, stored().toPath());
        PdfActivity activity = open();
        assertEquals(View.VISIBLE, activity.pdfView.getVisibility());
        assertEquals(2, activity.pdfView.getPageCount());
    }

    @Test
    public void noFileAndNoNetworkTellsAndCloses() {
        ServiceSupport.offline();
        PdfActivity activity = open();
        // With neither a file nor network, the screen finishes at once with a toast.
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadOffersTheLoadButtonWhichDownloadsAgain() throws Exception {
        ServiceSupport.down();
        PdfActivity activity = open();
        // A failed download shows the load button and a toast starting with Download failed, and
        // leaves no dialog showing.
        waitFor(() -> activity.loadButton.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ServiceSupport.up();
        activity.loadButton.performClick();
        waitFor(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        assertEquals(2, activity.pdfView.getPageCount());
    }

    @Test
    public void releasingTheSeekBarBeforeTheEndWarns() throws Exception {
        ServiceSupport.up();
        PdfActivity activity = open();
        waitFor(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        // Setting the progress to 40 updates the percent text. The listener is called directly to
        // stand for releasing a touch. Releasing below 100 warns and offers the load button, which
        // downloads again up to 100.
        activity.progressBar.setProgress(40);
        assertEquals("40 %", activity.percentText.getText().toString());
        SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.progressBar).getOnSeekBarChangeListener();
        listener.onStopTrackingTouch(activity.progressBar);
        assertEquals("Download is not complete", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.loadButton.getVisibility());

        activity.loadButton.performClick();
        waitFor(() -> activity.progressBar.getProgress() == 100 && activity.pdfView.getVisibility() == View.VISIBLE);
    }
}
