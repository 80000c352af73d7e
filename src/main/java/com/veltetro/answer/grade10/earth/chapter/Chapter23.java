/*
 * Shows one chapter's fixed list of images in a RecyclerView, with native ads inserted by a
 * wrapping adapter. onCreate first tests connectivity with isConnected, and when that fails it
 * shows the dialog from buildDialog without stopping the rest of setup. It builds a SubjectData
 * list, keeps an ItemsAdapter over it in a field, and starts the Mobile Ads SDK. Only when the
 * SDK's completion callback runs does adsload wrap that adapter in an AdmobNativeAdAdapter and
 * attach it with a LinearLayoutManager.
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

public class Chapter23 extends AppCompatActivity {
    /**
     * Assigned in onCreate, but it is only configured in adsload, so no rows appear before the SDK
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Shared between onCreate, which creates it, and adsload, which wraps it; adsload relies on
     * this order.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // onCreate carries on after show(), so the list and ads are set up even while the offline
        // dialog is visible.
        if (!isConnected(Chapter23.this)) buildDialog(Chapter23.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Items are added in the order they should appear.
        ArrayList<SubjectData> list = new ArrayList<>();
        // Seven entries with distinct image URLs and labels, then seven entries that all use one
        // URL and the label "blank", for fourteen items.
        list.add(new SubjectData("https://1.bp.blogspot.com/-r73VSiClwqQ/XiaV7pfcKPI/AAAAAAAAQJg/HDbDrnIRIjU07Xd_mNr2l5jhmqrBaprKQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_80.jpg",
                "80Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-wkhq9XE4Wa0/XiaV8HxVDxI/AAAAAAAAQJo/vxt5WnZXX8s_BZt806pE7QN15JdRdP-AwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_81.jpg",
                "81Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-3dxja5IHZrc/XiaV8tPWhGI/AAAAAAAAQJs/jLSrhcpA8KI430QyAUdThQpPHXNsGrEcACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_82.jpg",
                "82Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-SdSeN475J-8/XiaV81cP6PI/AAAAAAAAQJw/n4vVsgNyjm0b65wK007_MA45_3bQoEuoQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_83.jpg",
                "83Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-En-kQGbB76Y/XiaV9JwUwNI/AAAAAAAAQJ0/sWhLfOCTA1wYHgBn4J_XZp9HhVyz0JDiQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_84.jpg",
                "84Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-KH2x1liy_D0/XiaV9odPfdI/AAAAAAAAQJ4/jxbOSqXM5Yo-L-eeQ6f8cuyPpUugTOd9gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_85.jpg",
                "85Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-2RNw00zoguw/XiaV93cQf7I/AAAAAAAAQJ8/ljUy3yeMb5wgu_hnJzZ3W2b70u9EvkvRwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_86.jpg",
                "86Acf"));
        // Each "blank" entry is a separate SubjectData with the same contents, so duplicates here
        // count as separate list items.
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                        "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));

        // If chapter_main lacks a view with id recycler_view, this is null and the setAdapter call
        // in adsload throws.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter23.this, list);
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(Chapter23.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes each adapter's status to the debug log; nothing displayed depends on it.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // If initialization never completes, adsload is never reached and the list stays
                // blank.
                adsload();
            }
        });

    }

    private void adsload() {
        // Initialize the Google Mobile Ads SDK Ad loading will occur in the RecyclerView adapter


        MobileAds.initialize(Chapter23.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The AdmobNativeAdAdapter adds Google Native ads to the existing RecyclerView, based
        // on the parameters provided to its Builder.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The AdmobNativeAdAdapter wraps the original adapter, so it is set as
        // the adapter of the RecyclerView instead of the original one.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView draws nothing, even with an adapter set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter23.this));
    }

    /**
     * True only if the active network is connected or connecting and either the Wi-Fi or the
     * mobile network info also reports connected or connecting; a null active network gives false
     * straight away.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // An active connection on a type other than Wi-Fi or mobile still makes this return
            // false.
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else
            return false;
    }

    /**
     * Hands back an unshown builder, so callers must call show(); the title is fixed text and the
     * message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing the button only calls finish(), ending this screen rather than retrying
                // the check.
                finish();

            }
        });

        return builder;
    }
}
