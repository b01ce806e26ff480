/*
 * Lists subjects in a grid, from the SharedPreferences cache when present and otherwise from
 * ServiceUrls.SUBJECTS. The "sender" intent extra chooses the title, "Solutions" for "502" and
 * "Books" otherwise. It also keys the cache and goes with the request, and is kept in a static
 * field that ChaptersActivity reads. showSubjects attaches a GridAdapter, hides the loading
 * indicator and hides the load button, whose ButtonClickListener is tagged 5.
 */
package com.dravaro.class11thsolutions.activities;

import app.ui.MixedDispatcher;
import app.ui.ButtonClickListener;

import loading.LoadingIndicator;

import app.callback.IdParamsRequest;
import app.callback.SubjectLoadCallback;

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

public class SubjectActivity extends CompatActivity {

    public Button loadButton;
    public ArrayList items;
    public LoadingIndicator loader;
    public String title;
    /**
     * Static, so it outlives this instance; each onCreate overwrites it, with null when the extra
     * is absent.
     */
    public static String sender;
    public GridAdapter adapter;
    public GridView gridView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.subject_activity);

        View mainLayout = findViewById(R.id.mainlay);
        ViewInsets.setOnApplyWindowInsetsListener(mainLayout, new MixedDispatcher(5));

        sender = getIntent().getStringExtra("sender");

        if (sender != null && sender.equals("502"))
            title = "Solutions";
        else
            title = "Books";

        Toolbar toolbar = (Toolbar) findViewById(R.id.sub_toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        gridView = (GridView) findViewById(R.id.bookGridView);
        loadButton = (Button) findViewById(R.id.sub_loadbtn);
        items = new ArrayList();
        loader = new LoadingIndicator(this);

        loadSubjects(sender);

        loadButton.setOnClickListener(new ButtonClickListener(5, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadSubjects(String id) {

        // Reads the static sender rather than the id argument; onCreate passes sender as id, so
        // both agree. Only null triggers the request, so a cached empty list shows an empty grid.
        List subjects = CacheUtils.getSubjects(this, sender);

        if (subjects != null)
            showSubjects(subjects);
        else {
            loader.show();
            // SubjectLoadCallback fills both callback positions, and the request is built with 2,
            // where BooksActivity uses 0 and ChaptersActivity 1.
            IdParamsRequest request = new IdParamsRequest(ServiceUrls.SUBJECTS,
                    new SubjectLoadCallback(this), new SubjectLoadCallback(this), id,
                    2);
            RequestQueue.getInstance(this).add(request);
        }
    }

    public final void showSubjects(List subjects) {
        // Built with 1, where BooksActivity builds the same adapter with 0.
        adapter = new GridAdapter(1);
        adapter.activity = this;
        adapter.items = subjects;
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loader.hide();
        loadButton.setVisibility(View.GONE);
    }

}
