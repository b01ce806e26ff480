/*
 * Lists the chapters of one book in a RecyclerView, from the SharedPreferences cache when present
 * and otherwise from ServiceUrls.CHAPTERS. onCreate reads the book id and name from the intent,
 * picks the PDF category from SubjectActivity's static sender, titles the toolbar with the book
 * name and calls loadChapters with the id. showChapters attaches an ItemListAdapter, hides the
 * loading indicator and hides the load button, whose ButtonClickListener is tagged 3.
 */
package com.dravaro.class11thsolutions.activities;

import app.ui.MixedDispatcher;
import app.ui.ButtonClickListener;

import loading.LoadingIndicator;

import app.callback.BookChapterListener;
import app.callback.DispatchCallback;
import app.callback.IdParamsRequest;

import adapters.ItemListAdapter;

import viewcompat.ViewInsets;

import compat.CompatActivity;

import com.dravaro.class11thsolutions.R;
import com.dravaro.class11thsolutions.Utility.CacheUtils;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import network.RequestQueue;
import network.ServiceUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChaptersActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public ArrayList items;
    public Button loadButton;
    public RecyclerView recyclerView;
    public LoadingIndicator loader;
    public String bookId, bookName, category;
    public ItemListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_chapters);

        View mainLayout = findViewById(R.id.mainlay);
        ViewInsets.setOnApplyWindowInsetsListener(mainLayout, new MixedDispatcher(3));

        Bundle bundle = getIntent().getExtras();
        // The extra keys here are "bookID" and "bookName", not the "id" and "subject" that
        // BooksActivity reads.
        bookId = bundle.getString("bookID");
        bookName = bundle.getString("bookName");

        // Reads the static field last set by any SubjectActivity. Only "502" selects
        // ServiceUrls.SOLUTION_PDFS; null or any other value selects ServiceUrls.BOOK_PDFS.
        if (SubjectActivity.sender != null && SubjectActivity.sender.equals("502"))
            category = ServiceUrls.SOLUTION_PDFS;
        else
            category = ServiceUrls.BOOK_PDFS;

        Toolbar toolbar = (Toolbar) findViewById(R.id.chap_toolbar);
        toolbar.setTitle(bookName);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        items = new ArrayList();
        recyclerView = (RecyclerView) findViewById(R.id.chap_rec_view);
        loadButton = (Button) findViewById(R.id.loadbtn);
        loader = new LoadingIndicator(this);

        loadChapters(bookId);

        loadButton.setOnClickListener(new ButtonClickListener(3, this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadChapters(String id) {

        // The cache is read with the bookId field while the request below uses the id argument;
        // onCreate passes bookId, so both name the same book. As in BooksActivity, only null falls
        // through to the network, and a cached empty list is shown as is.
        List chapter = CacheUtils.getChapters(this, bookId);

        if (chapter != null)
            showChapters(chapter);
        else {
            loader.show();
            // The listener and DispatchCallback are built with 1 and the request with a trailing
            // 1, where BooksActivity uses 0 in the same places.
            IdParamsRequest request = new IdParamsRequest(ServiceUrls.CHAPTERS,
                    new BookChapterListener(this, id, 1), new DispatchCallback(1, this), id,
                    1);
            RequestQueue.getInstance(this).add(request);
        }

    }

    public final void showChapters(List chapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built with 1, where AppsActivity builds the same adapter with 0.
        adapter = new ItemListAdapter(1);
        adapter.activity = this;
        adapter.items = chapter;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loader.hide();
        loadButton.setVisibility(View.GONE);
    }

}
