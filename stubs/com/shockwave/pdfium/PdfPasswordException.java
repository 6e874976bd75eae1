// Stand-in for the PDF engine's password error: a document needs a password it was not given.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
