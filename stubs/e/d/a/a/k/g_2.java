// Stand-in for the PDF viewer library's page error listener under its shrunk name: q = onPageError.
package e.d.a.a.k;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

public interface g_2 extends OnPageErrorListener {
    void q(int page, Throwable t);

    default void onPageError(int page, Throwable t) {
        q(page, t);
    }
}
