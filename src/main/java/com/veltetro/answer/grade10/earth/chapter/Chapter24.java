/*
 * Shows one chapter as a vertical list of image pages, wrapped in a native-ad adapter once the
 * Mobile Ads SDK reports that it has started. onCreate checks connectivity with isConnected and,
 * when that fails, shows the dialog from buildDialog, whose button closes the screen; the list
 * setup below runs either way. It builds the page data, stores the RecyclerView and ItemsAdapter
 * in fields, then starts the SDK. The completion callback logs each adapter's state and calls
 * adsload, which reads those two fields, so both must be set before initialization starts.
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

public class Chapter24 extends AppCompatActivity {
    /**
     * Looked up in onCreate and read later in adsload, which runs from the SDK's asynchronous
     * callback; until then the list has no adapter attached.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter over the page list; adsload wraps it in the ad adapter instead of setting it
     * on the list directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When the check fails the dialog is shown but onCreate does not return, so data building
        // and SDK start below still run behind it.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Adding items here
        ArrayList<SubjectData> data = new ArrayList<>();

        // Insertion order is display order: seven labelled pages, then five entries repeating one
        // image with the label blank, twelve in total.
        data.add(new SubjectData("https://1.bp.blogspot.com/-r73VSiClwqQ/XiaV7pfcKPI/AAAAAAAAQJg/HDbDrnIRIjU07Xd_mNr2l5jhmqrBaprKQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_80.jpg","80Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-wkhq9XE4Wa0/XiaV8HxVDxI/AAAAAAAAQJo/vxt5WnZXX8s_BZt806pE7QN15JdRdP-AwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_81.jpg","81Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-3dxja5IHZrc/XiaV8tPWhGI/AAAAAAAAQJs/jLSrhcpA8KI430QyAUdThQpPHXNsGrEcACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_82.jpg","82Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-SdSeN475J-8/XiaV81cP6PI/AAAAAAAAQJw/n4vVsgNyjm0b65wK007_MA45_3bQoEuoQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_83.jpg","83Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-En-kQGbB76Y/XiaV9JwUwNI/AAAAAAAAQJ0/sWhLfOCTA1wYHgBn4J_XZp9HhVyz0JDiQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_84.jpg","84Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KH2x1liy_D0/XiaV9odPfdI/AAAAAAAAQJ4/jxbOSqXM5Yo-L-eeQ6f8cuyPpUugTOd9gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_85.jpg","85Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-2RNw00zoguw/XiaV93cQf7I/AAAAAAAAQJ8/ljUy3yeMb5wgu_hnJzZ3W2b70u9EvkvRwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_86.jpg","86Acf"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        // Started only after both fields above are assigned, because the completion callback
        // reaches adsload, which dereferences them.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Debug log of each mediation adapter's description and latency, read from the
                    // status map keyed by adapter class name.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The ad-wrapped adapter is attached only here, so the list stays empty until the
                // SDK reports completion.
                adsload();
            }
        });

    }

    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        }); // To initialize Admob
        // Builds the wrapper from the ad unit id in string resources, the content adapter, a
        // medium style and an interval of 2 given to the builder.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the native ad adapter on the RecyclerView.

        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LinearLayoutManager with default orientation and no reverse layout to the RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile entry also is; an active network with neither Wi-Fi nor mobile connected
     * yields false. A null result from either lookup counts as not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting());
        }
        return false;
    }

    /**
     * Returns the builder unshown so the caller decides when to display it; the title is a fixed
     * literal, the message a string resource, and Ok finishes this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }

}
