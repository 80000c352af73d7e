/*
 * Shows a chapter as a vertical list of page images with native ads interleaved, after the mobile
 * ads SDK initializes. onCreate tests connectivity through isConnected and, when offline, shows
 * the buildDialog dialog. It then builds a SubjectData list, wraps it in an ItemsAdapter stored in
 * a field, and starts the SDK. The SDK's completion callback logs each mediation adapter and calls
 * adsload, which puts the ad-wrapped adapter on the RecyclerView. The list stays empty until that
 * callback runs.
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

public class Chapter29  extends AppCompatActivity {

    /**
     * Found in onCreate and used later by adsload. It must be assigned before the SDK callback
     * fires.
     */
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate and reached by the view only through the wrapper built in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // This check does not halt onCreate. The list and ads setup still run, and only OK on the
        // dialog ends the activity.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);

        }
        // Display order follows insertion: six page images with their labels, then six entries
        // that share one blank image and the label "blank", twelve in total.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-44GrVR_UUH0/XiaVM6IKCcI/AAAAAAAAQBE/XzC80p01O-Elqvw2N3NXleLhM3wSB-fFQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_108.jpg","108Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-sbNuhliaGg4/XiaVNguqbVI/AAAAAAAAQBI/tPJ3nUINf4MOVxq0Dx_FlcaMI87_oKKGwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_109.jpg","109Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-S0AEg34Xr5o/XiaVN_E11sI/AAAAAAAAQBQ/kT-B-J_TceQKxCjbNEhc65dFMzx2N-fygCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_110.jpg","110Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KCN6khyAvcs/XiaVOT2FqUI/AAAAAAAAQBU/aCZH2qebl1MIQ_aPfORdo2zxymWPA67QQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_111.jpg","111Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-VNnLgzFUvpQ/XiaVOm1sxmI/AAAAAAAAQBY/bBsSsVAh_hs4QxcQseXv2dE-jirY7_MuACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_112.jpg","112Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-AiPsODEmiAQ/XiaVO93GA7I/AAAAAAAAQBc/ush5Pn4gqKcZkbG57nQtwQzVeu6P2fALgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_113.jpg","113Acf"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));





        // chapter_main must already be set, else this returns null and adsload fails on
        // setAdapter.
        mRecyclerView =  findViewById(R.id.recycler_view);

        // define an adapter
        itemsAdapter = new ItemsAdapter(this, data);

        // The adapter and layout manager are attached only after initialization, because adsload
        // is called from this callback alone.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per mediation adapter. With an empty map nothing is
                // logged, but adsload still runs.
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
     * Wraps itemsAdapter with the native ad unit id from string resources and the "medium" style,
     * then sets it and a linear layout on the RecyclerView.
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
        // A RecyclerView with no layout manager shows no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when an active network is connected or connecting and the Wi-Fi or mobile network
     * also is. For example, an active network of some other type with Wi-Fi and mobile down
     * returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context . getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if ( activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            // Each lookup can be null when the device lacks that network type, so both are
            // null-checked. Either one connected is enough.
            NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
            {return true;}
            else { return false;}
        } else { return false;}
    }

    /**
     * The builder is returned unshown, so callers must call show(). It has a fixed title, and its
     * message comes from string resources.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // OK closes this activity.
                finish();
            }
        });

        return builder;
    }


}
