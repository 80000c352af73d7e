/*
 * Sets Robolectric's connectivity state before each chapter opens and checks whether the
 * no-internet alert shows. The first test removes the network entirely, checks the alert's title
 * and message and that the list still exists, then closes the chapter with OK. The second test
 * walks all chapters: a connected Ethernet network alone must give the alert, while a Wi-Fi
 * network that is still connecting must not.
 */
package com.veltetro.answer.grade10.earth.chapter;

import static com.veltetro.answer.grade10.earth.ChapterScreens.list;
import static com.veltetro.answer.grade10.earth.ChapterScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.answer.grade10.earth.ChapterScreens;
import com.veltetro.answer.grade10.earth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class OfflineAlertTest {
    /**
     * Shadow of the application's ConnectivityManager; its state carries over between chapters
     * opened in one test.
     */
    private static ShadowConnectivityManager network() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
    }

    private static NetworkInfo info(int type, NetworkInfo.State state) {
        // CONNECTED and CONNECTING get the same-named detailed state, and any other state becomes
        // DISCONNECTED.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED
                : state == NetworkInfo.State.CONNECTING
                ? NetworkInfo.DetailedState.CONNECTING : NetworkInfo.DetailedState.DISCONNECTED;
        // Subtype 0 and the true flag are the same for every info built here.
        return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
    }

    @Test
    public void withNoNetworkTheAlertShowsAndOkClosesTheChapter() {
        // No active network at all.
        network().setActiveNetworkInfo(null);
        AppCompatActivity chapter = open(Chapter0.class);

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The title is compared as literal text, while the message comes from R.string.text.
        assertEquals("សូមមេត្តាជួយបើក អ៊ីនធឺណិត",
                ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(chapter.getString(R.string.text),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The list adapter is set even when the alert shows.
        assertNotNull("the list is still built behind the alert", list(chapter).getAdapter());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the click before the chapter's finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chapter.isFinishing());
    }

    @Test
    public void onlyWifiOrMobileCountsAsConnectedInEveryChapter() throws Exception {
        ShadowConnectivityManager network = network();
        // Mobile stays disconnected for the whole loop, so only Wi-Fi and the active network vary.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                info(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
        for (int number = 0; number < ChapterScreens.CHAPTER_COUNT; number++) {
            String name = "Chapter" + number;
            // Clears earlier dialogs so getLatestDialog sees only this opening.
            ShadowDialog.reset();
            // Wi-Fi is set back to disconnected on each pass because the second half of the loop
            // leaves it connecting.
            network.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                    info(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
            network.setActiveNetworkInfo(info(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED));
            open(ChapterScreens.chapter(number));
            // Connected Ethernet as the active network must still give the alert.
            assertNotNull(name + ": Ethernet alone gives the alert", ShadowDialog.getLatestDialog());

            ShadowDialog.reset();
            NetworkInfo wifi = info(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING);
            network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
            // Wi-Fi in the CONNECTING state, active and registered, must not give the alert.
            network.setActiveNetworkInfo(wifi);
            open(ChapterScreens.chapter(number));
            assertNull(name + ": Wi-Fi still connecting counts as connected", ShadowDialog.getLatestDialog());
        }
    }
}
