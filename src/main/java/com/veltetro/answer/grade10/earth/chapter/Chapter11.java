/*
 * Shows one chapter as a vertical list of page images with native ads between them, after a
 * network check. onCreate builds nine SubjectData entries, wraps them in an ItemsAdapter and
 * starts Mobile Ads initialization. Only when that completes does adsload put an
 * AdmobNativeAdAdapter around the list and attach it to the RecyclerView. When isConnected finds
 * neither Wi-Fi nor mobile up, the dialog from buildDialog is shown, but the list setup still
 * runs.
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

public class Chapter11 extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    /**
     * Read by adsload inside the initialization callback, so it has to be assigned before
     * MobileAds.initialize is called.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate; the list and ad setup below run whether or not the
        // device is online.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Three page entries followed by six that share one image URL and the label "blank", nine
        // items in all, shown in this order.
        ArrayList<SubjectData> array = new ArrayList<SubjectData>();
        array.add(new SubjectData("https://1.bp.blogspot.com/-JvqJpbZXwV0/XiaVpP2u3CI/AAAAAAAAQGM/1-40v0dDPpoUKlOKr5hyrBINiy2VEf1jgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_32.jpg","32Acf"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-Vkv3MXTnw3A/XiaVpWurH1I/AAAAAAAAQGU/NwM5tSDzNp8PCUHka77XCtJqmriBs3jjgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_33.jpg","33Acf"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-6ExKHsLZl-A/XiaVqdNiX0I/AAAAAAAAQGY/99ToWPoA00MVvNvSyb7gnFyEsgIEyvTYgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_34.jpg","34Acf"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Looked up after both setContentView calls, so it belongs to the layout actually on
        // screen.
        mRecyclerView =  findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this,array);

        // The RecyclerView gets no adapter until this listener runs, so the list stays empty until
        // the SDK reports completion.
        MobileAds.initialize(Chapter11.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line under tag "MyApp" per mediation adapter, giving its class
                // name, description and latency.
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

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener()  {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Passes the ad unit ID from R.string.Native_Advanced_ID, the "medium" style and an
        // interval of 2 to the builder; the wrapper, not itemsAdapter, is what the RecyclerView
        // shows.
        AdmobNativeAdAdapter  admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();




        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }



    /**
     * True only when an active network is connected or connecting and the Wi-Fi or mobile network
     * is too; an active network of another type with neither of those up gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            // Either lookup can be null when the device lacks that network type, hence the checks
            // before isConnectedOrConnecting.
            android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok finishes the activity, closing this chapter screen.
        builder.setPositiveButton("Ok", (dialog, which) -> finish());

        return builder;
    }
}
