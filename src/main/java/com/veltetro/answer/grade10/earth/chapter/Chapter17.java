/*
 * Shows one chapter as a vertical RecyclerView of image rows, with native ads added by a wrapping
 * adapter. onCreate sets the layout and shows a warning dialog when no Wi-Fi or mobile connection
 * is found. It then builds the SubjectData list and the ItemsAdapter, and starts the Mobile Ads
 * SDK. The SDK's completion callback logs each ad adapter's status and calls adsload, which
 * attaches the ad-wrapping adapter and a LinearLayoutManager to the RecyclerView. mRecyclerView
 * and itemsAdapter are the state passed from onCreate to that later callback.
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

public class Chapter17 extends AppCompatActivity {
    /**
     * Looked up in onCreate but used only later in adsload, from the SDK callback, so it must be
     * assigned before MobileAds.initialize is called.
     */
    private RecyclerView mRecyclerView;
    /**
     * adsload wraps this exact instance, so it has to be built in onCreate before ad
     * initialization can complete.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not end onCreate; the list and ad setup below still run behind it, and
        // the activity closes only when Ok is tapped.
        if(!isConnected(Chapter17.this))buildDialog(Chapter17.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Eleven rows: five that each pair a page image URL with a label such as "52Acf", then six
        // that share one image URL and the label "blank".
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-JfPJLq_QAKE/XiaVwzMF96I/AAAAAAAAQHo/N_Ox3klPcqQwyF0aIa88ZjbXcDAA1QhDwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_52.jpg","52Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-s_rT8oxDL5U/XiaVxIoxifI/AAAAAAAAQHs/lZuxyugT8AQpwxyf3AncmjLoaDVBOG-eACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_53.jpg","53Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-2EYDzgc159k/XiaVxoScjGI/AAAAAAAAQHw/DHUa6ZtnI9keWwKOlibjFxxOdZFeCQEoQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_54.jpg","54Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-u4kJzS2ebKk/XiaVx74jXCI/AAAAAAAAQH0/IBy1LLjAxUgGxYeM2C8SDrnvPNkWVgBFwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_55.jpg","55Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-iAcmDCBRKGg/XiaVyA222VI/AAAAAAAAQH4/sUC2oSTKbkImmW6Fi_NbXVKx0MeV5rZYgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_56.jpg","56Acf"));

        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        // The RecyclerView gets no adapter until this callback runs, so the list stays empty until
        // the Mobile Ads SDK finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per key in the status map, with the adapter's description
                // and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs after the logging loop, so ad setup and list display happen inside the
                // initialization callback rather than directly in onCreate.
                adsload();
            }
        });
    }
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Wraps itemsAdapter using the ad unit id from the Native_Advanced_ID string resource, an
        // ad item interval of 2 and the "medium" argument; the wrapper, not itemsAdapter itself,
        // becomes the RecyclerView's adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Add the Ad Adapter to the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // A default LinearLayoutManager lays the rows out in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network also reports connected or connecting. A null active network gives
     * false. An active network of another type, such as Ethernet, also gives false while Wi-Fi and
     * mobile are down. Null per-type info counts as not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }
    /**
     * Returns the builder without showing it, so the caller must call show(). The title is a fixed
     * string and the message comes from R.string.text. Ok calls finish() on this activity,
     * whatever Context is passed in.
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
