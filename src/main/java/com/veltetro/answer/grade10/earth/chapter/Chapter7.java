/*
 * Shows a fixed list of page images in a RecyclerView, with native ads mixed in by
 * AdmobNativeAdAdapter. onCreate first checks connectivity through isConnected; if that fails, it
 * shows the dialog from buildDialog, whose only button closes the screen. It then builds the item
 * list and ItemsAdapter, stores both in fields, and starts Mobile Ads initialization. adsload runs
 * from that completion callback and wraps itemsAdapter in the ad adapter, so both fields must
 * already be set when initialization finishes.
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

public class Chapter7 extends AppCompatActivity {
    /**
     * Found in onCreate, but given its adapter and layout manager only in adsload, so it shows
     * nothing until ad initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter that adsload wraps; it is never attached to the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set content view to main activity layout
        setContentView(R.layout.chapter_main);

        // When offline, the dialog is shown, but onCreate keeps going and still builds the list
        // and starts ad initialization below.
        if (!isConnected(Chapter7.this))
            buildDialog(Chapter7.this).show();
        else setContentView(R.layout.chapter_main);


        // Ten entries, each an image address paired with a label: four page images followed by six
        // entries that reuse one blank image labelled "blank".
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-BUc76yh9o7o/XiaVmdYe8UI/AAAAAAAAQFw/wx6Ls-PityIZ_9mIgzDYKjlkEFx0ggQaQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_25.jpg", "25Acf"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-pjNDlw3G6L4/XiaVnM7UnEI/AAAAAAAAQF0/YXZ7ii8ZwP82a7sK92lIk1L3pgGeKkgfACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_26.jpg", "26Acf"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-4pa1F0FZuV8/XiaVm0qzQeI/AAAAAAAAQF4/u_4ORnXOh30-CGO0siRSJbCkG_q0z7PXQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_27.jpg", "27Acf"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-P8aQ_GnV4dQ/XiaVnX8svkI/AAAAAAAAQF8/Abu8RmAH-hcZ-T80YIgEbNOxVJJO6GyhwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_28.jpg", "28Acf"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both fields are assigned before initialization starts, so the completion callback that
        // calls adsload finds them set.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);
        // The completion listener logs each mediation adapter's status and then calls adsload; no
        // adapter is attached before this callback runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter under the tag MyApp, such as "Adapter
                    // name: X, Description: Y, Latency: N", where N is the integer from
                    // getLatency.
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

        // Builds the wrapping adapter from the ad unit id in the Native_Advanced_ID string
        // resource, itemsAdapter as the content source, the style string "medium" and an interval
        // of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager built with only a context lays the items out in one vertical
        // column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is itself connected or connecting; every other case gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            if (info.isConnectedOrConnecting()) {
                // getNetworkInfo may return null for a network type the device lacks, hence the
                // null checks on both results.
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Example: an active Ethernet link passes the check above but fails here, because
                // neither Wi-Fi nor mobile is connecting, so the result is false.
                if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else
                return false;
        }
        // Reached when there is no active network at all, as in airplane mode.
        return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to call show(); the title
     * is a fixed literal and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Tapping Ok calls finish(), which closes this screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });


        return builder;
    }
}
