/*
 * Shows the books for one id in a grid, taking them from the SharedPreferences cache when present
 * and otherwise from ServiceUrls.BOOKS. The intent extras supply the id, which keys both the cache
 * lookup and the request, and the subject, which becomes the toolbar title. loadBooks picks the
 * source. showBooks attaches a GridAdapter, hides the loading indicator and hides the load button,
 * which is wired to a ButtonClickListener tagged 2.
 */
package com.dravaro.class11thsolutions.activities;

import app.ui.MixedDispatcher;
import app.ui.ButtonClickListener;

import loading.LoadingIndicator;

import app.callback.BookChapterListener;
import app.callback.DispatchCallback;
import app.callback.IdParamsRequest;

import adapters.GridAdapter;

import viewcompat.ViewInsets;

import compat.CompatActivity;

import com.dravaro.class11thsolutions.R;
import com.dravaro.class11thsolutions.Utility.CacheUtils;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;


import network.RequestQueue;
import network.ServiceUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BooksActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public ArrayList items;
    public Button loadButton;
    public LoadingIndicator loader;
    public String subject, bookId;
    public GridAdapter adapter;
    public GridView gridView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_books);

        View mainLayout = findViewById(R.id.mainlay);
        ViewInsets.setOnApplyWindowInsetsListener(mainLayout, new MixedDispatcher(2));

        Bundle bundle = getIntent().getExtras();
        bookId = bundle.getString("id");
        subject = bundle.getString("subject");

        items = new ArrayList();

        Toolbar toolbar = (Toolbar) findViewById(R.id.book_toolbar);
        toolbar.setTitle(subject);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        gridView = (GridView) findViewById(R.id.book_grid_view);
        loadButton = (Button) findViewById(R.id.loadbtn);
        loader = new LoadingIndicator(this);

        loadBooks(bookId);

        loadButton.setOnClickListener(new ButtonClickListener(2, this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow from onCreate finishes the screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadBooks(String id) {

        List books = CacheUtils.getBooks(this, id);

        // Only null counts as a miss, so a cached empty list is shown as an empty grid and no
        // request is made.
        if (books != null)
            showBooks(books);
        else {
            loader.show();
            // The request carries the id both as a parameter and inside BookChapterListener; the
            // listener and DispatchCallback are built with 0, where ChaptersActivity builds them
            // with 1.
            IdParamsRequest request = new IdParamsRequest(ServiceUrls.BOOKS,
                    new BookChapterListener(this, id, 0), new DispatchCallback(0, this), id,
                    0);
            RequestQueue.getInstance(this).add(request);
        }
    }

    public final void showBooks(List books) {
        // GridAdapter built with 0, where SubjectActivity builds it with 1.
        adapter = new GridAdapter(0);
        adapter.activity = this;
        adapter.items = books;
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loader.hide();
        loadButton.setVisibility(View.GONE);
    }

}
