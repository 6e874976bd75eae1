// Stand-in for the PDF engine's document types: the metadata and outline entries that the viewer
// hands out.
package com.shockwave.pdfium;

import java.util.List;

public class PdfDocument {

    /** Document information: title, author, subject, keywords, creator, producer, two dates. */
    public static class Meta {
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;
        public String h;

        public String getTitle() {
            return a;
        }

        public String getAuthor() {
            return b;
        }

        public String getSubject() {
            return c;
        }

        public String getKeywords() {
            return d;
        }

        public String getCreator() {
            return e;
        }

        public String getProducer() {
            return f;
        }

        public String getCreationDate() {
            return g;
        }

        public String getModDate() {
            return h;
        }
    }

    /** One outline entry: its title, zero-based target page (-1 if none) and nested entries. */
    public static class Bookmark {
        private final String title;
        private final long pageIdx;
        private final List<Bookmark> children;

        public Bookmark(String title, long pageIdx, List<Bookmark> children) {
            this.title = title;
            this.pageIdx = pageIdx;
            this.children = children;
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
