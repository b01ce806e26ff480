/*
 * Shows one PDF, fetched once from a URL and then kept in the app's private file storage. onCreate
 * maps the URL to a file name and opens a non-empty file of that name at once. Otherwise it needs
 * a network, shows the loader and progress bar, and runs a PdfLoadRunnable on a background thread.
 * downloadPdf streams the URL into that file, posting percent updates and the outcome to the UI
 * thread. openPdf swaps the progress views for the PDF view and loads the file with width fitting
 * and the app-wide night mode.
 */
package com.dravaro.class11thsolutions.activities;

import tasks.ProgressRunnable;
import tasks.ResultRunnable;

import app.ui.MixedDispatcher;
import app.ui.ButtonClickListener;

import loading.LoadingIndicator;

import app.callback.PdfLoadRunnable;
import app.callback.DownloadSeekListener;

import viewcompat.ViewInsets;

import pdf.PdfConfigurator;

import scroll.PageScrollHandle;

import fit.PageFitPolicy;

import compat.CompatActivity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.dravaro.class11thsolutions.MainActivity;
import com.dravaro.class11thsolutions.R;
import com.dravaro.class11thsolutions.Utility.CacheUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PdfActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public String fileName, pdfUrl;
    public PDFView pdfView;
    public SeekBar progressBar;
    public TextView percentText, statusText;
    public LoadingIndicator loader;
    public Button loadButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_pdf);

        View mainLayout = findViewById(R.id.mainlay);
        ViewInsets.setOnApplyWindowInsetsListener(mainLayout, new MixedDispatcher(4));

        Bundle bundle = getIntent().getExtras();
        fileName = bundle.getString("pdfName");
        pdfUrl = bundle.getString("pdfUrl");

        progressBar = (SeekBar) findViewById(R.id.csbar);
        percentText = (TextView) findViewById(R.id.cperc);
        statusText = (TextView) findViewById(R.id.cstatus);
        loadButton = (Button) findViewById(R.id.loadbtn);
        pdfView = (PDFView) findViewById(R.id.pdfview);

        Toolbar toolbar = (Toolbar) findViewById(R.id.mytool1);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The title uses the pdfName extra, so it must be set before fileName is overwritten with
        // the storage name below.
        getSupportActionBar().setTitle(fileName);

        loader = new LoadingIndicator(this);

        // The cached file is named after the MD5 hex digest of its URL
        String hash = pdfUrl;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(hash.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte value : bytes) {
                // %02x gives two lowercase hex digits per byte, negative bytes included (-1
                // becomes ff), so the 16-byte MD5 digest yields 32 characters and the file name 36
                // with ".pdf".
                builder.append(String.format("%02x", value));
            }
            hash = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        fileName = hash + ".pdf";

        File file = getFileStreamPath(fileName);

        // A zero-length file counts as absent. The first else below pairs with the network check
        // and the second with this file check, since the inner if has its own else.
        if (!file.exists() || file.length() <= 0)
            if (CacheUtils.isNetworkAvailable(this)) {
                loader.show();

                setupSeekBar();

                // Runs on a single background thread, so the network work stays off the main
                // thread. The thread ends once the download does.
                ExecutorService executor = Executors.newSingleThreadExecutor();

                executor.execute(new PdfLoadRunnable(this, 0));
                executor.shutdown();
            } else {
                // With no stored copy and no connection there is nothing to show, so the screen
                // closes.
                Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                finish();
            }
        else {
            openPdf(fileName);
        }

        loadButton.setOnClickListener(new ButtonClickListener(4, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does blocking network I/O. The views, progress and the final result reach the UI through
     * runOnUiThread.
     */
    public final void downloadPdf(String fileName) {

        int count;

        // Hides the PDF view and shows the progress views, the reverse of what openPdf does.
        runOnUiThread(() -> {
            progressBar.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
        });

        FileOutputStream outputStream = null;
        InputStream input = null;
        try {
            // MODE_PRIVATE replaces any earlier file of this name, and openPdf later finds it
            // through getFileStreamPath with the same name.
            outputStream = openFileOutput(fileName, MODE_PRIVATE);

            URL file = new URL(pdfUrl);

            // getContentLength returns -1 when the server sends no length; then percent stays 0
            // for the whole download.
            int lenghtOfFile = file.openConnection().getContentLength();

            input = new BufferedInputStream(file.openStream());
            byte data[] = new byte[8192];

            long total = 0;
            int percent = 0;

            while ((count = input.read(data)) != -1) {

                total += count;

                if (lenghtOfFile > 0) {
                    // The long arithmetic keeps total * 100 from overflowing past about 21 MB.
                    // Example: 500,000 of 2,000,000 bytes gives 50,000,000 / 2,000,000 = 25; min
                    // caps it at 100 if more bytes arrive than announced.
                    percent = (int) Math.min(100L, (total * 100L) / lenghtOfFile);
                }

                // Posted once per read of up to 8192 bytes, before that chunk is written.
                runOnUiThread(new ProgressRunnable(this, percent, 1));

                outputStream.write(data, 0, count);
            }

            outputStream.flush();
            outputStream.close();
            input.close();
            // The file is flushed and closed before the success result is posted with its name.
            runOnUiThread(new ResultRunnable(this, 1, fileName));

        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file would be opened as complete on the next visit.
            deleteFile(fileName);
            runOnUiThread(new ResultRunnable(this, 2, e));
        } finally {
            try {
                // Closes again so a failure inside the loop still releases both streams; closing
                // an already closed stream has no effect.
                if (outputStream != null) outputStream.close();
                if (input != null) input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void setupSeekBar() {
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        progressBar.getThumb().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        progressBar.setOnSeekBarChangeListener(new DownloadSeekListener(this));
    }

    public final void openPdf(String fileName) {

        progressBar.setVisibility(View.GONE);
        percentText.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);

        try {
            File file = getFileStreamPath(fileName);
            // The LoadingIndicator built with (7, false) carries the stored file to
            // PdfConfigurator as its source; that file is the one downloadPdf wrote or onCreate
            // found.
            LoadingIndicator source = new LoadingIndicator(7, false);
            source.file = file;
            PdfConfigurator configurator = new PdfConfigurator(pdfView, source);
            configurator.annotationRendering = true; // render annotations (such as comments, colors or forms)
            configurator.scrollHandle = new PageScrollHandle(this);
            configurator.antialiasing = true; // improve rendering a little bit on low-res screens
            configurator.pageFitPolicy = PageFitPolicy.WIDTH;
            configurator.nightMode = MainActivity.nightMode;
            configurator.load();
            // Reached only if load() does not throw; on an exception the trace is printed and the
            // loader stays visible.
            loader.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
