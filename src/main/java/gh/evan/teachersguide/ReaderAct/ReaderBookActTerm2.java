/*
 * Assigns databaseReference before calling the inherited loadBook, so any use of it there sees the
 * "BooksForBasicTerm2" node.
 */
package gh.evan.teachersguide.ReaderAct;

/**
 * Reader for the books of the "BooksForBasicTerm2" node: ReaderBookActTerm1 on that node.
 */
public class ReaderBookActTerm2 extends ReaderBookActTerm1 {

    @Override
    public void loadBook() {
        databaseReference = database.c("BooksForBasicTerm2");
        super.loadBook();
    }
}
