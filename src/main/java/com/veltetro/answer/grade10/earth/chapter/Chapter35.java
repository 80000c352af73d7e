/*
 * Shows one chapter as a vertical list of page images, each paired with a label, with native ads
 * mixed in once the Mobile Ads SDK reports that it has initialized. onCreate checks connectivity
 * through isConnected and, when offline, shows the dialog from buildDialog, whose OK button closes
 * the screen; the list is built either way. The RecyclerView and ItemsAdapter fields are filled in
 * onCreate and read later by adsload, which runs from the initialization callback, so the list has
 * no adapter until that callback fires.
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

public class Chapter35 extends AppCompatActivity {

    /**
     * Assigned in onCreate before MobileAds.initialize is called; adsload reads it from the
     * callback, so moving the lookup after that call could leave it null when adsload runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page entries; it is never set on the RecyclerView directly, only passed to the ad
     * adapter builder in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but onCreate keeps going, so the list and ad setup
        // still run behind the dialog.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Order here is display order: four page entries labelled 139Acf to 142Acf, then six
        // entries that share one blank image and the label blank, ten entries in all.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-VJ4k2jLMf4k/XiaVYaljYZI/AAAAAAAAQDM/1SM4cDpvhKA1b12GCgQVmqzDbCzkPLpFgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_139.jpg", "139Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-dVtr4cahLj8/XiaVZKXhhjI/AAAAAAAAQDU/N89Bci2WWSgqj1PTIds2aNUiRpASWwjagCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_140.jpg", "140Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-OJDBAJT4bpI/XiaVZcE00nI/AAAAAAAAQDY/SWxoGWXE_7Q0I7Nx68xTBfhUQYNF5ZGVACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_141.jpg", "141Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-tmzn49IWVkQ/XiaVZi68teI/AAAAAAAAQDc/tbwbM_6ILfMuq-TIQy8OH0DkitG1Ntj1gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_142.jpg", "142Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        // The callback, not onCreate, calls adsload, so the ad-wrapped adapter is installed only
        // after the SDK finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each mediation adapter's name, description and latency under the tag MyApp;
                // each status is fetched with a key taken from the same map.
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
     * Builds the native ad adapter from the ad unit ID in string resources, itemsAdapter, the
     * layout name medium and an interval of 2, then attaches it with a vertical
     * LinearLayoutManager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network info is also connected or connecting. A null info counts as not
     * connected, so an active link with both Wi-Fi and mobile down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        if (net != null && net.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
            return true;
            else return false;
        } else return false;
    }

    /**
     * Builds but does not show the offline alert; the caller must call show(). The title is a
     * fixed string and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            // Pressing OK closes this activity.
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
