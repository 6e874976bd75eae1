// Stand-in for the PDF viewer library's view: opens a document with PDFBox, reports its page count,
// metadata and outline, and shows "Page n / N" instead of rendering pages. A fling turns one page,
// a single tap goes to the tap listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PDFView extends TextView {

    private final GestureDetector gestures;
    private Configurator config;
    private int pageCount;
    private int currentPage;
    private PdfDocument.Meta meta;
    private List<PdfDocument.Bookmark> toc = Collections.emptyList();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Runs on every tap release, even the first of a double tap, unlike the library,
                // which waits for a confirmed single tap.
                return config != null && config.onTap != null && config.onTap.onTap(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Swiping left or up goes forward, right or down goes back.
                float v = Math.abs(vx) > Math.abs(vy) ? vx : vy;
                int page = currentPage + (v < 0 ? 1 : -1);
                if (page >= 0 && page < pageCount) {
                    showPage(page);
                }
                return true;
            }
        });
    }

    public b_2 fromFile(File file) {
        return new b_2(file, null);
    }

    public b_2 fromUri(Uri uri) {
        return new b_2(null, uri);
    }

    /** Shrunk name of fromFile. */
    public b_2 m(File file) {
        return fromFile(file);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return toc;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void load(Configurator c) {
        config = c;
        pageCount = 0;
        currentPage = 0;
        meta = null;
        toc = Collections.emptyList();
        setText("");
        // Night mode only swaps the view's own background and text colors here; the library
        // inverts the colors of the rendered pages.
        setBackgroundColor(c.nightMode ? Color.BLACK : Color.WHITE);
        setTextColor(c.nightMode ? Color.WHITE : Color.BLACK);
        // The document is opened and parsed on the caller's thread, so load() blocks until done,
        // unlike the library, which decodes in the background and reports through the listeners
        // later.
        try (PDDocument doc = open(c)) {
            pageCount = doc.getNumberOfPages();
            meta = readMeta(doc.getDocumentInformation());
            toc = readOutline(doc, doc.getDocumentCatalog().getDocumentOutline());
        } catch (InvalidPasswordException e) {
            fail(c, new PdfPasswordException(e.getMessage()));
            return;
        } catch (IOException | RuntimeException e) {
            fail(c, e);
            return;
        }
        if (c.onLoad != null) {
            c.onLoad.loadComplete(pageCount);
        }
        showPage(Math.max(0, Math.min(c.defaultPage, pageCount - 1)));
    }

    private PDDocument open(Configurator c) throws IOException {
        String password = c.password == null ? "" : c.password;
        if (c.file != null) {
            return Loader.loadPDF(c.file, password);
        }
        if ("file".equals(c.uri.getScheme())) {
            return Loader.loadPDF(new File(c.uri.getPath()), password);
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(c.uri)) {
            return Loader.loadPDF(new RandomAccessReadBuffer(in), password);
        }
    }

    private void fail(Configurator c, Throwable t) {
        if (c.onError != null) {
            c.onError.onError(t);
        }
        // A load failure also reaches the page-error listener as page 0 in this stub, unlike the
        // library, which sends load errors only to onError and page errors only for pages that
        // fail to render.
        if (c.onPageError != null) {
            c.onPageError.onPageError(0, t);
        }
    }

    private void showPage(int page) {
        currentPage = page;
        setText("Page " + (page + 1) + " / " + pageCount);
        if (config.onPageChange != null) {
            config.onPageChange.onPageChanged(page, pageCount);
        }
    }

    private static PdfDocument.Meta readMeta(PDDocumentInformation info) {
        PdfDocument.Meta m = new PdfDocument.Meta();
        m.a = info.getTitle();
        m.b = info.getAuthor();
        m.c = info.getSubject();
        m.d = info.getKeywords();
        m.e = info.getCreator();
        m.f = info.getProducer();
        m.g = info.getCOSObject().getString(COSName.CREATION_DATE);
        m.h = info.getCOSObject().getString(COSName.MOD_DATE);
        return m;
    }

    private static List<PdfDocument.Bookmark> readOutline(PDDocument doc, PDOutlineNode node)
            throws IOException {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        if (node == null) {
            return list;
        }
        for (PDOutlineItem item : node.children()) {
            PDPage page = item.findDestinationPage(doc);
            long index = page == null ? -1 : doc.getPages().indexOf(page);
            list.add(new PdfDocument.Bookmark(item.getTitle(), index, readOutline(doc, item)));
        }
        return list;
    }

    /** Load options; load() opens the document. Layout options are accepted and ignored. */
    public class Configurator {
        private final File file;
        private final Uri uri;
        private int defaultPage;
        private String password;
        private boolean nightMode;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageErrorListener onPageError;
        private OnErrorListener onError;
        private OnTapListener onTap;

        Configurator(File file, Uri uri) {
            this.file = file;
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            onTap = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator pageSnap(boolean snap) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        public Configurator spacing(int dp) {
            return this;
        }

        public Configurator autoSpacing(boolean auto) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator fitEachPage(boolean fit) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    /** Shrunk name of Configurator: options set as fields, a() passes them on and loads. */
    public class b_2 extends Configurator {
        public e.d.a.a.k.d_2 g;
        public int k;
        public e.d.a.a.k.f_2 e_4;
        public String n;
        public e.d.a.a.m.a o;
        public boolean m;
        public e.d.a.a.k.g_2 i;
        public int q;
        public boolean v;
        public FitPolicy s;
        public boolean p;
        public boolean w;
        public e.d.a.a.k.j_2 h;

        b_2(File file, Uri uri) {
            super(file, uri);
        }

        public void a() {
            onLoad(g).defaultPage(k).onPageChange(e_4).password(n).scrollHandle(o)
                    .enableAnnotationRendering(m).onPageError(i).spacing(q).autoSpacing(v)
                    .pageFitPolicy(s).fitEachPage(p).nightMode(w).onTap(h).load();
        }
    }
}
