/*
 * Presents a chapter as a scrolling column of remote page images, with native ads placed among
 * them by a wrapping adapter. onCreate sets the content view, uses isConnected to test the
 * network, and shows buildDialog's dialog when offline; that dialog's button finishes the
 * activity. It then fills a SubjectData list and wraps it in an ItemsAdapter. After MobileAds
 * signals initialization complete, the callback logs each adapter status and calls adsload, which
 * installs an AdmobNativeAdAdapter around itemsAdapter together with a LinearLayoutManager. The
 * RecyclerView has no adapter before that callback.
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

/**
 * The two view-related fields are filled in onCreate and consumed by adsload, which runs later
 * from an asynchronous callback.
 */
public class Chapter20 extends AppCompatActivity {
    /**
     * Found in onCreate; it receives an adapter and layout manager only when adsload runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter over the page list; it is never set on the RecyclerView directly, only
     * through the ad wrapper built in adsload.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Sequence matters here: layout first so findViewById works, then the list and adapter, and
     * only then ad initialization, whose callback uses both fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Being offline does not stop the method: the dialog appears while the list and adapters
        // are still built and ad initialization still starts.
        if (!isConnected(Chapter20.this)) buildDialog(Chapter20.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // for image list url
        ArrayList<SubjectData> list = new ArrayList<>();

        //---------------For imag url---------

        {
            // Fifteen entries in display order: nine page images labelled "58Acf" through "66Acf",
            // each with its own URL.
            list.add(new SubjectData("https://1.bp.blogspot.com/-pYDcD2i6Cy0/XiaVy32s5aI/AAAAAAAAQIA/4XDNhUyYI_EIb941ht4D1lEXX9_BxNqzQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_58.jpg", "58Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-X1aZt7q7tZ4/XiaVzX4_Q8I/AAAAAAAAQIE/6jiABSLzokUjFogGdJ1AMk7QwbR9I8FagCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_59.jpg", "59Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-zsSBCoTesGE/XiaVz-amSgI/AAAAAAAAQIM/dk8OyrtSPXMZ_9s_QRV8hQqrtZEHF2FuACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_60.jpg", "60Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-WvPsma7LTeU/XiaV0YIYJYI/AAAAAAAAQIQ/h5NNb4MV3mYAC19nB_j9iVkHk8cq93TFwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_61.jpg", "61Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-RjEPYzi8Mew/XiaV07fuVjI/AAAAAAAAQIU/2ETuFvAjvKsbSjemVuJCJMH1uDNWQMi7QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_62.jpg", "62Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-3sAk9E479so/XiaV1YXCNoI/AAAAAAAAQIY/_olZrAuM0w8uYPQyD0Un5BDCOUaymF9jACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_63.jpg", "63Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-65dnc5nQJ-U/XiaV1hNAu0I/AAAAAAAAQIc/iKk3ozm61vM8vBclRE9TI6lLwIWHsKufgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_64.jpg", "64Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-P95XoSn2VFE/XiaV14t9_bI/AAAAAAAAQIg/Ux-7PetuZuoJ6xLRZ9xIy70miNKNB5HIACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_65.jpg", "65Acf"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-fmk_EwxmCaA/XiaV2aHrIJI/AAAAAAAAQIk/vVPugZOYGDAXVq295u-FbHLyXe9hTkmYwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_66.jpg", "66Acf"));
            // The last six entries reuse one image URL, each labelled "blank".
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));



        }

        // Here, we are finding its id from the layout file.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Here, we are passing the list into the adapter class.
        itemsAdapter = new ItemsAdapter(Chapter20.this, list);
        // Completion is reported asynchronously; by then mRecyclerView and itemsAdapter are
        // assigned, which adsload needs because it dereferences both.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The status map is keyed by adapter class name; an empty map just skips the
                // logging loop and still reaches adsload.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs one line per adapter under the tag "MyApp", with the description and
                    // the latency as an integer.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // This call is the only place the list gets its adapter, so the page images appear
                // only after initialization completes.
                adsload();
            }
        });
    }

    /**
     * Wraps the content adapter with native ads and installs it on the list; it is reached from
     * the onCreate initialization callback.
     */
    private void adsload() {
        // This initialize call's callback does nothing, and the code below runs right away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Builder inputs: the native ad unit ID from resources, itemsAdapter, the layout name
        // "medium", and an ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                .adItemInterval(2)
                .build();

        // RecyclerView Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Vertical linear layout, so images and ads stack in one scrolling column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Checks for an active network that is connected or connecting, then requires Wi-Fi or mobile
     * to report the same. For example, no active network gives false, and an active Wi-Fi link
     * gives true.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // May be null when the device has no active network, which the next check treats as
        // offline.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
        {
            // Both per-type lookups can return null on devices without that network type, so each
            // is null-checked before use.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // True if either type is connected or connecting; only one of the two needs to pass.
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
            {
                return true;
            }
            else return false;
        }
        else
            return false;
    }

    /**
     * Helps to show the AlertDialog, when no Internet connectivity.
     * */
    public AlertDialog.Builder buildDialog(Context c)
    {
        // The builder is tied to the given context, while the message text is read from this
        // activity's resources.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // The only button is Ok, and it calls finish() on this activity.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // The dialog is not shown here; onCreate calls show() on the returned builder.
        return builder;
    }
}
