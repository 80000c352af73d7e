/*
 * Displays three page images of a chapter in a RecyclerView, followed by six rows sharing one
 * image, with native ads mixed in once the ads SDK has started. onCreate loads the layout, runs
 * isConnected and shows the buildDialog dialog if it fails, then builds the rows into an
 * ItemsAdapter. It then initializes MobileAds, whose completion callback logs adapter status and
 * calls adsload; adsload wraps the ItemsAdapter in an AdmobNativeAdAdapter and sets it, plus a
 * LinearLayoutManager, on the RecyclerView. The adapter and view fields are set before
 * initialization because that callback reads them.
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

public class Chapter10 extends AppCompatActivity {
    /**
     * Looked up in onCreate; it has no adapter or layout manager until adsload runs from the ads
     * completion callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * The row adapter built in onCreate, read by adsload; the RecyclerView only ever receives it
     * wrapped in the native ad adapter.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        
 // When offline, the dialog appears but onCreate keeps going, so the rows and the ads setup below
 // run anyway; only tapping Ok ends the screen.
 if (!isConnected(Chapter10.this)) buildDialog(Chapter10.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Nine rows in this order: images labelled 32Acf, 33Acf and 34Acf, then six rows that
        // reuse one image URL with the label blank.
        ArrayList<SubjectData> subArrayList = new ArrayList<>();
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-JvqJpbZXwV0/XiaVpP2u3CI/AAAAAAAAQGM/1-40v0dDPpoUKlOKr5hyrBINiy2VEf1jgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_32.jpg", "32Acf"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-Vkv3MXTnw3A/XiaVpWurH1I/AAAAAAAAQGU/NwM5tSDzNp8PCUHka77XCtJqmriBs3jjgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_33.jpg", "33Acf"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-6ExKHsLZl-A/XiaVqdNiX0I/AAAAAAAAQGY/99ToWPoA00MVvNvSyb7gnFyEsgIEyvTYgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_34.jpg", "34Acf"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);

        // Has to be set before MobileAds.initialize: the completion callback calls adsload, which
        // passes itemsAdapter to the ad builder.
        itemsAdapter = new ItemsAdapter(this, subArrayList);

        // On completion the callback writes one MyApp debug line per mediation adapter with its
        // name, description and latency, then calls adsload; without completion the RecyclerView
        // stays empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Get map of adapter status.
                Map<String, AdapterStatus> map = initializationStatus.getAdapterStatusMap();

                // Iterate through the status map.
                for (String adapter : map.keySet()) {
                    AdapterStatus status = map.get(adapter);

                    // Log the adapter status.
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapter, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }
    private void adsload(){
        // Initializes the SDK a second time with a listener that does nothing; the ad adapter
        // below is created right away rather than in that listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Wraps itemsAdapter with the ad unit ID from the Native_Advanced_ID string, the layout
        // name medium and an ad item interval of 2, then sets the result on the RecyclerView.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network is connected or connecting and the mobile or Wi-Fi
     * network is connected or connecting too. For example, airplane mode with no active network
     * gives false without checking types, and an active network with mobile and Wi-Fi both down
     * gives false as well.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;

    }
    /**
     * Creates, without showing, a dialog with a fixed title, the message from the text string
     * resource and one Ok button; onCreate calls show on it only when isConnected returns false.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes this chapter activity when Ok is tapped, the only way the dialog leaves
                // the screen, since no cancel or negative action is set.
                finish();

            }
        });



        return builder;

    }
}
