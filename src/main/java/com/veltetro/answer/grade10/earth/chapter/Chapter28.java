/*
 * Displays a chapter as a vertical list of page images with native ads mixed in, once the mobile
 * ads SDK has started. onCreate checks the network with isConnected and, if that fails, shows the
 * dialog from buildDialog. It then fills a SubjectData list, wraps it in an ItemsAdapter kept in a
 * field, and starts the SDK. The SDK callback logs each mediation adapter and calls adsload, which
 * attaches the ad-wrapped adapter to the RecyclerView. Until that callback fires, the list has no
 * adapter and shows nothing.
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

public class Chapter28  extends AppCompatActivity {

    /**
     * Set in onCreate before the SDK starts, and read later by adsload. adsload must not run
     * before this field is assigned.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate and never set on the view directly. adsload wraps it in the ad adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // Setup below continues whether or not the dialog is shown. Only pressing OK ends the
        // activity.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);

        }
        // Entries appear in the order added: six page images with their labels, then six entries
        // sharing one blank image labelled "blank", twelve in all.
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





        // This lookup needs chapter_main to be loaded first, otherwise it returns null and adsload
        // fails when setting the adapter.
        mRecyclerView =  findViewById(R.id.recycler_view);

        // define an adapter
        itemsAdapter = new ItemsAdapter(this, data);

        // adsload is reached only from this callback, so the adapter and layout manager are
        // attached after initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one line per mediation adapter. An empty map logs nothing and still reaches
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
     * Builds the ad adapter from the native ad unit id in string resources, the "medium" style and
     * itemsAdapter, then installs it with a linear layout.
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
        // Without a layout manager the RecyclerView draws no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network is connected or connecting and, in addition, the
     * Wi-Fi or mobile network is too. An active network of another type, with Wi-Fi and mobile
     * both down, gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context . getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if ( activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            // Either lookup may be null on a device lacking that type, hence the null checks. One
            // connected type suffices.
            NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
            {return true;}
            else { return false;}
        } else { return false;}
    }

    /**
     * Returns the builder unshown, so the caller must call show(). The title is hard-coded and the
     * message comes from resources.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Pressing OK ends this activity.
                finish();
            }
        });

        return builder;
    }


}
