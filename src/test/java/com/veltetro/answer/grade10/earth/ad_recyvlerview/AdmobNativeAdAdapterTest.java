/*
 * Runs AdmobNativeAdAdapter inside chapter screens, binding rows one at a time through
 * ChapterScreens.row and telling ads from pages by view class. One test reads Chapter1's own list;
 * the other replaces Chapter3's adapter with seven synthetic pages to pin the full row order.
 */
package com.veltetro.answer.grade10.earth.ad_recyvlerview;

import static com.veltetro.answer.grade10.earth.ChapterScreens.list;
import static com.veltetro.answer.grade10.earth.ChapterScreens.open;
import static com.veltetro.answer.grade10.earth.ChapterScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade10.earth.R;
import com.veltetro.answer.grade10.earth.chapter.Chapter1;
import com.veltetro.answer.grade10.earth.chapter.Chapter3;
import com.veltetro.answer.grade10.earth.chapter.ItemsAdapter;
import com.veltetro.answer.grade10.earth.chapter.SubjectData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {
    /**
     * The id must name a TextView inside the row, or the cast throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anAdRowFollowsEveryTwoPages() {
        AppCompatActivity chapter = open(Chapter1.class);
        RecyclerView list = list(chapter);
        // Chapter1 must wrap its list in this adapter for the positions below to hold.
        assertTrue(list.getAdapter() instanceof AdmobNativeAdAdapter);

        assertEquals("3Acf", row(list, 0).getContentDescription());
        assertEquals("4Acf", row(list, 1).getContentDescription());
        // Position 2 must be the ad row, which isAd gives for an interval of 2.
        View ad = row(list, 2);
        assertTrue(ad instanceof NativeAdView);
        assertFalse(text(ad, R.id.ad_headline).isEmpty());
        // AdLoader's loadAd builds the ad body from the ad unit id, so this shows the request used
        // Native_Advanced_ID.
        assertTrue(text(ad, R.id.ad_body).contains(chapter.getString(R.string.Native_Advanced_ID)));
        assertFalse(text(ad, R.id.ad_call_to_action).isEmpty());
        // Position 3 maps to page 3 - 3 / 3 = 2.
        assertEquals("blank", row(list, 3).getContentDescription());
    }

    @Test
    public void anOddPageCountEndsWithAPageAfterTheLastAd() {
        AppCompatActivity chapter = open(Chapter3.class);
        List<SubjectData> pages = new ArrayList<>();
        // Seven pages, an odd count, so the last group holds only one page.
        for (int page = 1; page <= 7; page++) pages.add(new SubjectData("file:///page" + page + ".png", "p" + page));
        RecyclerView list = list(chapter);
        list.setAdapter(AdmobNativeAdAdapter.Builder.with(chapter.getString(R.string.Native_Advanced_ID),
                new ItemsAdapter(chapter, pages), "medium").adItemInterval(2).build());

        List<String> rows = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            // Ad rows have a NativeAdView root; page rows carry the page name as their content
            // description.
            rows.add(row instanceof NativeAdView ? "ad" : row.getContentDescription().toString());
        }
        // 7 + 7 / 2 gives ten rows, with ads at 2, 5 and 8; position 9 maps to page 9 - 3 = 6,
        // "p7", and no ad follows it.
        assertEquals(List.of("p1", "p2", "ad", "p3", "p4", "ad", "p5", "p6", "ad", "p7"), rows);
    }
}
