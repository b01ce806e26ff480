/*
 * Shows a list of apps fetched from ServiceUrls.APPS in a RecyclerView, with a loading indicator
 * while the request runs. onCreate builds the views and starts loadApps at once, and the
 * AppsLoadCallback attached to the request is handed this activity. showApps is the step that
 * fills the list, hides the indicator and hides the load button. The button gets a
 * ButtonClickListener tagged 1, the same class the other activities use with their own tags.
 */
package com.dravaro.class11thsolutions.activities;

import app.ui.MixedDispatcher;
import app.ui.ButtonClickListener;

import app.callback.AppsLoadCallback;

import loading.LoadingIndicator;

import adapters.ItemListAdapter;

import requests.ListRequest;

import viewcompat.ViewInsets;

import compat.CompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.class11thsolutions.R;

import network.RequestQueue;
import network.ServiceUrls;

import java.util.ArrayList;
import java.util.Objects;

public class AppsActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public ArrayList items;
    public Button loadButton;
    public RecyclerView recyclerView;
    public ItemListAdapter adapter;
    public LoadingIndicator loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_apps);

        View mainLayout = findViewById(R.id.mainlay);
        ViewInsets.setOnApplyWindowInsetsListener(mainLayout, new MixedDispatcher(1));

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        toolbar.setTitle("Apps");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.apps_rec_view);
        loadButton = (Button) findViewById(R.id.loadbtn);

        items = new ArrayList();
        loader = new LoadingIndicator(this);

        loadApps();

        loadButton.setOnClickListener(new ButtonClickListener(1, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen;
        // the item still goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * No cache is consulted here, so every call goes to the network.
     */
    public final void loadApps() {
        loader.show();
        ListRequest request = new ListRequest(ServiceUrls.APPS, new AppsLoadCallback(this),
                new AppsLoadCallback(this));
        RequestQueue.getInstance(this).add(request);
    }

    public final void showApps(ArrayList items) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same adapter class ChaptersActivity uses, built with 0 instead of 1; the showApps
        // parameter, not the items field, becomes its data.
        adapter = new ItemListAdapter(0);
        adapter.activity = this;
        adapter.items = items;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loader.hide();
        loadButton.setVisibility(View.GONE);
    }

}
