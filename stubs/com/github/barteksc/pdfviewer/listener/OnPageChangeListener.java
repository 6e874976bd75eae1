// Stand-in for the PDF viewer library's page listener: told the zero-based page and the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
