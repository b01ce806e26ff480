/*
 * Robolectric tests of the start screen: the text of its night button, padding from system bar
 * insets, the sender each button passes, night mode kept in preferences, the menu dialog and Back,
 * and the toolbar of a list screen. Most tests build a fresh MainActivity through setup(); the
 * night mode test builds the controller first so a preference can be written before create.
 */
package com.dravaro.class11thsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import appcompat.NightModeDelegate;

import com.dravaro.class11thsolutions.activities.AppsActivity;
import com.dravaro.class11thsolutions.activities.SubjectActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTheButtonsAndPadsForTheSystemBars() {
        MainActivity activity = start();
        assertEquals("Night mode", ((TextView) activity.findViewById(R.id.night)).getText().toString());
        View mainLayout = activity.findViewById(R.id.mainlay);
        // Insets of 1, 24, 3 and 48 for left, top, right and bottom should come back as the
        // layout's padding on those sides; left is not checked.
        mainLayout.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 24, 3, 48)).build());
        assertEquals(24, mainLayout.getPaddingTop());
        assertEquals(48, mainLayout.getPaddingBottom());
        assertEquals(3, mainLayout.getPaddingRight());
    }

    @Test
    public void buttonsOpenTheSubjectsWithTheirSenderAndTheApps() {
        MainActivity activity = start();
        activity.findViewById(R.id.solutions).performClick();
        Intent solutions = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), solutions.getComponent().getClassName());
        // Solutions and books open the same subjects screen, told apart only by sender, 502 and
        // 501; the apps screen gets no sender.
        assertEquals("502", solutions.getStringExtra("sender"));
        activity.findViewById(R.id.books).performClick();
        assertEquals("501", shadowOf(activity).getNextStartedActivity().getStringExtra("sender"));
        activity.findViewById(R.id.apps).performClick();
        Intent apps = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppsActivity.class.getName(), apps.getComponent().getClassName());
        assertFalse(apps.hasExtra("sender"));
    }

    @Test
    public void nightModeIsSavedAppliedAtStartAndSwitchedBack() throws Exception {
        // Robolectric leaves earlier tests' screens open: they are not this app's to recreate.
        Field open = NightModeDelegate.class.getDeclaredField("open");
        open.setAccessible(true);
        ((Set<?>) open.get(null)).clear();
        // The preference is written through the not-yet-created activity and committed
        // synchronously, so it is already stored when setup() creates the screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().getSharedPreferences("MY_PREF", 0).edit().putBoolean("night", true).commit();
        controller.setup();
        // Idling runs posted work; after it both the static flag and the configuration show night.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActivity.nightMode);
        assertTrue(isNight(controller.get()));

        // Each click flips the mode and stores the new value, so the first turns night off and
        // saves false; the next two turn it on and off again.
        controller.get().findViewById(R.id.night).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.nightMode);
        assertFalse(isNight(controller.get()));
        assertFalse(controller.get().preferences.getBoolean("night", true));

        controller.get().findViewById(R.id.night).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(isNight(controller.get()));
        controller.get().findViewById(R.id.night).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(isNight(controller.get()));
    }

    private static boolean isNight(MainActivity activity) {
        // Keeps only the night bits of uiMode, so the other mode bits do not affect the answer.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void menuClosesOrExits() {
        MainActivity activity = start();
        activity.findViewById(R.id.menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.close).performClick();
        assertFalse(menu.isShowing());

        // showMenu() opens a new menu dialog without the button, and its exit entry finishes the
        // screen.
        activity.showMenu();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensTheMenu() {
        MainActivity activity = start();
        // Back opens the menu instead of closing the screen.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void toolbarShowsTheTitleAndItsUpArrowClosesTheScreen() throws Exception {
        // This class has no per-test setup, so ServiceSupport.up() is called here before
        // SubjectActivity loads.
        ServiceSupport.up();
        Intent intent = new Intent().putExtra("sender", "502");
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        assertEquals("Solutions", activity.getActionBar().getTitle());
        ArrayList<View> up = new ArrayList<>();
        // The toolbar's up arrow is found by its content description, Navigate up, and clicking it
        // finishes the screen.
        activity.findViewById(R.id.sub_toolbar).findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
