// Stand-in for the PDF viewer library's page fit policy: accepted by the builder, otherwise
// unused.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    /**
     * Only WIDTH is defined here; the library's enum also has HEIGHT and BOTH.
     */
    WIDTH
}
