/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate sets the
 * layout, shows a warning dialog when neither mobile data nor Wi-Fi is connected, and builds a
 * fixed list of SubjectData entries wrapped in an ItemsAdapter. The list is attached to the
 * RecyclerView only inside adsload, which runs from the Mobile Ads initialization callback, so the
 * screen shows no entries until that SDK reports completion. The two fields carry the view and the
 * adapter from onCreate to that later callback.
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

public class Chapter43 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read in adsload, so both must be set before the Mobile Ads callback
     * fires.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate: the list and ad setup below still run while it is
        // showing, and only its Ok button ends the activity.
        if (!isConnected(Chapter43.this)) buildDialog(Chapter43.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Five page entries, each with its own image address and label, then six entries that
        // share one image address and the label blank, in the order the list shows them.
        ArrayList<SubjectData> myListData = new ArrayList<>();


        myListData.add(new SubjectData("https://1.bp.blogspot.com/-7MiQv5wHyAQ/XiaVhw55VcI/AAAAAAAAQE4/hE_2B4LOa4guD5QerDdeLknDRfPOkCj2gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_163.jpg", "163Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-t9OzK1PO5l4/XiaViC6vdsI/AAAAAAAAQE8/87mYJIc09zILbfIePQQMw2Bu2OqUqpX2wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_164.jpg", "164Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-_va7pq9Nwqo/XiaVipTz0zI/AAAAAAAAQFA/-7P4nNuGBtETjAqM4EcJ3bR8BlyJPOy3ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_165.jpg", "165Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-wlgr8y2jw84/XiaVjLk7mqI/AAAAAAAAQFE/-Png5cMj3I8BWZakTX9j95OAqmQNKNBNQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_166.jpg", "166Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-2ZG6AJFPaCE/XiaVjDSapRI/AAAAAAAAQFI/S5rGaJGZs1kO7VWJSa7jtGCw4ZP1921YwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_167.jpg", "167Acf"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        myListData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Both assignments come before MobileAds.initialize because its completion callback calls
        // adsload, which reads these fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, myListData);

        // Initialization finishes asynchronously; the callback logs the state of each mediation
        // adapter and then attaches the list.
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

                // Only here does the RecyclerView get an adapter, so nothing is listed until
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
        });

        // Wraps itemsAdapter with the ad unit id from resources, the medium style and an interval
        // of 2; the RecyclerView gets this wrapper, not itemsAdapter itself.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();


        // Set Ad Adapter to RecyclerView Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Returns false when there is no active network or it is neither connected nor connecting.
     * Otherwise mobile data connected or connecting gives true, and failing that the Wi-Fi state
     * decides, so an active network for which both lookups return null gives false.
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
     * Only builds the dialog; the caller must call show. The title is a fixed literal and the
     * message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        // Ok finishes the activity, so closing the warning also leaves the chapter screen.
        builder.setPositiveButton("Ok", (dialogInterface, i) -> finish());
        return builder;
    }
}
