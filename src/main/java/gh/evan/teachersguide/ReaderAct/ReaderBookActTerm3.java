/*
 * Assigns databaseReference before calling the inherited loadBook, so any use of it there sees the
 * "BooksForBasicTerm3" node.
 */
package gh.evan.teachersguide.ReaderAct;

/**
 * Reader for the books of the "BooksForBasicTerm3" node: ReaderBookActTerm1 on that node.
 */
public class ReaderBookActTerm3 extends ReaderBookActTerm1 {

    @Override
    public void loadBook() {
        databaseReference = database.c("BooksForBasicTerm3");
        super.loadBook();
    }
}
