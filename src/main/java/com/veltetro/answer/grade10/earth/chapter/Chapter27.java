/*
 * Shows one chapter as a vertical list of fourteen rows, seven page images followed by seven rows
 * that reuse one blank image, with native ads mixed in. onCreate sets the layout and calls
 * isConnected. When there is no connection it shows the dialog from buildDialog, whose button
 * finishes the activity, and it builds ItemsAdapter from the rows either way. Mobile Ads
 * initialization is started next. Its callback logs each ad adapter's status and then calls
 * adsload, which reads both fields to attach an ad-wrapping adapter and a linear layout manager.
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

public class Chapter27 extends AppCompatActivity {

    /**
     * Gets its adapter only in adsload, after initialization completes, so the list is empty until
     * then.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate before MobileAds.initialize, since the callback path through adsload
     * wraps it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set unconditionally so findViewById below works even when the offline dialog branch is
        // taken.
        setContentView(R.layout.chapter_main);

        // The dialog does not block the rest of onCreate; the remaining setup runs whether or not
        // the device is online.
        if (!isConnected(Chapter27.this)) {
            buildDialog(Chapter27.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Rows display in the order added: seven labelled page images, then seven entries that
        // share the blank image and label.
        ArrayList<SubjectData> items =  new ArrayList<SubjectData>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-rwT8jqkMsCc/XiaVKupGcvI/AAAAAAAAQAo/w8k-Q66bkTYxp4ReujdQVvxk2LfjDpoSgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_101.jpg", "101Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-tEfaWAxm6Lg/XiaVLGDTcuI/AAAAAAAAQAs/9c5risMgh80mY9FJoE7Z2kU79V23WyQGACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_102.jpg", "102Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-xApmbAzh9m0/XiaVLpcQ81I/AAAAAAAAQAw/Pv7SJ_tuGp8VteihsLu4EYnsY6-NMnHAgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_103.jpg", "103Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-53ZPRX92T08/XiaVLrWZcXI/AAAAAAAAQA0/B8b-5Igraa8X-o0M94fk9GqfLE4VSRtOwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_104.jpg", "104Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-tkSoEprwNBk/XiaVMNnyndI/AAAAAAAAQA4/NhrPnOwk0tkE56OV0ucMFyFGV9z5GKwEQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_105.jpg", "105Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-eTpHkIj7YvI/XiaVMgEEi9I/AAAAAAAAQA8/BOJyFOBR44wKExGP3Abx0mOqpJyCxIAogCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_106.jpg", "106Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-30LNQ1-ylH0/XiaVM_vFBtI/AAAAAAAAQBA/SN5DQX172wIDUObposmH0I38_2KcNbQOgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_107.jpg", "107Acf"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        //Get a reference to recyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Not attached to the RecyclerView here; adsload uses it as the content adapter inside the
        // ad adapter.
        itemsAdapter = new ItemsAdapter(Chapter27.this,items);

        // The completion callback runs asynchronously, and adsload is deferred until it fires.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One debug line per ad adapter, giving its name, description and latency.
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

    /**
     * Reached only from the initialization callback. It builds the native ad adapter from the
     * resource ad unit ID, itemsAdapter, the medium layout name and an interval of 2. That adapter
     * is set on the RecyclerView together with a vertical LinearLayoutManager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus
                                                         initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter27.this));
    }

    //check connection
    public boolean isConnected(Context context) {
        // True needs the active network connected or connecting, plus Wi-Fi or mobile connected or
        // connecting; && groups before ||. With mobile connecting and Wi-Fi null the result is
        // true. Any other transport without Wi-Fi or mobile gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting();
        }
        return false;
    }
    /**
     * Gives back an unshown builder; the title is a fixed string and the message is the text
     * string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        // Ok calls finish, so the only way past the offline dialog is leaving this screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
