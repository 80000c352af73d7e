/*
 * Presents one chapter as a scrolling list of page images, with native ads inserted by a wrapping
 * adapter. onCreate first checks connectivity and shows a dialog that closes the activity when
 * offline. It then builds the item list, keeps the RecyclerView and ItemsAdapter in fields, and
 * starts Mobile Ads initialization. The list gets its adapter only when that initialization calls
 * back into adsload, so it stays empty until then.
 */
package com.veltetro.answer.grade10.earth.chapter;

import android.content.Context;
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

public class Chapter41 extends AppCompatActivity {

    /**
     * Found in onCreate; its adapter and layout manager are set only in adsload, after ads
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain item adapter, kept as a field so adsload can wrap it later; it must be set before
     * the initialization callback fires.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not return from onCreate, so the rest of setup runs even
        // offline; the activity closes only when Ok is tapped.
        if (!isConnected(Chapter41.this)) buildDialog(Chapter41.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Five page images followed by six entries that reuse one blank image with the label
        // blank, eleven items in all.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-Vn8OnMKwJRI/XiaVeZizjXI/AAAAAAAAQEQ/kdRl9qehBsshn9Lhyi19I8nciAPS2CQ8ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_154.jpg", "154Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-5umkFZOCfWc/XiaVe-1uQXI/AAAAAAAAQEU/9d4fuC5pECMqSsnz2lmx4bW1KjwvEAZGQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_155.jpg", "155Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-l0VwgVKtlwE/XiaVfIN3cuI/AAAAAAAAQEY/jywDC87NajkE4iHGN9v0oXEEmtOy8FCGACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_156.jpg", "156Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-n8KrzBM7tss/XiaVfSVqAaI/AAAAAAAAQEc/BdNbtJPWDbY1PKvN9n815dEKuC4dAWXzQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_157.jpg", "157Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-4Ml7tl5QexE/XiaVf4HE1UI/AAAAAAAAQEg/54mC44ECFlYjIpo9KgI7xvDCEVm0zdOHQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_158.jpg", "158Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Both fields must hold values before initialize is called, since its callback runs
        // adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        // The result comes back through the listener rather than on return, so onCreate ends with
        // no adapter attached yet.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one debug line per ad adapter, giving its description and latency under the
                // tag MyApp, before loading ads.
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
    /**
     * Wraps the chapter adapter in the ad adapter using the native ad unit ID string resource, the
     * style name medium and an item interval of 2, then attaches it with a vertical
     * LinearLayoutManager.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter =

                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMobNativeAdAdapter on the recycler view.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LinearLayoutManager on the recycler view.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * True only if an active network exists and is connected or connecting and also the Wi-Fi or
     * mobile network is connected or connecting. With only an Ethernet link up, for instance, the
     * active check passes but neither Wi-Fi nor mobile does, so the result is false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the method returns false at once without querying either network
        // type.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            android.net.NetworkInfo mobile = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // One connected type is enough; each is null-checked because getNetworkInfo returns
            // null for a type the device does not support.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Hands back an unshown builder so the caller chooses when to show it; the title is fixed text
     * and the message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The single Ok button finishes this activity, so the dialog offers no way to stay on the
        // screen.
        builder.setPositiveButton("Ok", (dialog, which) -> {
            finish();
        });
        return builder;
    }
}
