/*
 * Presents one chapter as a scrolling list of page images with native ads placed among the rows,
 * once the device's network state has been checked. onCreate warns with a closing dialog when no
 * mobile or Wi-Fi link is found, then builds a list of SubjectData entries and gives it to
 * ItemsAdapter. The ad SDK's initialization callback logs every reported mediation adapter and
 * then calls adsload. adsload wraps ItemsAdapter in AdmobNativeAdAdapter and installs it on the
 * RecyclerView, so rows appear only after initialization completes.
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

public class Chapter39 extends AppCompatActivity {
    /**
     * Has no adapter until adsload runs inside the ad initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Must be set before adsload runs; onCreate assigns it before starting ad initialization.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate, so the list and ad setup below run whether or
        // not the device is online.
        if (!isConnected(Chapter39.this)) buildDialog(Chapter39.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Eight entries: two page images, followed by six placeholder entries labeled "blank" that
        // all point at the same image URL.
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-GTUQPkL71dU/XiaVdQueSOI/AAAAAAAAQEI/TxyEpFKK9gsaqSOIhKBvtUpjmberiRzQgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_152.jpg", "152Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-hB61yTEwZ1A/XiaVd3HxhFI/AAAAAAAAQEM/kCVaCEqMUDMFylmniuZx1VRDYN7OYAtbgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_153.jpg", "153Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));



        // Taken from the layout set last, so it belongs to the content that is actually displayed.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);
        // The listener fires later on completion, not during this call, which is why itemsAdapter
        // is assigned just above it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs the adapter class name, its description and its latency for each map
                    // entry.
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
     * Helper method for loading ads
     */
    private void adsload() {

        // This call's completion listener is empty, so nothing below it waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });


        // itemsAdapter goes inside the ad wrapper, built with the ad unit ID string resource, the
        // "medium" argument and an interval value of 2; the RecyclerView talks only to the
        // wrapper.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Lays out rows vertically, one per line.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }




    /**
     * Reports true when there is an active network that is connected or connecting and the mobile
     * or Wi-Fi network is also up or coming up. An active network with neither of those two types
     * available gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // The mobile network wins when it is up; otherwise the Wi-Fi state becomes the
                // result, and a missing Wi-Fi network gives false.
                if (null != mobileNetwork && mobileNetwork.isConnectedOrConnecting())
                    return true;
                else return null != wifiNetwork && wifiNetwork.isConnectedOrConnecting();

            } else
                return false;
        }
        return false;
    }

    /**
     * Builds the no-connection dialog but leaves showing it to the caller.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok closes this chapter screen.
                finish();
            }
        });

        return builder;
    }
}
