/*
 * Displays a chapter's answer images in a RecyclerView, with native ad rows supplied by an
 * AdmobNativeAdAdapter wrapper. onCreate runs the connectivity check, shows a closing dialog if
 * the check fails, and prepares the item list and ItemsAdapter. It then starts Mobile Ads
 * initialization, whose completion callback runs adsload to install the wrapped adapter. The order
 * matters: the RecyclerView and ItemsAdapter fields must be assigned before that callback can
 * fire.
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
import java.util.List;
import java.util.Map;

public class Chapter15 extends AppCompatActivity {
    /**
     * Found in chapter_main during onCreate. Its adapter and layout manager are set later in
     * adsload, so it stays empty until initialization finishes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Used only as the inner adapter of the ad wrapper built in adsload.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Failing the check only shows the dialog. Everything after this still runs, and the
        // activity ends only if the user taps Ok.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // There are twelve entries in all: page images labelled 44Acf through 49Acf, then six
        // copies of the blank image with the label blank. ItemsAdapter receives them in this
        // order.
        List<SubjectData> itemsList = new ArrayList<>();
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-nToqSTG0rwg/XiaVuBFqROI/AAAAAAAAQHE/kgjPG-67XKUX_avbwqGibECIH1N9tQpJQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_44.jpg","44Acf"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-a3bbKkNCrgU/XiaVuXkiUPI/AAAAAAAAQHI/yX9KbXiiYNoHWdk7AvI-e69InSyjDfD9ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_45.jpg","45Acf"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-TTZSchEE8Ms/XiaVuoR4uHI/AAAAAAAAQHM/E65xfAhIFiApNzKBR-1SeAAhISfVe0r8gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_46.jpg","46Acf"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-6FeaR-dEHuw/XiaVu5H8wII/AAAAAAAAQHQ/eWa7WqVtZSA7WScidr9XDFvoL-kugYyUgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_47.jpg","47Acf"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-yUAyokIJQsY/XiaVvbhGFWI/AAAAAAAAQHU/BYTMB5-6TgwQ7EjAWkcIEV1K6fzfoT54wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_48.jpg","48Acf"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-xQr9m3AIm-4/XiaVviqKu6I/AAAAAAAAQHY/Gtr7nT9ub7UEbv6TY9ilt_ls7moLC-drgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_49.jpg","49Acf"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // These assignments precede MobileAds.initialize because the completion callback's call to
        // adsload uses both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,itemsList);

        // On completion, each adapter status is written to the debug log with tag MyApp, and
        // adsload then attaches the list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap =  initializationStatus.getAdapterStatusMap();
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
     * Wraps itemsAdapter with the native ad adapter and sets that wrapper and a
     * LinearLayoutManager on the RecyclerView. The initialization callback in onCreate is its only
     * caller.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The native ad unit id is read from the Native_Advanced_ID string resource. The layout
        // argument "medium" and an interval of 2 are handed to the builder.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // The RecyclerView talks only to the wrapper, which holds itemsAdapter inside it.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns false when there is no active network, or when the active one is neither connected
     * nor connecting. Otherwise it returns true only if the Wi-Fi or mobile network reports
     * connected or connecting. For example, an active network of another type with Wi-Fi and
     * mobile both down yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        if (activeInfo!=null && activeInfo.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile!=null && mobile.isConnectedOrConnecting())|| (wifi!=null && wifi.isConnectedOrConnecting())){
                return true;
            }else {
                return false;
            }
        }else{
            return false;
        }
    }
    /**
     * Gives back an unshown builder. The Ok button calls finish(). Because the builder is left
     * cancelable, other ways of dismissing the dialog keep the activity running.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a literal string. The body comes from the text resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        return builder;
    }
}
