/*
 * Robolectric tests that start MainActivity through its full lifecycle and check its view pager:
 * how many pages it has, which page it opens on, and what titles and items it gives inside and
 * outside the page range. Each test builds its own activity, so no state carries between tests.
 */
package com.galdetor.hindi.myhindispeakandlearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHourOneOfTwentyTwoTitledPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager1);
        PagerAdapter adapter = pager.getAdapter();

        // 22 pages are 21 hour pages followed by one Help page.
        assertEquals(22, adapter.getCount());
        assertEquals(0, pager.getCurrentItem());
        // isShown checks the view and every ancestor, so the list on the first page is actually
        // displayed.
        assertTrue(activity.findViewById(R.id.listView).isShown());
        // Positions 0 to 20 give "Hour 1" to "Hour 21"; for example, position 4 gives "Hour 5".
        for (int position = 0; position < 21; position++) {
            assertEquals("Hour " + (position + 1), adapter.getPageTitle(position));
        }
        assertEquals("Help", adapter.getPageTitle(21));
    }

    @Test
    public void positionOutsideThePagesGivesNoPageAndPageX() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast is needed because the base PagerAdapter type has no getItem method.
        MainActivity.ViewpagerAdapter adapter =
                (MainActivity.ViewpagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager1)).getAdapter();

        // -1 and 22 are one step outside each end of the valid range 0 to 21.
        assertNull(adapter.getItem(-1));
        assertNull(adapter.getItem(22));
        assertEquals("Page x", adapter.getPageTitle(-1));
        assertEquals("Page x", adapter.getPageTitle(22));
    }
}
