/*
 * Lists a chapter's page images in a RecyclerView, with native ads placed among them once the ads
 * SDK is ready. onCreate sets the layout, checks connectivity through isConnected and shows the
 * buildDialog dialog when that check fails, then fills an ItemsAdapter with eight rows. It starts
 * MobileAds, and the completion callback calls adsload, which wraps the adapter in an
 * AdmobNativeAdAdapter and attaches it with a vertical LinearLayoutManager. The order matters
 * because adsload reads both fields that onCreate sets beforehand.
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

public class Chapter1 extends AppCompatActivity {
    /**
     * Set from the chapter_main layout in onCreate; it stays without an adapter until adsload is
     * called from the ads callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain row adapter; it is never set on the RecyclerView directly, only passed inside the
     * native ad wrapper in adsload.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        
 // The dialog is only shown here, and execution continues, so the rows and the ads setup are still
 // prepared while offline, until the user taps Ok.
 if (!isConnected(Chapter1.this)) buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Eight rows: two page images labelled 3Acf and 4Acf, then six rows that share one image
        // URL and the label blank.
        ArrayList<SubjectData> subArrayList = new ArrayList<>();
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-q6HiEmEmDik/XiaVoTrRgkI/AAAAAAAAQGE/yRFoXTwBedMchGp29muroe18z9Jj9_hsQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_3.jpg", "3Acf"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-bHiab8A2KTk/XiaVsSnLDQI/AAAAAAAAQGw/MSwrkEqnvTMSfWWrEYo7n0Vb-wU8l_vwwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_4.jpg", "4Acf"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);

        // Must come before MobileAds.initialize, because the callback's adsload passes
        // itemsAdapter to the ad builder and would otherwise pass null.
        itemsAdapter = new ItemsAdapter(this, subArrayList);

        // Once the SDK finishes starting, the callback logs every mediation adapter's name,
        // description and latency under the tag MyApp, then calls adsload to attach the list; if
        // the callback never fires, nothing is shown in the RecyclerView.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Get map of adapter status.
                Map<String, AdapterStatus> map = initializationStatus.getAdapterStatusMap();

                // Iterate through the status map.
                for (String adapter : map.keySet()) {
                    AdapterStatus status = map.get(adapter);

                    // Log the adapter status.
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapter, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }
    private void adsload(){
        // A second initialize call with an empty listener; the code below does not wait for it and
        // builds the ad adapter at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The builder takes the ad unit ID read from the Native_Advanced_ID string, this chapter's
        // itemsAdapter, the layout name medium and an ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Needs both an active network that is connected or connecting and a mobile or Wi-Fi network
     * that is connected or connecting to return true. For example, a null active network returns
     * false straight away, and an active network with mobile and Wi-Fi both down also returns
     * false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;

    }
    /**
     * Returns an unshown builder: a fixed title, the text string resource as the message and an Ok
     * button that ends the activity; the caller in onCreate shows it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends this activity, returning the user to whatever screen opened it.
                finish();

            }
        });



        return builder;

    }
}
