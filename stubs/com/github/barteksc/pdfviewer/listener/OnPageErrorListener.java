// Stand-in for the PDF viewer library's page error listener: told which page failed and why.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
