// Stand-in for the PDF viewer library's fit policy under its shrunk name: holds the real constant.
package e.d.a.a.o;

import com.github.barteksc.pdfviewer.util.FitPolicy;

public final class a {
    public static final FitPolicy WIDTH = FitPolicy.WIDTH;

    private a() {
    }
}
