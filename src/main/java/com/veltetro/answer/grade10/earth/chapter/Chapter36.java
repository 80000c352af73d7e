/*
 * Displays the next chapter's pages as a scrolling list of images with labels, and inserts native
 * ads into it once the Mobile Ads SDK has initialized. onCreate first tests the connection with
 * isConnected; when there is none it shows the alert from buildDialog, whose OK button finishes
 * the activity, and carries on building the list anyway. The list data goes into an ItemsAdapter
 * held in a field, and adsload, started from the SDK initialization callback, wraps that adapter
 * for ads and attaches it to the RecyclerView field set earlier in onCreate.
 */
package com.veltetro.answer.grade10.earth.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade10.earth.R;
import com.veltetro.answer.grade10.earth.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter36 extends AppCompatActivity {

    /**
     * Set in onCreate before the SDK initialization starts, because adsload uses it from the
     * callback and would fail if it were still null.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page list; the RecyclerView only receives it wrapped inside the ad adapter built
     * in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not stop onCreate, so the entries and ad setup below run whether
        // or not the device is online.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }
        // Entries appear in the order added: six pages labelled 143Acf to 148Acf, followed by six
        // entries sharing one blank image labelled blank, twelve in all.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-6BdQoBqfTuw/XiaVZ429AtI/AAAAAAAAQDg/ZaGO1PWy5fgxV81D9VBC0nlcZ9jpwOqiACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_143.jpg", "143Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-gHZQ8RSE8Kw/XiaVaDGLTlI/AAAAAAAAQDk/aaLkfW8iaOMmEoiPxr8nkBQIjeo2OHU4wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_144.jpg", "144Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-TM0kK19NtI8/XiaVarIpUpI/AAAAAAAAQDo/g41BTd3xNmU772OgRJZ66DvUy7FT-4GLACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_145.jpg", "145Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-_o4Mi1k27UM/XiaVayeLaBI/AAAAAAAAQDs/q3tHi5x9n9c-iVMF6qZo8AKTiihGaTtTwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_146.jpg", "146Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-uAKoZj1SB8I/XiaVbCFP9SI/AAAAAAAAQDw/jHh0eyceI6Izeei7Jw0HcwAoHfEVPuZggCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_147.jpg", "147Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-m3qRB64KnSU/XiaVbmiIvLI/AAAAAAAAQD0/QubB-JpfLiABzlxcaKLGuAoYghAEEahtwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_148.jpg", "148Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        // adsload is called from this callback rather than straight from onCreate, so the list
        // receives its adapter only after initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per mediation adapter with its name, description and
                // latency, tagged MyApp.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }

    /**
     * Creates the ad adapter around itemsAdapter with the native ad unit ID from resources, the
     * layout name medium and an interval of 2, and sets it on the RecyclerView together with a
     * vertical LinearLayoutManager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The RecyclerView lays out its rows once both an adapter and a layout manager are set, so
        // the order of these two calls does not matter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * True only if there is an active network that is connected or connecting and, in addition,
     * Wi-Fi or mobile data is connected or connecting. Each info may be null, which is treated as
     * not connected; with both Wi-Fi and mobile down the result is false even if another link is
     * active.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        if (net != null && net.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }

    /**
     * Returns an unshown builder for the offline alert, so the caller decides when to show it. The
     * title is fixed text and the message is read from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            // OK finishes the activity, taking the user off a chapter that cannot load its images.
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
