/*
 * Shows one chapter as a vertical list of remote page images, with native ads mixed in by a
 * wrapping adapter. onCreate sets the layout and checks connectivity with isConnected; when
 * offline it shows the dialog from buildDialog, whose button closes the screen. It then builds the
 * SubjectData list and the ItemsAdapter. When MobileAds reports initialization complete, the
 * callback logs each adapter's status and calls adsload, which wraps itemsAdapter in an
 * AdmobNativeAdAdapter and attaches it with a LinearLayoutManager. Until that callback fires, the
 * RecyclerView has no adapter.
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

/**
 * Both fields are assigned in onCreate and read later by adsload, so they must be set before the
 * initialization callback runs.
 */
public class Chapter2 extends AppCompatActivity {
    /**
     * Looked up in onCreate, but it gets its adapter and layout manager only inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter's page entries; adsload wraps it rather than attaching it directly, so the
     * RecyclerView talks to the ad wrapper.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Runs the setup in order: layout, connectivity check, data list, content adapter, then
     * asynchronous ad initialization.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but onCreate keeps going, so the list, adapter and ad
        // initialization below still run; tapping the dialog button calls finish().
        if (!isConnected(Chapter2.this)) buildDialog(Chapter2.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Eight entries in display order: page images labelled "3Acf" and "4Acf", then six that
        // repeat one image URL with the label "blank".
        ArrayList<SubjectData> list = new ArrayList<>();

        //---------------For img url---------

        {
            list.add(new SubjectData("https://1.bp.blogspot.com/-q6HiEmEmDik/XiaVoTrRgkI/AAAAAAAAQGE/yRFoXTwBedMchGp29muroe18z9Jj9_hsQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_3.jpg", "3Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-bHiab8A2KTk/XiaVsSnLDQI/AAAAAAAAQGw/MSwrkEqnvTMSfWWrEYo7n0Vb-wU8l_vwwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_4.jpg", "4Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));



        }

        // Here, we are finding its id from the layout file.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Here, we are passing the list into the adapter class.
        itemsAdapter = new ItemsAdapter(Chapter2.this, list);
        // Initialization completes asynchronously; adsload runs from this callback after
        // mRecyclerView and itemsAdapter are already set, which it relies on because it
        // dereferences both.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Keys come from the map itself, so get always finds an entry; each adapter's
                // description and latency are logged under the tag "MyApp".
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // This is the only path that attaches an adapter to the RecyclerView, so the list
                // appears only after ad initialization completes.
                adsload();
            }
        });
    }

    /**
     * Builds the ad-mixing wrapper around itemsAdapter and installs it; it is called only from the
     * initialization callback in onCreate.
     */
    private void adsload() {
        // Its completion callback is empty, and the wrapper below is built immediately rather than
        // inside it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The wrapper takes the native ad unit ID from string resources, the content adapter, the
        // layout name "medium" and an ad interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                .adItemInterval(2)
                .build();

        // RecyclerView Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The default LinearLayoutManager lays items out in a single vertical scrolling column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when there is an active network that is connected or connecting and either
     * the Wi-Fi or the mobile network also reports connected or connecting; an active link of some
     * other type yields false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // A null active network means no connection, so false is returned without querying
        // per-type info.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
        {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Each per-type result is null-checked because getNetworkInfo returns null for a
            // network type the device does not support.
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
            {
                return true;
            }
            else return false;
        }
        else
            return false;
    }

    /**
     * Helps to show the AlertDialog, when no Internet connectivity.
     * */
    public AlertDialog.Builder buildDialog(Context c)
    {
        // The title is a fixed literal, while the message comes from the string resource named
        // text.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Tapping Ok calls finish() and closes the chapter; the builder is returned unshown, so
        // the caller decides when to call show().
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
