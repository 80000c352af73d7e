/*
 * Shows one chapter as a scrolling list of page images with native ads placed among them. onCreate
 * sets the layout, warns with a dialog when neither mobile data nor Wi-Fi is connected, and fills
 * an ItemsAdapter with a fixed list of SubjectData entries. That adapter reaches the RecyclerView
 * only in adsload, which runs from the Mobile Ads initialization callback, so no entries appear
 * until the SDK reports completion. The fields hold the view and the adapter between onCreate and
 * that callback.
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

public class Chapter5 extends AppCompatActivity {
    /**
     * Set in onCreate and used in adsload; the callback that calls adsload expects both to be
     * assigned already.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // Showing the dialog does not return from onCreate, so the list and ad setup below run
        // either way; only pressing Ok closes the activity.
        if (!isConnected(Chapter5.this)) buildDialog(Chapter5.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Six page entries with distinct image addresses and labels, followed by six entries that
        // all use one image address and the label blank; list order is display order.
        ArrayList<SubjectData> myListData = new ArrayList<>();


        myListData.add(new SubjectData("https://1.bp.blogspot.com/-vN6N0FE1Dww/XiaVVEQ8kjI/AAAAAAAAQCk/nH-CkM2FyRQMeM7ewUcOZpS4vcPowX8DACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_13.jpg", "13Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-pZyLOp8Kw3k/XiaVY6ZIjUI/AAAAAAAAQDQ/whQiDPmc-YgSFtIZfbfkvCflTlJ2amrcwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_14.jpg", "14Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-DmI8hh7xGSU/XiaVctofoyI/AAAAAAAAQD8/0G1gNcv-RYIVSqJe9VYNB8pea6rUNrlUgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_15.jpg", "15Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-zznKrnS4Tmc/XiaVgpPF6OI/AAAAAAAAQEo/ga23Pss4e24tQ0hAXXnJnE5KVdWGH-9mgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_16.jpg", "16Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-JO2nm6dpVy8/XiaVjVb5jfI/AAAAAAAAQFM/OfS3G65d1BAB5jYePuwzRtqK58z9eDAKACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_17.jpg", "17Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-BnNZALksFAs/XiaVkB2wWJI/AAAAAAAAQFQ/lQZeH_hT-PAUid-yVtZBkvsOxOw0iMimgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_18.jpg", "18Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // These are assigned before MobileAds.initialize because adsload, reached from its
        // completion callback, reads both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, myListData);

        // The listener runs once initialization is done, logs every mediation adapter's
        // description and latency, then builds the ad-wrapped list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // The RecyclerView has no adapter before this call, so it shows nothing while
                // initialization is pending.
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

        // The native ad adapter wraps itemsAdapter using the ad unit id string resource, the
        // medium style and an interval of 2, and is what the RecyclerView is given.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();


        // Set Ad Adapter to RecyclerView Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * No active network, or one that is neither connected nor connecting, gives false. Otherwise a
     * connected or connecting mobile network gives true, else the Wi-Fi result is returned; with
     * both lookups null the answer is false even though a network is active.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (null != mobileCheck && mobileCheck.isConnectedOrConnecting())
                return true;
            return null != wifiCheck && wifiCheck.isConnectedOrConnecting();
        } else return false;
    }

    /**
     * Returns the builder without showing it; onCreate calls show. The title is a fixed literal
     * and the message is read from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        // The only button finishes the activity, so the user cannot stay on this screen from the
        // dialog.
        builder.setPositiveButton("Ok", (dialogInterface, i) -> finish());
        return builder;
    }
}
