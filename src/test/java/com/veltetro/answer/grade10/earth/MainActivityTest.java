/*
 * Opens MainActivity under Robolectric, checks the chapter count and one label, then taps row 7
 * and checks the started intent names a declared Chapter7 activity.
 */
package com.veltetro.answer.grade10.earth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void choosingAChapterOpensThatChapter() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // MainActivity sets the ListView itself as its content view, so it is the first child of
        // android.R.id.content.
        ListView list = (ListView) content.getChildAt(0);

        assertEquals(ChapterScreens.CHAPTER_COUNT, list.getCount());
        // The chapter_label string formats index 7 as "Chapter 7".
        assertEquals("Chapter 7", list.getItemAtPosition(7));

        shadowOf(list).performItemClick(7);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChapterScreens.chapter(7).getName(), started.getComponent().getClassName());
        // resolveActivity gives null for an activity the manifest does not declare.
        assertNotNull("declared in the manifest", activity.getPackageManager().resolveActivity(started, 0));
    }
}
