/*
 * Displays another chapter as a scrolling list of page images inside a native-ad adapter, attached
 * once the Mobile Ads SDK finishes starting. onCreate runs the connectivity test in isConnected
 * and, if it fails, shows the dialog from buildDialog, whose Ok button ends the activity; setup
 * continues regardless. The page list, RecyclerView and ItemsAdapter are prepared first, because
 * the SDK's completion callback logs adapter states and then calls adsload, which depends on both
 * fields already holding values.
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

public class Chapter25 extends AppCompatActivity {
    /**
     * Assigned in onCreate and used by adsload from the SDK callback; it has no adapter before
     * that callback runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped by the ad adapter in adsload rather than set on the list itself.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // A failed check only shows the dialog; execution falls through, so the list and SDK setup
        // happen even offline.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Adding items here
        ArrayList<SubjectData> data = new ArrayList<>();

        // Entries appear in this order: six labelled pages followed by six copies of one image
        // labelled blank, twelve rows before ads.
        data.add(new SubjectData("https://1.bp.blogspot.com/-VRpb092LQPg/XiaV-AN2ifI/AAAAAAAAQKA/0pNWIzkO_4s6YImpE0IiXZ1XqbAzT3a4QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_87.jpg","87Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-OTtnzR-IaKI/XiaV-qj8NUI/AAAAAAAAQKE/CD-3DD19Ie0Vgy4gIjbm3CZp38uBb5LhQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_88.jpg","88Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-WQZfKgZrADc/XiaV-hLRHpI/AAAAAAAAQKI/7qorbxVUI8IE--lQ3-UDfm3OZ9EA8oi2wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_89.jpg","89Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-F7HCfd3Z488/XiaV_lbfnSI/AAAAAAAAQKQ/zSDsdJvo0xM9S1jNqIziEqtsUn0KjaghgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_90.jpg","90Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-LwELdTyfxvY/XiaV_quzZrI/AAAAAAAAQKU/bCYhkq5a4goVwuFi-LM735N42dwZdW6mgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_91.jpg","91Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-DHfKatS4nnM/XiaWANtnaDI/AAAAAAAAQKY/mjZkUe3vdQ0PQd7XqB4pp_kYcdt_pykFgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_92.jpg", "92Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        // Must come after the two assignments above, since the callback eventually calls adsload,
        // which uses both fields.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs, per adapter class name in the status map, its description and latency
                    // for debugging.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Setting the adapter waits for this point, so nothing is listed before
                // initialization completes.
                adsload();
            }
        });

    }

    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        }); // To initialize Admob
        // Combines the native ad unit id from resources, the content adapter, the medium style
        // name and an ad interval of 2 into one adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the native ad adapter on the RecyclerView.

        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LinearLayoutManager with default orientation and no reverse layout to the RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * True requires both an active connected-or-connecting network and a connected-or-connecting
     * Wi-Fi or mobile entry; for instance an active network whose Wi-Fi and mobile entries are
     * null or disconnected returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting());
        }
        return false;
    }

    /**
     * Hands back a configured builder for the caller to show: fixed literal title, message from
     * string resources, and an Ok button that calls finish.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }

}
