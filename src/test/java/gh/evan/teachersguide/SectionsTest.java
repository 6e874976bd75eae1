/*
 * Checks the sections of the main screen and the lists they open. setUp writes the whole database
 * tree at once: two classes, one exam class, three books of which two belong to class 01, and one
 * freebie. main() starts MainActivity, show() picks a toolbar menu item and returns the fragment
 * placed in the container, and openCategory() taps a class row and starts the BookListActivity it
 * launches. Several tests compare Screens.listeners() before and after a reload or close, so
 * reloading must replace the database listener rather than add one.
 */
package gh.evan.teachersguide;

import static gh.evan.teachersguide.Screens.book;
import static gh.evan.teachersguide.Screens.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.splash.SplashActivity;
import gh.evan.teachersguide.BookDetailsActivity.BookDetailActivity;
import gh.evan.teachersguide.BookDetailsActivity.FreebiesBookDetail;
import gh.evan.teachersguide.Fragments.BassicLessonFragmentTerm1old;
import gh.evan.teachersguide.Fragments.BasicLessonFragmentTerm2;
import gh.evan.teachersguide.Fragments.BasicLessonFragmentTerm3;
import gh.evan.teachersguide.Fragments.DashBoardFragment;
import gh.evan.teachersguide.Fragments.ExamQuestionsFragment;
import gh.evan.teachersguide.Fragments.FreebiesFragment;
import gh.evan.teachersguide.Fragments.GuideClassListFragment;
import gh.evan.teachersguide.Fragments.HighSchoolLessonFragmentTerm1;
import gh.evan.teachersguide.Fragments.HighSchoolLessonFragmentTerm2;
import gh.evan.teachersguide.Fragments.HighSchoolLessonFragmentTerm3;
import gh.evan.teachersguide.Fragments.TextBooksFragment;
import gh.evan.teachersguide.ListAct.BookListActivity;
import gh.evan.teachersguide.ListAct.ExamListActivity;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    @Before
    public void data() {
        Screens.newProcess();
        // Writing at the root path "" replaces every node, so no data from another test's writes
        // remains.
        Screens.put("", node(
                "Classes", node("01", node("name", "Class One", "image", ""), "02", node("name", "Class Two", "image", "")),
                "exam_classes", node("e1", node("name", "Mock Exams", "image", "")),
                "BookList", node("b1", book("Reading Book", "01", "x"), "b2", book("Writing Book", "01", "x"),
                        "b3", book("Other Class Book", "02", "x")),
                "Freebies", node("f1", book("Free Planner", null, "x"))));
    }

    private MainActivity main() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Screens.idle();
        return main;
    }

    private static android.view.Menu menu(MainActivity main) {
        return ((android.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    }

    private Fragment show(MainActivity main, int menuId) {
        // Runs the item's handler as a tap would, then idles so the fragment transaction is
        // committed before the container is read.
        menu(main).performIdentifierAction(menuId, 0);
        Screens.idle();
        return main.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launchOpensTheDashboardWithTheClasses() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash starts MainActivity only after a delay, so the looper is advanced three
        // seconds before the started intent is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof DashBoardFragment);
        assertEquals("Home", main.getActionBar().getTitle());
        assertTrue(Screens.texts(main.findViewById(R.id.recycler_books)).containsAll(Arrays.asList("Class One", "Class Two")));
    }

    @Test
    public void eachMenuItemShowsItsSectionUnderItsTitle() {
        MainActivity main = main();
        // Columns are menu id, fragment class, menu title and action bar title; the old Term 1
        // item shares the bar title "Basic Term 1".
        Object[][] sections = {
                {R.id.menu_basic_term1, GuideClassListFragment.class, "Basic Term 1", "Basic Term 1"},
                {R.id.menu_basic_term1_old, BassicLessonFragmentTerm1old.class, "Basic Term 1 (old)", "Basic Term 1"},
                {R.id.menu_basic_term2, BasicLessonFragmentTerm2.class, "Basic Term 2", "Basic Term 2"},
                {R.id.menu_basic_term3, BasicLessonFragmentTerm3.class, "Basic Term 3", "Basic Term 3"},
                {R.id.menu_jhs_semester1, HighSchoolLessonFragmentTerm1.class, "JHS Semester 1", "JHS Semester 1"},
                {R.id.menu_jhs_semester2, HighSchoolLessonFragmentTerm2.class, "JHS Semester 2", "JHS Semester 2"},
                {R.id.menu_jhs_term3, HighSchoolLessonFragmentTerm3.class, "JHS Term 3", "JHS Term 3"},
                {R.id.menu_text_books, TextBooksFragment.class, "Text Books", "Text Books"},
                {R.id.menu_exams, ExamQuestionsFragment.class, "Exams", "Exams"},
                {R.id.menu_extras, FreebiesFragment.class, "Extras", "Extras"},
                {R.id.menu_home, DashBoardFragment.class, "Home", "Home"}};
        // Items are visited in order, ending with Home, so each one replaces whatever fragment the
        // previous item showed.
        for (Object[] section : sections) {
            int id = (Integer) section[0];
            assertEquals(section[2], menu(main).findItem(id).getTitle());
            assertEquals(section[1], show(main, id).getClass());
            assertEquals(section[3], main.getActionBar().getTitle());
        }
    }

    @Test
    public void aSectionListsItsCategoriesAndReloadsOnPullAndRefresh() {
        MainActivity main = main();
        GuideClassListFragment classes = (GuideClassListFragment) show(main, R.id.menu_basic_term1);
        assertEquals(Arrays.asList("Class One", "Class Two"), Screens.texts(main.findViewById(R.id.recycler_books)));
        // A pull must build a new adapter, keep the listener count unchanged and leave the spinner
        // stopped once the data arrives.
        Object before = classes.classAdapter;
        int listening = Screens.listeners();
        Screens.pullDown(main.findViewById(R.id.swipeHomeLayout));
        assertNotSame(before, classes.classAdapter);
        assertEquals(listening, Screens.listeners());
        assertFalse(Screens.spinning(main.findViewById(R.id.swipeHomeLayout)));

        ExamQuestionsFragment exams = (ExamQuestionsFragment) show(main, R.id.menu_exams);
        assertEquals(List.of("Mock Exams"), Screens.texts(main.findViewById(R.id.recycler_books)));
        before = exams.examAdapter;
        listening = Screens.listeners();
        // The refresh button reloads the exam list the same way, and hides itself after the
        // reload.
        main.findViewById(R.id.btn_refresh).performClick();
        assertNotSame(before, exams.examAdapter);
        assertEquals(listening, Screens.listeners());
        assertEquals(View.GONE, main.findViewById(R.id.btn_refresh).getVisibility());

        show(main, R.id.menu_extras);
        // Refreshing the extras rebuilds the list, so the first row afterwards is a different view
        // object.
        View row = ((ViewGroup) main.findViewById(R.id.recycler_books)).getChildAt(0);
        main.findViewById(R.id.btn_refresh).performClick();
        assertNotSame(row, ((ViewGroup) main.findViewById(R.id.recycler_books)).getChildAt(0));
        assertEquals(View.GONE, main.findViewById(R.id.btn_refresh).getVisibility());
    }

    @Test
    public void offlineSectionShowsTheConnectionErrorAndStopsTheSpinner() {
        MainActivity main = main();
        show(main, R.id.menu_basic_term1);
        Screens.offline();
        // Going offline and pulling must add exactly one dialog, the "Oops..." error, and stop the
        // spinner.
        int shown = ShadowDialog.getShownDialogs().size();
        Screens.pullDown(main.findViewById(R.id.swipeHomeLayout));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("Oops...", Screens.latestSweetAlert().getTitleText());
        assertFalse(Screens.spinning(main.findViewById(R.id.swipeHomeLayout)));
    }

    private BookListActivity openCategory(String name) {
        MainActivity main = main();
        ViewGroup rows = main.findViewById(R.id.recycler_books);
        // Every row whose texts contain the name is clicked; the next started intent must then
        // open BookListActivity with that name as CategoryName.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains(name)) {
                rows.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("CategoryName"));
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        Screens.idle();
        return list;
    }

    @Test
    public void aCategoryListsItsBooksAndReloadsOnPull() {
        BookListActivity list = openCategory("Class One");
        // CategoryId is the key of the class node, "01" for "Class One".
        assertEquals("01", list.getIntent().getStringExtra("CategoryId"));
        assertEquals("Class One", list.getActionBar().getTitle());
        // Only books whose menuId is "01" are listed, so "Other Class Book" (class 02) is left
        // out.
        assertEquals(Arrays.asList("Reading Book", "Writing Book"), Screens.texts(list.findViewById(R.id.recycler_food)));
        Object before = list.adapter;
        int listening = Screens.listeners();
        Screens.pullDown(list.findViewById(R.id.swipe_layout));
        assertNotSame(before, list.adapter);
        assertEquals(listening, Screens.listeners());
        assertEquals(Arrays.asList("Reading Book", "Writing Book"), Screens.texts(list.findViewById(R.id.recycler_food)));
    }

    @Test
    public void aListWithoutStopStopsListeningWhenClosed() {
        // The count is taken before the list opens; after destroy it must be back to that count,
        // so closing the list removes its listener.
        Screens.put("exam_books", node("x1", book("Mock One", "e1", "x")));
        int listening = Screens.listeners();
        ActivityController<ExamListActivity> exams = Robolectric.buildActivity(ExamListActivity.class,
                new Intent().putExtra("CategoryId", "e1")).setup();
        Screens.idle();
        assertEquals(List.of("Mock One"), Screens.texts(exams.get().findViewById(R.id.recycler_food)));
        exams.pause().stop().destroy();
        assertEquals(listening, Screens.listeners());
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyAnimation() {
        // BookList now holds only a class-02 book, so "Class One" has no books and the empty
        // animation replaces the list.
        Screens.put("BookList", node("b3", book("Other Class Book", "02", "x")));
        BookListActivity list = openCategory("Class One");
        assertEquals(View.GONE, list.findViewById(R.id.recycler_food).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.animationView).getVisibility());
        assertEquals("No data added yet pls come back later thank you", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfflineCategoryShowsTheConnectionError() {
        Screens.offline();
        openCategory("Class One");
        assertEquals("Oops...", Screens.latestSweetAlert().getTitleText());
    }

    private Intent tapFirstRow(android.app.Activity activity, int listId) {
        ((ViewGroup) activity.findViewById(listId)).getChildAt(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tappingABookOpensItsDetailScreen() {
        BookListActivity list = openCategory("Class One");
        Intent detail = tapFirstRow(list, R.id.recycler_food);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Book rows pass their key as BookId, while freebie rows use BookIdFree and open
        // FreebiesBookDetail.
        assertEquals("b1", detail.getStringExtra("BookId"));

        MainActivity main = main();
        show(main, R.id.menu_extras);
        detail = tapFirstRow(main, R.id.recycler_books);
        assertEquals(FreebiesBookDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("f1", detail.getStringExtra("BookIdFree"));
    }
}
