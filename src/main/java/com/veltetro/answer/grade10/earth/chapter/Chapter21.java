/*
 * Displays one chapter's page images from remote URLs in a vertical RecyclerView, with native ads
 * interleaved by a wrapping adapter. onCreate sets the layout, calls isConnected, and shows the
 * dialog from buildDialog when offline; the dialog's Ok button finishes the activity. It then
 * builds a SubjectData list and an ItemsAdapter over it. When MobileAds finishes initializing, the
 * callback logs the adapter statuses and calls adsload, which attaches an AdmobNativeAdAdapter
 * wrapping itemsAdapter plus a LinearLayoutManager. Until then the list has no adapter.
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
 * The fields link onCreate to adsload: both are set before ad initialization starts and are read
 * when its callback runs.
 */
public class Chapter21 extends AppCompatActivity {
    /**
     * Obtained in onCreate; its adapter and layout manager are set only in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wraps the page list; the RecyclerView sees it only through the ad adapter built in adsload.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Ordering: content view, connectivity check, list, content adapter, then ad initialization,
     * whose callback depends on the earlier assignments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline branch only shows the dialog; the rest of onCreate still runs, and the
        // activity closes when Ok is tapped.
        if (!isConnected(Chapter21.this)) buildDialog(Chapter21.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Eleven entries in display order: five page images labelled "67Acf" through "71Acf", then
        // six entries sharing one image URL labelled "blank".
        ArrayList<SubjectData> list = new ArrayList<>();

        // for image list url

        //---------------For imag url---------

        {
            list.add(new SubjectData("https://1.bp.blogspot.com/-7r4Gn-sZGJY/XiaV2gcKA1I/AAAAAAAAQIo/M8cFRZ2uQ2o5ERBqsUYEf1il-F5L8TuxgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_67.jpg", "67Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-NghOfAwAClg/XiaV2-e9hJI/AAAAAAAAQIs/RKD2xxwcxvIeBib8EYOyu6z7Z7sQ0WmWgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_68.jpg", "68Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-k_BHMQdzl_U/XiaV3TwAATI/AAAAAAAAQI4/COA3gKkqfmQ8NU9AgNyTB4KIKbAw5AeWACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_69.jpg", "69Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-JXVeJJ-DUn8/XiaV33JYNlI/AAAAAAAAQI0/u0DcVGc1ks8H3VAaJ8kMlpn_TBdeIRxzgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_70.jpg", "70Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-RHD9GdU-Qb4/XiaV4SgKTzI/AAAAAAAAQI8/2wcOOqYfelAMZbHThwB7bv1v-5n_8PilwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_71.jpg", "71Acf"));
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
        itemsAdapter = new ItemsAdapter(Chapter21.this, list);
        // The listener fires once initialization finishes, after both fields below it are already
        // assigned, so adsload can use them.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Looks up each key taken from the same map, so every lookup returns a status;
                // each line is logged under the tag "MyApp".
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
     * Creates the ad wrapper over itemsAdapter and sets it and a layout manager on the list;
     * called from the callback in onCreate.
     */
    private void adsload() {
        // The callback passed here is empty, and the wrapper below is built without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Supplies the native ad unit ID from string resources, the content adapter, the layout
        // name "medium", and an ad interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                .adItemInterval(2)
                .build();

        // RecyclerView Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager with default settings gives one vertical scrolling column of pages
        // and ads.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network exists and is connected or connecting, and Wi-Fi or
     * mobile also reports connected or connecting; otherwise it returns false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // With no active network, false is returned before any per-type lookup.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
        {
            // Per-type lookups return null for network types the device lacks, hence the null
            // checks below.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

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
        // The title is a fixed literal, and the message comes from the text string resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok ends this activity via finish(); show() is called by onCreate on the returned
        // builder.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
