// Stand-in for the PDF viewer library's tap listener under its shrunk name: h = onTap.
package e.d.a.a.k;

import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.listener.OnTapListener;

public interface j_2 extends OnTapListener {
    boolean h(MotionEvent e);

    default boolean onTap(MotionEvent e) {
        return h(e);
    }
}
