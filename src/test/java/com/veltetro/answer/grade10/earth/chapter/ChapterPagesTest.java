/*
 * Opens chapter screens and walks every row of their lists, keeping page rows and skipping ad
 * rows. For each page row it checks that the Glide request matches the page's name. The tests then
 * check Chapter1's exact page order and that each chapter opens with at least six pages.
 */
package com.veltetro.answer.grade10.earth.chapter;

import static com.veltetro.answer.grade10.earth.ChapterScreens.list;
import static com.veltetro.answer.grade10.earth.ChapterScreens.open;
import static com.veltetro.answer.grade10.earth.ChapterScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade10.earth.ChapterScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterPagesTest {
    /** The page rows' names in list order; each row's Glide request must be for that page's image. */
    private static List<String> pageNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            // Ad rows are not ImageViews and are skipped, so only pages are named.
            if (!(row instanceof ImageView)) continue;
            String name = row.getContentDescription().toString();
            // "blank" expects "/blank.png"; any other name drops "Acf", so "3Acf" expects
            // "_3.jpg".
            String image = name.equals("blank") ? "/blank.png" : "_" + name.replace("Acf", "") + ".jpg";
            Object request = row.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // The comma after the file name means a longer name that merely starts with it does
            // not pass.
            assertTrue(name + " loads " + request, String.valueOf(request).contains(image + ","));
            names.add(name);
        }
        return names;
    }

    @Test
    public void chapterListsItsPagesInOrderOnceAdsAreInitialized() {
        Chapter1 chapter = (Chapter1) open(Chapter1.class);
        RecyclerView list = list(chapter);

        // No alert appears under the test environment's default connectivity.
        assertNull("online: no alert", ShadowDialog.getLatestDialog());
        // Checks that a latency line was logged under MyApp, which needs open to have run the main
        // looper.
        assertTrue(ShadowLog.getLogsForTag("MyApp").get(0).msg.contains("Latency: "));
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        List<String> expected = new ArrayList<>(List.of("3Acf", "4Acf"));
        // Chapter1 lists two named pages, then six blank ones, in that order.
        expected.addAll(List.of("blank", "blank", "blank", "blank", "blank", "blank"));
        assertEquals(expected, pageNames(list));
    }

    @Test
    public void everyChapterOpensAndListsItsPages() throws Exception {
        for (int number = 0; number < ChapterScreens.CHAPTER_COUNT; number++) {
            List<String> names = pageNames(list(open(ChapterScreens.chapter(number))));
            // Each chapter must list at least six pages, one of them blank.
            assertTrue("Chapter" + number + " " + names, names.size() >= 6 && names.contains("blank"));
        }
    }
}
