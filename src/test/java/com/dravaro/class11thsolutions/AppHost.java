/*
 * Runs AppRun under JUnit with the arguments as taps, prints each failure's trace, and exits with
 * 0 on success or 1 otherwise.
 */
package com.dravaro.class11thsolutions;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The app's start in its Robolectric host: launches MainActivity, taps each text given on the
 * command line in turn, then prints the screen and writes target/screen.png (see README).
 */
public final class AppHost {
    public static void main(String[] args) {
        // AppRun splits this property on newlines, so one argument that holds a newline becomes
        // several taps.
        System.setProperty("app.taps", String.join("\n", args));
        Result result = JUnitCore.runClasses(AppRun.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
