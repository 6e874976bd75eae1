/*
 * Animation that updates a splash progress bar and a "loading N %" label on each frame. Once the
 * computed value equals end, it starts MainActivity in a fresh task.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import e.b.a.a.ViewUtils;

import gh.evan.teachersguide.MainActivity;

public class LoadingAnimation extends Animation {
    public ProgressBar progressBar;
    public TextView statusText;
    public Context context;
    public float start;
    public float end;

    public LoadingAnimation(Context context,
                            ProgressBar progressBar,
                            TextView statusText,
                            float start,
                            float end) {
        this.context = context;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.start = start;
        this.end = end;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);

        // The value comes from ViewUtils.interpolate with the frame's time fraction and is
        // truncated for display, so 42.7 shows as progress 42 and "loading 42 %".
        float value = ViewUtils.interpolate(end, start, interpolatedTime, start);

        progressBar.setProgress((int) value);

        statusText.setText("loading " + (int) value + " %");

        if (value == end) {
            Intent intent = new Intent(context , MainActivity.class);
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK with it
            // removes the splash screen from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
