/*
 * Shows one chapter as a vertical list of remote page images with native ads mixed in, after
 * checking for a network link. onCreate sets the layout and, when isConnected finds no mobile or
 * Wi-Fi link, shows a dialog whose Ok button closes the activity. It then builds a list of
 * SubjectData entries and wraps it in ItemsAdapter. The ad SDK's initialization callback logs each
 * mediation adapter's status and calls adsload, which wraps ItemsAdapter in AdmobNativeAdAdapter
 * and attaches it to the RecyclerView, so the list stays empty until that callback fires.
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

public class Chapter38 extends AppCompatActivity {
    /**
     * Found in onCreate, but it gets its adapter and layout manager only later, in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate before ad initialization starts, so adsload can wrap it when the
     * callback arrives.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.chapter_main);

        // The offline dialog is shown without returning, so the rest of onCreate still builds the
        // list and starts ad loading; the activity closes only when the user taps Ok.
        if (!isConnected(Chapter38.this)) buildDialog(Chapter38.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Nine entries in order: three page images, then six entries that share one blank image
        // URL and the label "blank".
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-hO1KWG7MZjc/XiaVcR069AI/AAAAAAAAQD4/rQ8OKtW7hNAktHlShSkH-hHAUqClJrkbwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_149.jpg", "149Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-DxjK6qq9H3Q/XiaVc0cdvQI/AAAAAAAAQEA/9yZsNK3a5ZAlmfhzkoc7ZVdPVoTtVBfYQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_150.jpg", "150Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-NHniaA4BvSA/XiaVdXN7-EI/AAAAAAAAQEE/0Y8wVfssjP4TcAa1NRSxKAbtsfBpYwUrgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_151.jpg", "151Acf"));
        // The blank entries reuse the same URL, but each one still counts as a separate row for
        // ItemsAdapter.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));



        // Looked up after the last setContentView call, so it refers to the view in the layout
        // that is actually on screen.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);
        // The callback runs asynchronously once the SDK finishes initializing, so everything
        // inside it, adsload included, happens after onCreate has returned.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter entry in the status map; an empty map logs
                    // nothing, but adsload still runs.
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

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });


        // Wraps itemsAdapter using the native ad unit ID from string resources, the "medium"
        // argument and an interval of 2. The wrapper, not itemsAdapter itself, becomes the
        // RecyclerView's adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // A LinearLayoutManager shows the rows as a single vertical scrolling column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }




    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or the Wi-Fi network is also connected or connecting. For example, a connected active
     * network of another type, with both mobile and Wi-Fi absent, yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Mobile is checked first; Wi-Fi decides the result only when mobile is absent or
                // down.
                if (null != mobileNetwork && mobileNetwork.isConnectedOrConnecting())
                    return true;
                else return null != wifiNetwork && wifiNetwork.isConnectedOrConnecting();

            } else
                return false;
        }
        return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to call show().
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends the activity, because this screen cannot be used without a connection.
                finish();
            }
        });

        return builder;
    }
}
