/*
 * Drives the real MainActivity under Robolectric to check the lesson pager end to end. showPage
 * moves the pager and drains the main looper so a page's views and adapter exist before a test
 * reads them. The array and engine helpers reach into a page's private string arrays and its
 * adapter's speech engine by reflection, so renaming sKural, sTamil, sEnglish or tp1 breaks these
 * tests. Rows are compared against the page's own arrays, which lets one check hold for every
 * lesson page.
 */
package com.galdetor.hindi.myhindispeakandlearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonPagesTest {

    private MainActivity activity;
    private ViewPager pager;

    /**
     * Runs before each test, so every test starts from a fresh activity showing page 0.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.viewpager1);
    }

    /** Moves the pager as a swipe does and returns the page the pager holds there. */
    private Fragment showPage(int position) {
        pager.setCurrentItem(position, false);
        // Drains the main looper so work queued by the move, such as building the page's views,
        // finishes before the page is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static String[] array(Fragment page, String name) throws Exception {
        // getDeclaredField sees only fields declared on the page's own class, so the arrays must
        // be declared there and not inherited.
        Field field = page.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (String[]) field.get(page);
    }

    /** The engine that the rows of a list speak through. */
    private static TextToSpeech engine(ListView list) throws Exception {
        Field field = list.getAdapter().getClass().getDeclaredField("tp1");
        field.setAccessible(true);
        // tp1 is read as a TextToSpeech array, and only its first slot is used.
        return ((TextToSpeech[]) field.get(list.getAdapter()))[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks a row's three text views against one index of the page's three arrays, so a row that
     * mixes entries from different indexes fails.
     */
    private static void assertRowShows(View row, Fragment page, int index) throws Exception {
        assertEquals(array(page, "sKural")[index], text(row, R.id.k2));
        assertEquals(array(page, "sTamil")[index], text(row, R.id.t2));
        assertEquals(array(page, "sEnglish")[index], text(row, R.id.e2));
    }

    @Test
    public void firstPageListsItsPhrases() throws Exception {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        ListView list = activity.findViewById(R.id.listView);

        assertEquals(array(page, "sKural").length, list.getAdapter().getCount());
        assertRowShows(list.getChildAt(0), page, 0);
        // Ties page 0 to the plain tamil resource itself, not just to whatever its field holds.
        assertEquals(activity.getResources().getStringArray(R.array.tamil)[0], text(list.getChildAt(0), R.id.t2));
    }

    @Test
    public void pagesBuiltOnASwipeListTheirOwnPhrases() throws Exception {
        Fragment hour13 = showPage(12);
        ListView list = activity.findViewById(R.id.listView14);
        assertTrue(hour13 instanceof Fragment14);
        assertRowShows(list.getChildAt(0), hour13, 0);
        assertEquals(activity.getResources().getStringArray(R.array.kural10)[0], text(list.getChildAt(0), R.id.k2));

        // Page 0 left the pager's range above and is rebuilt through getItem on the way back.
        Fragment hour2 = showPage(1);
        Fragment hour1 = showPage(0);
        assertRowShows(((ListView) activity.findViewById(R.id.listView2)).getChildAt(0), hour2, 0);
        assertRowShows(((ListView) activity.findViewById(R.id.listView)).getChildAt(0), hour1, 0);
    }

    @Test
    public void rowButtonSpeaksItsHindiInTheHindiLocale() throws Exception {
        Fragment page = showPage(4);
        ListView list = activity.findViewById(R.id.listView5);
        TextToSpeech engine = engine(list);
        // Builds a separate row for index 1 so its button can be clicked directly; the live first
        // row is clicked next.
        View row = list.getAdapter().getView(1, null, list);

        // Fires the engine's init listener with SUCCESS by hand; the test expects the Hindi locale
        // to be set from that callback.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        row.findViewById(R.id.b2).performClick();
        list.getChildAt(0).findViewById(R.id.b2).performClick();

        assertEquals(new Locale("hi"), shadowOf(engine).getCurrentLanguage());
        assertEquals(array(page, "sTamil")[1], text(row, R.id.t2));
        // Every row speaks through the page's one engine, which is shut down with the page's
        // view and built anew when the page comes back.
        assertEquals(Arrays.asList(array(page, "sTamil")[1], array(page, "sTamil")[0]), shadowOf(engine).getSpokenTextList());
        // Moving to page 12 takes page 4 out of the pager's range, and its onDestroyView must shut
        // the old engine down.
        showPage(12);
        assertTrue(shadowOf(engine).isShutdown());
        showPage(4);
        assertFalse(shadowOf(engine((ListView) activity.findViewById(R.id.listView5))).isShutdown());
    }

    @Test
    public void failedInitLeavesTheLanguageUnset() throws Exception {
        ListView list = activity.findViewById(R.id.listView);
        list.getAdapter().getView(0, null, list);
        TextToSpeech engine = engine(list);

        // With ERROR the adapter must not pick a language, so the engine's language stays null.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.ERROR);

        assertNull(shadowOf(engine).getCurrentLanguage());
    }

    @Test
    public void recycledRowShowsAndSpeaksItsNewEntry() throws Exception {
        for (int position : new int[] {0, 2, 9, 11}) {
            Fragment page = showPage(position);
            // The list is taken as the root's first child, so these layouts must keep it in that
            // place.
            ListView list = (ListView) ((ViewGroup) page.getView()).getChildAt(0);
            ListAdapter adapter = list.getAdapter();
            View first = adapter.getView(0, null, list);

            // Passes the first row back as the view to reuse; assertSame requires the adapter to
            // refill it rather than inflate a new one, and the click must then speak index 1.
            View recycled = adapter.getView(1, first, list);
            TextToSpeech engine = engine(list);
            recycled.findViewById(R.id.b2).performClick();

            assertSame(first, recycled);
            assertRowShows(recycled, page, 1);
            assertEquals(array(page, "sTamil")[1], shadowOf(engine).getLastSpokenText());
        }
    }

    @Test
    public void helpPageShowsTheHelpText() {
        Fragment help = showPage(21);
        TextView text = (TextView) ((ViewGroup) help.getView()).getChildAt(0);

        assertTrue(help instanceof Fragment10);
        assertEquals(activity.getString(R.string.help_text), text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void everyPageLoadsItsBanner() {
        // Covers all 22 positions, the help page at 21 included; each page's banner must be the
        // last child of its root view.
        for (int position = 0; position < 22; position++) {
            ViewGroup root = (ViewGroup) showPage(position).getView();
            AdView banner = (AdView) root.getChildAt(root.getChildCount() - 1);
            // The message names the position, so a failure points at the page whose banner was
            // never loaded.
            assertNotNull("page " + position, banner.request);
            assertEquals("android_studio:ad_template", banner.request.requestAgent);
        }
    }

    @Test
    public void everyLessonReadsItsOwnAlignedHindiArrays() throws Exception {
        List<List<String>> seen = new ArrayList<>();
        // Positions 0 to 20 only, because the help page at 21 has no lesson arrays.
        for (int position = 0; position < 21; position++) {
            Fragment page = showPage(position);
            String[] kural = array(page, "sKural");
            String[] tamil = array(page, "sTamil");
            String[] english = array(page, "sEnglish");
            ListView list = (ListView) ((ViewGroup) page.getView()).getChildAt(0);

            assertEquals("page " + position, kural.length, tamil.length);
            assertEquals("page " + position, kural.length, english.length);
            assertEquals("page " + position, kural.length, list.getAdapter().getCount());
            assertTrue("page " + position, list.isShown());
            for (String hindi : tamil) {
                // Each Hindi entry needs at least one code point in the Devanagari block, U+0900
                // to U+097F, so an English or Tamil string in that array fails.
                assertTrue(hindi, hindi.codePoints().anyMatch(c -> c >= 0x0900 && c <= 0x097F));
            }
            // seen holds every array of earlier pages, so a kural array equal to any earlier
            // page's kural, tamil or english array fails, which catches a page reading another
            // page's resources.
            for (List<String> other : seen) {
                assertNotEquals("page " + position, other, Arrays.asList(kural));
            }
            seen.add(Arrays.asList(kural));
            seen.add(Arrays.asList(tamil));
            seen.add(Arrays.asList(english));
        }
    }
}
