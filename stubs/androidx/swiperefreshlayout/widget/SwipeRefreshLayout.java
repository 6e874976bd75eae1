// Stand-in for AndroidX's SwipeRefreshLayout: a drag down over it shows the spinner and calls the
// refresh listener once per drag; setRefreshing shows or hides the spinner.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar spinner;
    private final int touchSlop;
    private OnRefreshListener listener;
    private float downY;
    private boolean refreshedThisDrag;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Colors are ignored in this stub, unlike AndroidX, which sets the spinner's progress colors
     * from these resources.
     */
    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setRefreshing(boolean refreshing) {
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        spinner.bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            refreshedThisDrag = false;
        }
        // Any downward move past the touch slop is intercepted here, even when the child could
        // still scroll up; AndroidX intercepts only when the child is at its top.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            refreshedThisDrag = false;
        } else if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)
                && event.getY() - downY > touchSlop && spinner.getVisibility() != VISIBLE && !refreshedThisDrag) {
            // The refresh fires as soon as the drag passes the touch slop, unlike AndroidX, which
            // waits for the release past a longer trigger distance.
            refreshedThisDrag = true;
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        return true;
    }
}
