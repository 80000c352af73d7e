/*
 * Displays one chapter's page images in a RecyclerView, mixed with native ads, and first warns the
 * user when the device has no network link. onCreate inflates the layout and calls isConnected; if
 * that returns false, buildDialog's dialog is shown, and its Ok button finishes the activity. The
 * entry list is built either way and handed to ItemsAdapter. The ad SDK's initialization
 * completion callback logs each mediation adapter's status and then runs adsload. adsload wraps
 * ItemsAdapter in AdmobNativeAdAdapter and attaches it with a vertical layout manager, so the list
 * is populated only once that callback has fired.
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

public class Chapter4 extends AppCompatActivity {
    /**
     * Found in onCreate; adsload later gives it the ad-wrapping adapter and a LinearLayoutManager.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate before MobileAds.initialize, so the asynchronous callback finds it
     * already set when it calls adsload.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.chapter_main);

        // No return follows the dialog, so list building and ad initialization continue while the
        // dialog is visible; the activity closes only through the Ok button.
        if (!isConnected(Chapter4.this)) buildDialog(Chapter4.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Thirteen entries: seven page images in order, then six trailing entries labeled "blank"
        // that share one image URL.
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-nNm09lSWWkQ/XiaVzdsRW6I/AAAAAAAAQII/FxrndLHNKmsNyIw0YFIEBBEswYO_mcT_gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_6.jpg", "6Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-WR0GrMmnoqs/XiaV3lZoyAI/AAAAAAAAQIw/Va3jCDY2_OcwNh0UJl96E6w689U1cnyQACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_7.jpg", "7Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-UhmR2D_v_mk/XiaV7vzeGgI/AAAAAAAAQJk/4cmlxz4GKwA0SujLp15IJlSXVIsO_4d1ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_8.jpg", "8Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-5rAsizKGXNE/XiaV_DkIZPI/AAAAAAAAQKM/_OsLCJrxAhUrQONU2KM6ztjAJEKFVsctQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_9.jpg", "9Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-GxkxbZOiNSw/XiaVJ9BIqPI/AAAAAAAAQAc/GOj260r_wlcftkWDfL4_yAsNG1hFdzjFACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_10.jpg", "10Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-j7ZbB_11BYk/XiaVNiNT0HI/AAAAAAAAQBM/cHG7o1tqhzAKWWaXxLsFcmJNuvzyaAH-QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_11.jpg", "11Acf"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-xa7FVGbebKU/XiaVQyaxSdI/AAAAAAAAQB4/vkrqw55hOcQ1V9tXAwAUbNHKw_QJniHKACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_12.jpg", "12Acf"));
        // These six blank rows use an identical URL, yet each one is added as its own list item,
        // so each takes a row in the list.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));



        // Runs after both setContentView calls, so the lookup targets the view in the layout that
        // is currently shown.
        mRecyclerView = findViewById(R.id.recycler_view);
        // ItemsAdapter receives this activity and the thirteen-entry list; it is not yet attached
        // to the RecyclerView here.
        itemsAdapter = new ItemsAdapter(this, subjectData);
        // Initialization finishes asynchronously, and the listener runs after onCreate has already
        // returned.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Maps each adapter class name to its status; the loop only logs these entries and
                // changes nothing.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter with its name, description and latency
                    // under the "MyApp" tag.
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
     * Helper method for loading ads
     */
    private void adsload() {

        // Its completion listener is empty, so the adapter setup below runs immediately instead of
        // waiting on this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });


        // Builds the wrapper from the native ad unit ID string resource, the itemsAdapter content,
        // the "medium" argument and an interval of 2. The RecyclerView gets this wrapper, not
        // itemsAdapter directly.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // A LinearLayoutManager gives the default vertical single-column list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }




    /**
     * Returns true only if an active network exists and is connected or connecting, and either the
     * mobile or the Wi-Fi network is also connected or connecting. For example, a connected active
     * network of some other type, with no mobile or Wi-Fi network, returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network means no network at all, so the method falls through to false.
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Mobile is tested first; only when it is missing or down does the Wi-Fi state
                // decide the result.
                if (null != mobileNetwork && mobileNetwork.isConnectedOrConnecting())
                    return true;
                else return null != wifiNetwork && wifiNetwork.isConnectedOrConnecting();

            } else
                return false;
        }
        return false;
    }

    /**
     * Builds the no-connection dialog from a fixed title and the R.string.text message, and
     * returns the builder so the caller chooses when to show it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity when the user acknowledges the dialog.
                finish();
            }
        });

        return builder;
    }
}
