package base;

import android.app.Activity;

/**
 * The common base type of the app's screens.
 */
public abstract class BaseActivity extends Activity {
}
