// Stand-in for AndroidX's back dispatcher: with no callbacks registered, back runs the fallback.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}
