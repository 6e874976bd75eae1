/*
 * Assigns databaseReference before calling the inherited loadBook, so any use of it there sees the
 * "TextBooks" node.
 */
package gh.evan.teachersguide.ReaderAct;

/**
 * Reader for the books of the "TextBooks" node: ReaderBookActTerm1 on that node.
 */
public class ReaderBookTextBookActivity extends ReaderBookActTerm1 {

    @Override
    public void loadBook() {
        databaseReference = database.c("TextBooks");
        super.loadBook();
    }
}
