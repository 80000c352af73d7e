/*
 * Shows one chapter as a scrolling list of page images, with native ads mixed in once the mobile
 * ads SDK has started. onCreate sets the layout and warns when no Wi-Fi or mobile network is up.
 * It then builds a fixed item list and an ItemsAdapter over it. The list gets an adapter only
 * inside the ads initialization callback, where adsload wraps itemsAdapter in an
 * AdmobNativeAdAdapter and attaches it.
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

public class Chapter32 extends AppCompatActivity {

    /**
     * Given its adapter and layout manager only in adsload, so it shows nothing until ads
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * adsload reads this field, so it must be assigned before MobileAds.initialize is called.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog does not stop onCreate, so the list and ad setup below still run;
        // only the dialog's Ok button closes the screen.
        if (!isConnected(Chapter32.this)) buildDialog(Chapter32.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        String url = "https://1.bp.blogspot.com/-aowfTR1lPws/XiaVUpKbyaI/AAAAAAAAQCc/XlS07bvYKugeSgzVpMPHGNrE-b8sV4yoQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_128.jpg";
        String url1 = "https://1.bp.blogspot.com/-Jf87WrjdNSo/XiaVUyZyHyI/AAAAAAAAQCg/RBR1iXhNn_gen2Jj8hvUk8OP643RIXEUACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_129.jpg";
        String url2 = "https://1.bp.blogspot.com/-QYfH7LpFAyQ/XiaVVSjNVDI/AAAAAAAAQCo/1X3aMDYNhWgxT5GFWw2MkBx92rVzU3E2wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_130.jpg";
        String url3 = "https://1.bp.blogspot.com/-052SKjneIJo/XiaVWG-AGII/AAAAAAAAQCs/O-_LEqpo1Ow5dz8IZ_lTs0Chg22m47vgQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_131.jpg";
        String url4 = "https://1.bp.blogspot.com/-MW296D2rt8Q/XiaVWJfbMPI/AAAAAAAAQCw/JpUcOUJcSqMenWIpTB4kNBx3IebakwoigCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_132.jpg";
        String url5 = "https://1.bp.blogspot.com/-anN4c-rGYrM/XiaVWXIrG_I/AAAAAAAAQC0/nr0B9eW_EKo35xbmTKHJPdrxEkoB8L6zwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_133.jpg";
        String url6 = "https://1.bp.blogspot.com/-xPbc9NUzNhc/XiaVW7N56DI/AAAAAAAAQC4/P9k4VnysJp8y9CEB29y2znItOPgh57_dwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B08.34.30_134.jpg";
        String blank = "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png";

        // Seven page items labelled 128Acf to 134Acf, then six blank entries: thirteen items
        // before any ads.
        final ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData(url,"128Acf"));
        data.add(new SubjectData(url1,"129Acf"));
        data.add(new SubjectData(url2, "130Acf"));
        data.add(new SubjectData(url3,"131Acf"));
        data.add(new SubjectData(url4,"132Acf"));
        data.add(new SubjectData(url5,"133Acf"));
        data.add(new SubjectData(url6,"134Acf"));
        data.add(new SubjectData(blank,"blank"));
        data.add(new SubjectData(blank,"blank"));
        data.add(new SubjectData(blank,"blank"));
        data.add(new SubjectData(blank,"blank"));
        data.add(new SubjectData(blank,"blank"));
        data.add(new SubjectData(blank,"blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        // The list gets an adapter only when this listener fires, so the screen stays empty until
        // the SDK reports its adapters.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map< String, AdapterStatus > statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each ad adapter's name, description and latency under the MyApp tag; an
                // empty map logs nothing and still reaches adsload.
                for ( String adapterClass : statusMap.keySet() ) {
                    AdapterStatus status = statusMap.get( adapterClass );
                    Log.d( "MyApp", String.format( "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency() ) );
                }
                adsload();
            }
        } );
    }
    /**
     * Wraps itemsAdapter with the native ad unit id from resources, the medium style string and an
     * item interval of 2, then attaches the result.
     */
    private void adsload(){
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network is too. With no active network it returns false without checking either type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else return false;
        } else return false;
    }
    /**
     * Returns the builder unshown so the caller decides when to show it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, so confirming the offline warning leaves the chapter
                // screen.
                finish();
            }

        });
        return builder;
    }

}
