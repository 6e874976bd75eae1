/*
 * Launcher screen that shows the splash layout and runs a two-second LoadingAnimation on its
 * progress bar; the animation also updates the loading label.
 */
package app.splash;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import gh.evan.teachersguide.R;

/**
 * Launcher screen: LoadingAnimation fills the progress bar and its label, then opens MainActivity.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        TextView statusText = findViewById(R.id.txt_loading);
        LoadingAnimation animation = new LoadingAnimation(this, progressBar, statusText, 0f, 100f);
        // The duration is set before startAnimation, so the whole run from 0 to 100 takes 2000 ms.
        animation.setDuration(2000);
        progressBar.startAnimation(animation);
    }
}
