/*
 * Shows a scrolling list of image rows with native ads mixed in, after a network check. onCreate
 * sets the layout, shows the dialog from buildDialog when isConnected reports no usable network,
 * builds the rows into an ItemsAdapter, then starts the Mobile Ads SDK. Only when the SDK's
 * completion callback runs does adsload wrap that adapter in an AdmobNativeAdAdapter and attach it
 * to the RecyclerView. Both fields are written in onCreate and read later from that callback, so
 * they must be set before initialization starts.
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

public class Chapter0 extends AppCompatActivity {
    /**
     * Found in onCreate from the chapter_main layout; it gets no adapter or layout manager until
     * adsload runs from the ads callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the rows built in onCreate; adsload hands it to the ad adapter builder, and the
     * RecyclerView gets that wrapper rather than this adapter.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        
 // Showing the dialog does not stop onCreate: the list and ads setup below still run while
 // offline, and the activity ends only when Ok is tapped.
 if (!isConnected(Chapter0.this)) buildDialog(Chapter0.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Six rows, each with the same image URL and the label blank.
        ArrayList<SubjectData> subArrayList = new ArrayList<>();
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);

        // Assigned before MobileAds.initialize so that itemsAdapter is not null when the
        // completion callback calls adsload.
        itemsAdapter = new ItemsAdapter(this, subArrayList);

        // The callback logs each mediation adapter's name, description and latency under the tag
        // MyApp, then calls adsload; if initialization never completes, the list never gets an
        // adapter.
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
        // Starts initialization again with a listener that does nothing; the ad adapter below is
        // built at once without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Wraps itemsAdapter using the ad unit ID from the Native_Advanced_ID string, the layout
        // name medium and an ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network is connected or connecting and the mobile or Wi-Fi
     * network is also connected or connecting. For example, with no active network it returns
     * false before checking types, and an active connection with mobile and Wi-Fi both down also
     * gives false.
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
     * Builds but does not show a dialog with a fixed title, the message from the text string
     * resource and an Ok button; onCreate calls show on the result.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Tapping Ok finishes this activity, so the user leaves the chapter screen.
                finish();

            }
        });



        return builder;

    }
}
