/*
 * Shows one chapter's fixed list of images in a RecyclerView, with native ads mixed into it.
 * onCreate checks connectivity with isConnected, and when offline it shows the dialog from
 * buildDialog; the rest of setup runs either way. It then fills a SubjectData list and wraps it in
 * an ItemsAdapter kept in a field. The RecyclerView gets no adapter until the Mobile Ads SDK
 * reports that initialization is complete. At that point adsload wraps itemsAdapter in an
 * AdmobNativeAdAdapter and attaches it with a LinearLayoutManager.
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

public class Chapter22 extends AppCompatActivity {
    /**
     * Looked up in onCreate, but it gets its adapter and layout manager only in adsload, so it
     * stays empty until the SDK callback runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Carries the plain adapter from onCreate to adsload, which relies on onCreate having assigned
     * it before the SDK callback fires.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate: the list and ads setup below still run, and
        // the screen closes only when the dialog's button is pressed.
        if (!isConnected(Chapter22.this)) buildDialog(Chapter22.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries are added in display order, and the adapter receives exactly this order.
        ArrayList<SubjectData> list = new ArrayList<>();
        // Eight entries with their own image URLs and labels come first, followed by six entries
        // that share one URL and the label "blank".
        list.add(new SubjectData("https://1.bp.blogspot.com/-H6okhNlEJFQ/XiaV42rpctI/AAAAAAAAQJA/9YJ8aLE5p8Q9P2ENMHEwmRlWn7bQYwDxgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_72.jpg",
                "72Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-K9jjmR3tgFM/XiaV5KqAscI/AAAAAAAAQJE/z7DrZMYYjTY8z9Ot3EuRi6TOf55czOOYwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_73.jpg",
                "73Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-G0ZN0KCOgP4/XiaV5Oyp82I/AAAAAAAAQJI/VA3dlNKy7o0AKbrZ9U1IkCrMn4V137DGwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_74.jpg",
                "74Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-cBcu6L-9vmE/XiaV5t9M46I/AAAAAAAAQJM/hTdvALIPIIcRQ7EZz7OILexlihl1YLaOQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_75.jpg",
                "75Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-jpd7CYRLkik/XiaV6JNknrI/AAAAAAAAQJQ/-_JQBxdDp4g0BBOmpxWs0JhcIRuAEaPfwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_76.jpg",
                "76Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-HY1j4Q8-KAs/XiaV6Iq41dI/AAAAAAAAQJU/fm-ky10bPuIhBGGxpxT5vjxH25IL8yERgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_77.jpg",
                "77Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-LpWh5jAgXCg/XiaV6q-oHJI/AAAAAAAAQJY/CJiXM3nZFhIhbVYUI8YWhaFs_JJilYBowCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_78.jpg",
                "78Acf"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-QGivlF-CDB4/XiaV7InX6OI/AAAAAAAAQJc/HCjKVDx0Fu4pvivLxDgRdyYsDm4a0pKbQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_79.jpg",
                "79Acf"));
        // The six "blank" entries are separate objects with equal contents, bringing the list to
        // fourteen items.
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));


        // findViewById returns null if chapter_main has no view with this id, and adsload would
        // then throw on setAdapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter22.this, list);
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(Chapter22.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each adapter's name, description and latency; this is diagnostic only and
                // does not change what is shown.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });

    }

    private void adsload() {
        // Initialize the Google Mobile Ads SDK Ad loading will occur in the RecyclerView adapter


        MobileAds.initialize(Chapter22.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The AdmobNativeAdAdapter adds Google Native ads to the existing RecyclerView, based
        // on the parameters provided to its Builder.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The AdmobNativeAdAdapter wraps the original adapter, so it is set as
        // the adapter of the RecyclerView instead of the original one.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out no rows without a layout manager, so this call is needed even
        // though the adapter is already set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter22.this));
    }

    /**
     * Returns true only when the active network is connected or connecting and the Wi-Fi or mobile
     * network reports the same. Example: with no active network, netInfo is null and the result is
     * false without querying either type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either type is enough; an active network that is neither Wi-Fi nor mobile yields
            // false here.
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else
            return false;
    }

    /**
     * Returns the configured builder rather than a shown dialog, so the caller must call show();
     * the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button's only effect is finish(), which leaves this screen instead of
                // checking the connection again.
                finish();

            }
        });

        return builder;
    }
}
