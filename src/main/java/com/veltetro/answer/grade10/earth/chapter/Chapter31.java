/*
 * Shows another chapter as a list of page entries with native ads mixed in, using the same flow as
 * Chapter30. onCreate checks for a Wi-Fi or mobile data connection, builds the entry list and
 * ItemsAdapter, then starts the Mobile Ads SDK. Only the SDK's completion callback calls adsload,
 * which wraps ItemsAdapter in AdmobNativeAdAdapter and attaches it to the RecyclerView. A missing
 * connection shows a dialog whose Ok button closes the activity, while the list setup still
 * proceeds behind it.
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

public class Chapter31 extends AppCompatActivity {

    /**
     * Read in adsload after the SDK callback, so it must be assigned in onCreate before
     * initialization starts.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    //check connection network and load ads.
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // check connection
        if (!isConnected(Chapter31.this)) buildDialog(Chapter31.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // getdata
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        // Ten entries in all: four labelled 124Acf through 127Acf, then six sharing one image
        // address and the label blank.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-WP5Zg-SXRjU/XiaVS851HqI/AAAAAAAAQCM/eBmzxvT3V4oVURXn9Nw8_FKN3522KcUOwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_124.jpg", "124Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-wVyhrg1EmSg/XiaVTsF-b-I/AAAAAAAAQCQ/0DKhqwjtaEofSN7IvxikYmYEKotjGBesgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_125.jpg", "125Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-g8MoAbZ4XIA/XiaVTwrCjzI/AAAAAAAAQCU/PxHQ8m5eB2ICo2JRYophMXVDxd6aAgGzwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_126.jpg", "126Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-EMenYEpP2fY/XiaVTxWlohI/AAAAAAAAQCY/BzSTJNKbySoncorbrHzxFOvTubNpXMAbgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_127.jpg", "127Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after setContentView so the view from chapter_main exists; a missing id would
        // leave it null and make adsload fail.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Not attached to the view directly; adsload passes it to the ad adapter builder as the
        // content to show between ads.
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // The list stays empty until this listener runs, because the adapter is attached only from
        // inside it via adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each ad network adapter's description and latency for debugging before ad
                // loading starts.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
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

    // load, add ID reference, layout recyvlerview create.

    private void adsload() {

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // add an ad is shown for every two items

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The RecyclerView gets the ad-wrapping adapter, so chapter entries and ads share one
        // list.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //code check connect and check wifi, mobile data.

    public boolean isConnected(Context context) {

        ConnectivityManager cm;
        NetworkInfo activeNetwork;
        cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network; the check below treats it as disconnected.
        activeNetwork = cm.getActiveNetworkInfo();
        // Both this gate and the Wi-Fi or mobile test below must pass for the method to return
        // true.
        if (null != activeNetwork && activeNetwork.isConnectedOrConnecting()) {
            //if connected to wifi or mobile data plan
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Reads as mobile up or Wi-Fi up, since && binds before ||; an active network of any
            // other type with neither radio up still returns false.
            if (mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    // interface show alertdialog.

    public AlertDialog.Builder buildDialog(Context c) {
        // The caller must call show() on the returned builder; the message text comes from a
        // string resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        // Pressing Ok calls finish, closing this chapter screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
