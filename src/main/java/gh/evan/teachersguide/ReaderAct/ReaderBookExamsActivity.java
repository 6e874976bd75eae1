/*
 * Assigns databaseReference before calling the inherited loadBook, so any use of it there sees the
 * "exam_books" node.
 */
package gh.evan.teachersguide.ReaderAct;

/**
 * Reader for the books of the "exam_books" node: ReaderBookActTerm1 on that node.
 */
public class ReaderBookExamsActivity extends ReaderBookActTerm1 {

    @Override
    public void loadBook() {
        databaseReference = database.c("exam_books");
        super.loadBook();
    }
}
