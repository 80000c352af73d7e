/*
 * Lists a fixed set of page images in a RecyclerView, mixed with native ads by
 * AdmobNativeAdAdapter. onCreate checks connectivity via isConnected and, when offline, shows the
 * dialog from buildDialog, whose only button closes the activity. It then creates ItemsAdapter
 * over the list, stores it and the view in fields, and starts Mobile Ads initialization. adsload,
 * run from the completion callback, wraps the stored adapter and attaches it, so both fields must
 * be set before that callback fires.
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

public class Chapter9 extends AppCompatActivity {
    /**
     * Receives its adapter and layout manager only in adsload, so it shows no items until ad
     * initialization finishes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter passed to the ad adapter builder in adsload rather than set on the view
     * itself.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set content view to main activity layout
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate; the list and ad setup below still run when
        // offline.
        if (!isConnected(Chapter9.this))
            buildDialog(Chapter9.this).show();
        else setContentView(R.layout.chapter_main);

        // Nine entries of image address plus label: three page images, then six copies of one
        // blank image labelled "blank".
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-eBSuKtRaUQk/XiaVn6EGVxI/AAAAAAAAQGA/pHBTOeQ6hIwdEHIrJYbm9ZBT1atH1MkrACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_29.jpg", "29Acf"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-w1iY3b1Xwe0/XiaVon1EUcI/AAAAAAAAQGI/Guiyc9wZ5C8FrSyfThLTxsAWkFwUShSDwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_30.jpg", "30Acf"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-5j5k_02Fh-w/XiaVpOtGzsI/AAAAAAAAQGQ/cSUTevT099wIPlnrPOkvwth2Iid8EyHXwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_31.jpg", "31Acf"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Set before initialization begins, so the callback that calls adsload finds both fields
        // assigned.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);
        // On completion, the listener logs every mediation adapter's status and then calls
        // adsload, which attaches the list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs each adapter's name, description and integer latency under the tag
                    // MyApp.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });

    }

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Combines the Native_Advanced_ID ad unit string, itemsAdapter, the style string "medium"
        // and an interval of 2 into the wrapping adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager built from just a context arranges the items in one vertical
        // column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only when an active network is connected or connecting and either Wi-Fi or mobile
     * is connected or connecting; otherwise false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            if (info.isConnectedOrConnecting()) {
                // Each lookup can be null on hardware without that network type, which the checks
                // below guard against.
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Example: a device connected only by Ethernet passes the active-network test but
                // fails this one, so the method returns false.
                if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else
                return false;
        }
        // No active network reported leads straight to false.
        return false;
    }

    /**
     * Returns an unshown builder so the caller calls show(); the title is a fixed literal and the
     * message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok finishes the activity, leaving this screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });


        return builder;
    }
}
