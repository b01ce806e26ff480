/*
 * Replays a list of taps against the app inside Robolectric and reports the screen it ends on. The
 * saved data directory is copied in and MainActivity is built. Each tap is then looked up by
 * visible text or content description, first in a showing dialog and then in the top screen, and
 * clicked. Any explicit activity intent a click starts is built and pushed onto a stack of
 * screens, and finishing screens are popped. Afterwards the data directory is copied back out, the
 * top screen's text, any dialog and the latest toast are printed, and the screen is drawn to a
 * PNG.
 */
package com.dravaro.class11thsolutions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Run by AppHost, not by the test suite: the app as a user drives it, one tap after another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    /**
     * Screen controllers in start order, with the current screen on top; an empty stack means
     * every screen has finished.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        // The app's storage is kept in target/app-data from one start to the next.
        Path saved = Paths.get("target/app-data");
        Path data = RuntimeEnvironment.getApplication().getDataDir().toPath();
        // Does nothing on the first run, when target/app-data does not exist yet.
        copy(saved, data);
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        // Taps arrive newline-separated from AppHost; empty entries are skipped, such as the
        // single one that an empty property splits into.
        for (String tap : System.getProperty("app.taps", "").split("\n")) {
            if (tap.isEmpty()) {
                continue;
            }
            if (tap.equals("Back")) {
                System.out.println("press Back");
                screens.peek().get().onBackPressed();
                settle();
                // Back may finish the top screen, so finished screens are popped before the next
                // tap.
                closeFinished();
                continue;
            }
            // A showing dialog is searched first, so its views win over views with the same text
            // on the screen beneath it.
            View view = find(tap, dialogView());
            if (view == null) {
                view = find(tap, screens.peek().get().getWindow().getDecorView());
            }
            if (view == null) {
                System.out.println("nothing shows \"" + tap + "\"");
                // An unmatched tap drops the remaining taps, but the run still saves data and
                // prints the screen.
                break;
            }
            // The matched view is often a label inside a clickable row, so the click goes to the
            // nearest ancestor with a listener; if none has one, the loop stops at the root view,
            // whose parent is not a View.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            System.out.println("tap \"" + tap + "\"");
            view.performClick();
            settle();
            // Reading the next started intent also consumes it, so each intent is handled once. An
            // explicit component becomes a new screen built with that intent and pushed; an
            // implicit one, such as a link, is only printed.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(Robolectric.buildActivity(screen, next).setup());
                settle();
            } else if (next != null) {
                System.out.println("opens " + next.getData());
            }
            closeFinished();
        }
        Thread.sleep(300);
        copy(data, saved);
        if (screens.isEmpty()) {
            System.out.println("the app has closed");
            return;
        }
        Activity activity = screens.peek().get();
        System.out.println("== " + activity.getClass().getSimpleName() + (MainActivity.nightMode ? " (night)" : ""));
        print(activity.getWindow().getDecorView());
        if (dialogView() != null) {
            System.out.println("== dialog");
            print(dialogView());
        }
        System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen: target/screen.png");
    }

    private void closeFinished() throws InterruptedException {
        // Pops finishing screens from the top and destroys each, until a screen that is still open
        // is on top or none are left.
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            screens.pop().destroy();
            settle();
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        // Files.walk visits a directory before its contents, so each directory exists before its
        // files are copied into it. Existing files are overwritten, and files found only in the
        // target are left in place.
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Lets the screen's loads finish: the main looper runs while other threads work. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling the main looper, with a 50 ms pause each, give background
        // threads at least 1.5 seconds; each round runs whatever they have posted so far.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is still showing; a dismissed one yields null,
        // which find and the final report treat as no dialog.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    private static View find(String text, View view) {
        // Hidden views and their whole subtrees are skipped, so only what the user could see can
        // be tapped.
        if (view == null || !view.isShown()) {
            return null;
        }
        // Matches a TextView's exact text or any view's content description; the search is
        // depth-first and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(text, group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        // Prints the visible tree depth-first: non-empty TextView texts, and a page count in place
        // of a PDFView's content.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof PDFView) {
            System.out.println("[PDF of " + ((PDFView) view).getPageCount() + " pages]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
