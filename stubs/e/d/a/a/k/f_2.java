// Stand-in for the PDF viewer library's page listener under its shrunk name: l = onPageChanged.
package e.d.a.a.k;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public interface f_2 extends OnPageChangeListener {
    void l(int page, int pageCount);

    default void onPageChanged(int page, int pageCount) {
        l(page, pageCount);
    }
}
