/*
 * Shows one chapter's answer pages as a scrolling list with native ads mixed in. onCreate checks
 * connectivity with isConnected and, when offline, shows the dialog from buildDialog. It then
 * builds a fixed list of image entries and an ItemsAdapter over them, and starts Mobile Ads
 * initialization. Only when that initialization completes does adsload wrap the ItemsAdapter in an
 * AdmobNativeAdAdapter and attach it to the RecyclerView. Both fields are filled in onCreate
 * before initialization starts, so adsload can rely on them being set.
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

public class Chapter14 extends AppCompatActivity {
    /**
     * Assigned in onCreate from the chapter_main layout. It gets its adapter and layout manager
     * only in adsload, so it shows no rows until ads initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter's entries. It is never attached to the RecyclerView directly; adsload
     * hands it to the ad wrapper.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog does not stop this method. The list is still built and ad
        // initialization still starts, and the activity closes only when the user taps Ok.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Six page images, labelled 44Acf to 49Acf in order, are followed by six identical entries
        // that share the blank image and label. The order here is the row order given to
        // ItemsAdapter.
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

        // Both fields must be set before MobileAds.initialize is called, because its callback runs
        // adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,itemsList);

        // The callback writes one debug line per adapter status under the tag MyApp, giving its
        // name, description and latency. It then calls adsload.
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
     * Builds the ad wrapper around itemsAdapter and installs it, with a vertical
     * LinearLayoutManager, on the RecyclerView. It is reached only from the initialization
     * callback in onCreate.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The ad unit id comes from the Native_Advanced_ID string resource. The "medium" argument
        // and an ad item interval of 2 go to the builder as given.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // The wrapper, not itemsAdapter, becomes the RecyclerView's adapter, so the chapter
        // entries reach the screen only through it.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network exists that is connected or connecting and, in
     * addition, the Wi-Fi or mobile network is connected or connecting. A missing active network
     * gives false. An active network of another type alone, such as Ethernet with Wi-Fi and mobile
     * both down, also gives false.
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
     * Returns the builder without showing it; onCreate calls show(). Tapping Ok finishes the
     * activity. Dismissing the dialog another way, such as a back press while the builder keeps
     * its default cancelable setting, leaves the activity open.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed literal. The message comes from the text string resource.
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
