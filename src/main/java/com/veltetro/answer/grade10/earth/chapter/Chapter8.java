/*
 * Displays a fixed list of page images in a RecyclerView, with native ads inserted by
 * AdmobNativeAdAdapter. onCreate tests connectivity with isConnected and, when offline, shows the
 * dialog from buildDialog, whose single button finishes the activity. It then fills ItemsAdapter
 * with the list, keeps the adapter and the view in fields, and starts Mobile Ads initialization.
 * The completion callback calls adsload, which reads both fields to wrap the content adapter and
 * attach it, so they must be assigned before initialization finishes.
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

public class Chapter8 extends AppCompatActivity {
    /**
     * Located in onCreate, but it receives an adapter and layout manager only inside adsload, so
     * it stays blank until the ad SDK reports completion.
     */
    private RecyclerView mRecyclerView;
    /**
     * Source adapter that adsload hands to the ad adapter builder; it is not set on the view
     * directly.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set content view to main activity layout
        setContentView(R.layout.chapter_main);

        // The offline branch only shows the dialog; the rest of onCreate still runs, including
        // list setup and ad initialization.
        if (!isConnected(Chapter8.this))
            buildDialog(Chapter8.this).show();
        else setContentView(R.layout.chapter_main);

        // Ten entries of image address plus label: four page images, then six copies of the same
        // blank image labelled "blank".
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

        // Assigned before MobileAds.initialize, so adsload, called from its callback, sees
        // non-null fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // The callback first logs each mediation adapter's status, then calls adsload; the list is
        // attached only from here.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // One debug line per adapter under the tag MyApp, giving its name, description
                    // and the integer latency.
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

        // The ad adapter is built from the Native_Advanced_ID string resource, itemsAdapter as
        // content, the style string "medium" and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The single-argument LinearLayoutManager stacks the items vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if an active network exists and is connected or connecting, and the Wi-Fi or the
     * mobile network is too; any other combination yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            if (info.isConnectedOrConnecting()) {
                // Either lookup may return null when the device has no such network type, so both
                // results are null-checked before use.
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Example: a device online only through Ethernet has an active connection, yet
                // neither Wi-Fi nor mobile is connecting here, so isConnected returns false.
                if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else
                return false;
        }
        // Reached when no active network is reported at all.
        return false;
    }

    /**
     * Hands back the builder so the caller shows it; the title is a fixed literal and the message
     * comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok calls finish(), closing the activity.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });


        return builder;
    }
}
