// Stand-in for AndroidX Fragment (not served here), which the app names as a type only.
package androidx.fragment.app;

public class Fragment {
}
