/*
 * onCreate lays the screen out edge to edge, reads the saved night flag and pushes it into
 * NightModeDelegate, then wires the buttons. Two buttons open SubjectActivity with sender "502" or
 * "501", one opens AppsActivity, and the night and menu buttons go to MainClickListener. Back goes
 * through backPressDispatcher, and showMenu builds the dialog whose exit button also goes to
 * MainClickListener.
 */
package com.dravaro.class11thsolutions;

import app.ui.ActivityLauncher;
import app.ui.BackPressDispatcher;
import app.ui.ButtonClickListener;
import app.ui.MainClickListener;
import app.ui.MixedDispatcher;

import appcompat.NightModeDelegate;

import compat.CompatActivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.dravaro.class11thsolutions.activities.AppsActivity;
import com.dravaro.class11thsolutions.activities.SubjectActivity;

import viewcompat.ViewInsets;

/**
 * The main screen: it leads to the solutions, the books and the apps, switches night mode and
 * opens the menu, which Back opens too.
 */
public class MainActivity extends CompatActivity {

    // Whether night mode is on, as read from "night" when the screen was made.
    public static boolean nightMode;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public BackPressDispatcher backPressDispatcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        // The root layout's window insets are passed to a MixedDispatcher of kind 0.
        ViewInsets.setOnApplyWindowInsetsListener(findViewById(R.id.mainlay), new MixedDispatcher(0));

        // Mode 0 is Context.MODE_PRIVATE.
        preferences = getSharedPreferences("MY_PREF", 0);
        // Defaults to day when the flag has never been saved.
        nightMode = preferences.getBoolean("night", false);
        // Always passes 1 or 2, never -1, so the system setting stops deciding from here on. On
        // first launch with the system in night and the flag false, this screen is recreated;
        // attach then forces day, and the second onCreate finds a match and does not recreate
        // again.
        NightModeDelegate.setNightMode(nightMode ? 2 : 1);

        // Built with this activity; onBackPressed reads its enabled flag.
        backPressDispatcher = new BackPressDispatcher(this);

        findViewById(R.id.solutions).setOnClickListener(new ActivityLauncher(SubjectActivity.class, "502"));
        findViewById(R.id.books).setOnClickListener(new ActivityLauncher(SubjectActivity.class, "501"));
        findViewById(R.id.apps).setOnClickListener(new ActivityLauncher(AppsActivity.class, null));
        // The number given to MainClickListener selects its action, so one listener class serves
        // the night switch, the menu and the dialog's exit button.
        findViewById(R.id.night).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.menu).setOnClickListener(new MainClickListener(this, 2));
    }

    /**
     * While the dispatcher is enabled, Back opens the menu.
     */
    @Override
    public void onBackPressed() {
        if (backPressDispatcher.enabled) {
            showMenu();
        } else {
            super.onBackPressed();
        }
    }

    public final void showMenu() {
        // A new dialog is built and inflated on every call.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.menu_dialog);
        dialog.findViewById(R.id.exit).setOnClickListener(new MainClickListener(this, 1));
        // The close listener is given the dialog it belongs to.
        dialog.findViewById(R.id.close).setOnClickListener(new ButtonClickListener(0, dialog));
        dialog.show();
    }
}
