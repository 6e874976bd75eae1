// Stand-in for the PDF viewer library's tap listener: told of a single tap on the view.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
