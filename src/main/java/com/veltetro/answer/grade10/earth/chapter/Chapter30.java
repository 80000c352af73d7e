/*
 * Shows a chapter as a scrolling list of page entries with native ads mixed in, after checking for
 * a Wi-Fi or mobile data connection. onCreate builds a list of SubjectData entries, wraps it in
 * ItemsAdapter and starts the Mobile Ads SDK. Only when the SDK's completion callback fires does
 * adsload wrap ItemsAdapter in AdmobNativeAdAdapter and attach it to the RecyclerView, so until
 * then the view has no adapter and shows nothing. With no connection, the dialog from buildDialog
 * appears over the screen, the list and ads are still set up behind it, and its Ok button ends the
 * activity.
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

public class Chapter30 extends AppCompatActivity {

    /**
     * Assigned in onCreate and read later in adsload, which runs from the SDK callback, so it must
     * be set before MobileAds.initialize is called.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the plain chapter entries; adsload hands it to the AdmobNativeAdAdapter builder as the
     * content adapter instead of attaching it directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    //check connection network and load ads.
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // check connection
        if (!isConnected(Chapter30.this)) buildDialog(Chapter30.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // getdata
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        // Sixteen entries in all: ten labelled 114Acf through 123Acf in ascending order, then six
        // that share one image address and the label blank.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-PE0nwKOlAhE/XiaVPToApMI/AAAAAAAAQBg/t0aUmT71kb0QAso8o4y6NGBYcHj8RJE5wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_114.jpg", "114Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-edaqa8Wc6QU/XiaVPYtOAiI/AAAAAAAAQBk/SD3Ke0x4SMATbhWWh_nL_3S27SWVRE4IACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_115.jpg", "115Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-CzXcfLzWnHU/XiaVP4p9IJI/AAAAAAAAQBo/dVrW5ixp5SwNeBRu7bZmHsVFAMHcS3_cwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_116.jpg", "116Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-XsVExi5WbjI/XiaVQBkOPVI/AAAAAAAAQBs/xYjHAGPLBSgr0IuLNRTG8GBS-Yp3mRc6ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_117.jpg", "117Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-XMWf2V4rm7k/XiaVQTLnsFI/AAAAAAAAQBw/LO2SmFpvuocn9YwWaUKbH7G2g5k3hPYMACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_118.jpg", "118Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-UNcP8Bql4Uw/XiaVQlCoeQI/AAAAAAAAQB0/lABc80KeyUMCTLWGrxzg9_VWmgd-HcoDgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_119.jpg", "119Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-CByH5bw-wyI/XiaVRPf_nlI/AAAAAAAAQB8/nB_eZlPJeqEUzWSINkJY74KDMVD2NQf9wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_120.jpg", "120Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-VfLQ33rjmRI/XiaVRzFGqvI/AAAAAAAAQCA/f4A9so3lHsMSa-l-9pgsvO2QVVfJeO4YQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_121.jpg", "121Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-wjq455NtoGM/XiaVR8WNDAI/AAAAAAAAQCE/AAqCKabN1k41xey62w9TEWIbh8xBIvzygCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_122.jpg", "122Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-lrTZ2hZfcTw/XiaVSPs4f_I/AAAAAAAAQCI/cjnpyO4EkHgdpggAo6Iqu8YkZw68mjjfQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_123.jpg", "123Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Must follow setContentView so that recycler_view exists in the inflated chapter_main
        // layout, and must precede the SDK callback, because adsload dereferences mRecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Built here but not attached; the RecyclerView only receives it wrapped inside
        // AdmobNativeAdAdapter in adsload.
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // Initialization is asynchronous, so ad loading waits for this listener rather than for
        // onCreate to return.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each key is an ad network adapter class name; the debug log of its description
                // and latency does not affect the loading that follows.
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

        // Attaching the wrapping adapter rather than itemsAdapter is what places ads among the
        // chapter entries; the medium string and interval 2 passed to the builder decide how the
        // ads look and how often they appear.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager with its default orientation stacks the entries in one vertical
        // column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //code check connect and check wifi, mobile data.

    public boolean isConnected(Context context) {

        ConnectivityManager cm;
        NetworkInfo activeNetwork;
        // getActiveNetworkInfo returns null when no network is active, which the null check below
        // turns into false.
        cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = cm.getActiveNetworkInfo();
        // First gate: some network must be active and connected or connecting; otherwise the
        // method returns false at once.
        if (null != activeNetwork && activeNetwork.isConnectedOrConnecting()) {
            //if connected to wifi or mobile data plan
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Because && binds tighter than ||, this reads as mobile up or Wi-Fi up. The null
            // checks cover devices without that radio type, for which getNetworkInfo returns null.
            // For example, Wi-Fi only gives false on the mobile side and true on the Wi-Fi side,
            // so true; an active network of any other type with neither radio up gives false.
            if (mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    // interface show alertdialog.

    public AlertDialog.Builder buildDialog(Context c) {
        // Returns the builder without showing it, so the caller must call show(); the message
        // comes from the string resource named text.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        // Ok is the only button and calls finish, closing this chapter screen; setCancelable is
        // left at its default, so a back press dismisses the dialog without finishing.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
