/*
 * Lists the pages of one chapter as images in a RecyclerView with native ads mixed in, and warns
 * when there is no network. onCreate fills ten SubjectData entries and an ItemsAdapter, then
 * starts Mobile Ads initialization. Its completion callback calls adsload, which wraps that
 * adapter in an AdmobNativeAdAdapter and attaches it with a vertical layout manager. The two
 * fields carry the view and adapter from onCreate into that later callback. isConnected decides
 * whether buildDialog's dialog appears, and the dialog's only button closes the activity.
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

public class Chapter12 extends AppCompatActivity {

    /**
     * Given its adapter and layout manager only in adsload, after ad initialization, not in
     * onCreate.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // Showing the dialog leaves onCreate running; everything below is set up even while
        // offline.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Four page entries then six entries labelled "blank" with the same image URL, ten in all,
        // kept in list order.
        ArrayList<SubjectData> array = new ArrayList<SubjectData>();
        array.add(new SubjectData("https://1.bp.blogspot.com/-7gwUKfBKfFo/XiaVqbRWHlI/AAAAAAAAQGc/8pS1cuj_W00gfBXOXZWNLDWo0Qg0NFSYQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_35.jpg","35Acf"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-7pTnubRWVtQ/XiaVqkRm7WI/AAAAAAAAQGg/gZ6CHx5XqzkUnsuM3bs6RLL-lKUe9y0uQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_36.jpg","36Acf"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-w1FgAI-yA0s/XiaVrdK-eGI/AAAAAAAAQGk/tvjKcIieg8IyRwDHXRSHLsGqxi_d2UjzgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_37.jpg","37Acf"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-INmZRgBq_Tw/XiaVrkj2arI/AAAAAAAAQGo/jqhJuLq-k38LFGVve2qKUZX7RqYd58mKgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_38.jpg","38Acf"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        array.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        mRecyclerView =  findViewById(R.id.recycler_view);

        // Created before initialization starts, because the completion callback reaches this field
        // through adsload.
        itemsAdapter = new ItemsAdapter(this,array);

        // Asynchronous: onInitializationComplete runs later and only then calls adsload, so the
        // list appears once the SDK is ready.
        MobileAds.initialize(Chapter12.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each adapter's class name, description and latency under tag "MyApp".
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
        // Another initialization call with an empty listener; nothing after it waits for its
        // completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener()  {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Wraps itemsAdapter with the native ad unit ID from R.string.Native_Advanced_ID, style
        // "medium" and an ad item interval of 2.
        AdmobNativeAdAdapter  admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();




        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A default LinearLayoutManager gives one vertical, scrolling column of rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }



    /**
     * Needs both checks to pass: an active network that is connected or connecting, then a Wi-Fi
     * or mobile network in the same state; a null active network returns false at once.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // A null result for either type counts as not connected rather than failing.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Builds but does not show the dialog; onCreate calls show() on it straight away.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The message comes from R.string.text, while the title is the literal set above.
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", (dialog, which) -> finish());

        return builder;
    }
}
