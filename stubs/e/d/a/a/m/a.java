// Stand-in for the PDF viewer library's default scroll handle under its shrunk name.
package e.d.a.a.m;

import android.content.Context;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class a extends DefaultScrollHandle {
    public a(Context context) {
        super(context);
    }
}
