/*
 * Shows one chapter as a vertical list of fourteen rows, eight page images followed by six rows
 * that reuse one blank image, with native ads mixed in. onCreate sets the layout and checks the
 * connection with isConnected. When offline it shows the dialog from buildDialog, whose button
 * closes the screen, and in either case it goes on to build the rows and wrap them in
 * ItemsAdapter. It then starts Mobile Ads initialization, whose completion callback logs each ad
 * adapter's status and calls adsload to attach the list. The two fields are shared state: onCreate
 * fills them and adsload reads them later from that callback.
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

public class Chapter26 extends AppCompatActivity {
    /**
     * Found in onCreate but given its adapter and layout manager only in adsload, so the list
     * shows no rows until ad initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Must be assigned before MobileAds.initialize is called, because adsload reads it from the
     * completion callback.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set here, before findViewById below, because the offline branch
        // does not set it.
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate: the rows and ad setup below still run, and
        // only pressing the dialog's button ends the activity.
        if (!isConnected(Chapter26.this)) {
            buildDialog(Chapter26.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Each SubjectData pairs an image URL with a label, and the order of the adds is the
        // display order.
        ArrayList<SubjectData> items =  new ArrayList<SubjectData>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-hk2Dn8FgX8g/XiaWAlVf-RI/AAAAAAAAQKc/ZH0pV2Zi0LItpOdEndLtQ3OxEeKElh2OwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_93.jpg", "93Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-WT7EcZNAcN4/XiaWAw5zvgI/AAAAAAAAQKg/n5QTCQYh5sEksVxFocVquufDhaBdB7y2QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_94.jpg", "94Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-YlE_PyzqI08/XiaWBBS087I/AAAAAAAAQKk/B6ghO94G-380Uwoi7-RzJjmFn_3mY03mACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_95.jpg", "95Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-a0hZG3RDRiE/XiaWBb-b1OI/AAAAAAAAQKo/7r3gzhbHcgMbFVFPAb49PypAKAsMjEcQgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_96.jpg", "96Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-7jXXGoFh6d4/XiaWBnRhi6I/AAAAAAAAQKs/0znc0IORAjYYSNLjjkOtXwUL0k0D7b8DwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_97.jpg", "97Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-3JfyIJhe1zU/XiaWCKf8agI/AAAAAAAAQKw/VlXiH0_xaEQyVMRJJWaM5SlcYi8ODxF-wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_98.jpg", "98Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-HgPhFNXB_wI/XiaWCdQxyxI/AAAAAAAAQK0/nmylfGpR4CcBsGEag9sZHKSTiWpiBFn4wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_99.jpg", "99Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-spjT8fmmAuA/XiaVJ2quIkI/AAAAAAAAQAg/rDw763_CLSo6oVKyonD_3T9Ph84vKgDVQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_100.jpg", "100Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        //Get a reference to recyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Built here but not attached; adsload wraps it in the ad adapter later.
        itemsAdapter = new ItemsAdapter(Chapter26.this,items);

        // Initialization is asynchronous, so the list is attached only inside this callback, once
        // the SDK reports its adapter status map.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one line per ad adapter with its name, description and startup latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });
    }

    /**
     * Runs only from the initialization callback, so both fields are already set. The native ad
     * adapter is built around itemsAdapter with the ad unit ID from resources, the medium layout
     * name and an interval of 2. It, not itemsAdapter, becomes the RecyclerView's adapter.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus
                                                         initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter26.this));
    }

    //check connection
    public boolean isConnected(Context context) {
        // Returns true only when the active network is connected or connecting and the Wi-Fi or
        // the mobile network also reports connected or connecting. Because && binds tighter than
        // ||, either pair is enough on its own. For example, an active network with Wi-Fi
        // connected and mobile null gives true. No active network gives false without querying
        // either type.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting();
        }
        return false;
    }
    /**
     * Returns the builder without showing it, so the caller decides when; the message comes from
     * the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        // Pressing Ok finishes the activity, closing this chapter screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
