/*
 * Presents chapter pages as a vertically scrolling list of labelled images and merges native ads
 * into that list once the Mobile Ads SDK has started. onCreate checks the network through
 * isConnected, shows the buildDialog alert when offline (its OK button ends the activity) and then
 * builds the entries regardless. It stores the list adapter and the RecyclerView in fields,
 * because adsload runs later from the initialization callback and reads both to install the
 * ad-wrapping adapter.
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

public class Chapter37 extends AppCompatActivity {

    /**
     * Looked up in onCreate ahead of the initialization call; adsload depends on it being set by
     * the time the callback arrives.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page entries; it reaches the RecyclerView only as the content wrapped by the ad
     * adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // onCreate continues past the dialog, so the list and ads are still prepared while the
        // alert is on screen.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Six page entries labelled 143Acf to 148Acf come first, then six entries using the same
        // blank image with the label blank, twelve in total, shown in this order.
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

        // Running adsload from this callback ties the list setup to SDK readiness, so nothing is
        // shown in the RecyclerView before initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // For every mediation adapter in the status map, logs its name, description and
                // latency at debug level under MyApp.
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
     * Wraps itemsAdapter in the native ad adapter, passing the ad unit ID from string resources,
     * the layout name medium and an interval of 2, then attaches the wrapper and a vertical
     * LinearLayoutManager.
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

        // The wrapper, not itemsAdapter, becomes the RecyclerView's adapter; rows appear once a
        // layout manager is also set.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Yields true only when an active network exists and is connected or connecting, and at least
     * one of the Wi-Fi or mobile infos is also connected or connecting. Null infos count as down,
     * so an active network with Wi-Fi and mobile both down returns false.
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
     * Prepares the offline alert without showing it; onCreate calls show() on the result. The
     * title is hard-coded and the message text comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            // Pressing OK calls finish(), closing this chapter screen.
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
