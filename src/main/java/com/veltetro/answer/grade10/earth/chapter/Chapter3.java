/*
 * Presents a chapter as a vertical list of page images with native ads mixed in, once the mobile
 * ads SDK is ready. onCreate checks the network through isConnected and shows the buildDialog
 * dialog when offline. It then fills a SubjectData list, wraps it in an ItemsAdapter held in a
 * field, and starts the SDK. The completion callback logs each mediation adapter and calls
 * adsload, which attaches the ad-wrapped adapter to the RecyclerView, so rows appear only after
 * initialization.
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

public class Chapter3  extends AppCompatActivity {

    /**
     * Looked up in onCreate and used by adsload, which must run after it is set.
     */
    private RecyclerView mRecyclerView;
    /**
     * Built in onCreate and shown only through the ad wrapper made in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // Execution continues past this check either way. Pressing OK on the dialog is what ends
        // the activity.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);

        }
        // One page image with its label comes first, followed by six entries sharing one blank
        // image labelled "blank", seven in all.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-OAJDQ9hIrus/XiaVwEWkPtI/AAAAAAAAQHc/S28M193QHnQum1JtFIdEKyp937hjU8G3wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_5.jpg","5Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));






        // Needs chapter_main loaded first, otherwise it yields null and adsload fails.
        mRecyclerView =  findViewById(R.id.recycler_view);

        // define an adapter
        itemsAdapter = new ItemsAdapter(this, data);

        // adsload is called only from this callback, so the adapter is attached after the SDK
        // starts.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each mediation adapter once. An empty map skips the loop but still reaches
                // adsload.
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
     * Wraps itemsAdapter using the native ad unit id from resources and the "medium" style, then
     * installs it with a linear layout.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Build the Google AdMob Ad Adapter that wraps the items adapter
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdAdapter as the Adapter for the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if the active network is connected or connecting and the Wi-Fi or mobile network
     * also is. An active network of another type with both of those down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context . getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if ( activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            // Null when the device lacks that type, hence the checks. One connected type suffices.
            NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
            {return true;}
            else { return false;}
        } else { return false;}
    }

    /**
     * Returned unshown, so the caller must call show(). The title is fixed and the message comes
     * from resources.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Pressing OK finishes this activity.
                finish();
            }
        });

        return builder;
    }


}
