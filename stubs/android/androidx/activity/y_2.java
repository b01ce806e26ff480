// Stand-in for an AndroidX Activity class (not served here) that the app names as a type only.
package androidx.activity;

public class y_2 {
}
