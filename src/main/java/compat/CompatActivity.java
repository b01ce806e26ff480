/*
 * Ties every screen into NightModeDelegate, registering it once its base context is attached and
 * unregistering it on destroy. It also maps the support action bar calls onto the platform
 * ActionBar.
 */
package compat;

import android.app.ActionBar;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import appcompat.NightModeDelegate;

import base.BaseActivity;

/**
 * The base of every screen: it takes the app's night mode, and a toolbar can be its action bar.
 */
public abstract class CompatActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // Must come after super, so the activity has a base context, but before anything reads
        // resources, because the platform accepts applyOverrideConfiguration only that early.
        super.attachBaseContext(base);
        NightModeDelegate.attach(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super, so a screen that is being destroyed is no longer recreated by
        // setNightMode.
        NightModeDelegate.detach(this);
        super.onDestroy();
    }

    /**
     * The toolbar becomes the action bar; its up arrow reaches onOptionsItemSelected as
     * android.R.id.home.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
