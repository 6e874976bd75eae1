// Stand-in for the PDF viewer library's load listener under its shrunk name: n = loadComplete.
package e.d.a.a.k;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public interface d_2 extends OnLoadCompleteListener {
    void n(int nbPages);

    default void loadComplete(int nbPages) {
        n(nbPages);
    }
}
