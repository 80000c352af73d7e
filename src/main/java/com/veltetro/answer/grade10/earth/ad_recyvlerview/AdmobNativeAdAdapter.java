/*
 * Wraps another RecyclerView adapter and makes every (interval + 1)th row a native ad. isAd and
 * itemPosition turn an outer position into either an ad slot or the wrapped adapter's own
 * position, and getItemCount adds one row per full interval. Ad holders are inflated from a layout
 * looked up by name. Each bind of an ad row starts a fresh AdLoader request whose callback fills
 * the holder's views. Builder only gathers the four values for the private constructor.
 */
package com.veltetro.answer.grade10.earth.ad_recyvlerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade10.earth.R;

/**
 * Wraps an adapter and puts one native ad row after every {@code interval} of its rows. The wrapped
 * adapter still creates and binds its own rows, at its own positions.
 */
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This view type marks ad rows and must never be returned by the wrapped adapter's
     * getItemViewType, or onCreateViewHolder would build an ad holder for that row.
     */
    private static final int TYPE_AD = Integer.MIN_VALUE;

    private final String adUnitId;
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter adapter;
    private final String layout;
    /**
     * Must be positive: with 0, getItemCount divides by zero and throws ArithmeticException, and
     * Builder leaves it 0 unless adItemInterval is called.
     */
    private final int interval;

    @SuppressWarnings("rawtypes")
    private AdmobNativeAdAdapter(String adUnitId, RecyclerView.Adapter adapter, String layout, int interval) {
        this.adUnitId = adUnitId;
        this.adapter = adapter;
        this.layout = layout;
        this.interval = interval;
    }

    private boolean isAd(int position) {
        // With interval 2, positions 2, 5 and 8 are ads, since (2 + 1) % 3 == 0.
        return (position + 1) % (interval + 1) == 0;
    }

    /** The wrapped adapter's position for a row that is not an ad. */
    private int itemPosition(int position) {
        // Subtracts the ads before this position: with interval 2, position 3 gives 3 - 3 / 3 = 2,
        // and position 9 gives 9 - 3 = 6.
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // Seven pages with interval 2 give 7 + 7 / 2 = 10 rows, with no ad after the last page;
        // eight pages give 12, and the last row is then an ad.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(itemPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Non-ad types are passed through unchanged, so the wrapped adapter sees exactly the types
        // it returned.
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        // The template is the layout that the builder's layout name gives, such as medium_template.
        int template = parent.getResources().getIdentifier(layout + "_template", "layout",
                parent.getContext().getPackageName());
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(template, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows are detected by holder class rather than by position, so every other holder is
        // bound by the wrapped adapter at its translated position.
        if (!(holder instanceof AdViewHolder)) {
            adapter.onBindViewHolder(holder, itemPosition(position));
            return;
        }
        AdViewHolder ad = (AdViewHolder) holder;
        // The load answers later through the listener, which fills whichever views this holder has
        // when it arrives; rebinding a recycled ad holder sends a new request.
        new AdLoader.Builder(ad.itemView.getContext(), adUnitId)
                .forNativeAd(nativeAd -> {
                    ad.headline.setText(nativeAd.getHeadline());
                    ad.body.setText(nativeAd.getBody());
                    ad.callToAction.setText(nativeAd.getCallToAction());
                    ad.adView.setHeadlineView(ad.headline);
                    ad.adView.setBodyView(ad.body);
                    ad.adView.setCallToActionView(ad.callToAction);
                    ad.adView.setNativeAd(nativeAd);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        final NativeAdView adView;
        final TextView headline;
        final TextView body;
        final TextView callToAction;

        AdViewHolder(View itemView) {
            super(itemView);
            // The template's root must be a NativeAdView holding the three ids, or this cast or
            // the later setText calls fail.
            adView = (NativeAdView) itemView;
            headline = itemView.findViewById(R.id.ad_headline);
            body = itemView.findViewById(R.id.ad_body);
            callToAction = itemView.findViewById(R.id.ad_call_to_action);
        }
    }

    public static class Builder {
        private final String adUnitId;
        @SuppressWarnings("rawtypes")
        private final RecyclerView.Adapter adapter;
        private final String layout;
        private int interval;

        @SuppressWarnings("rawtypes")
        private Builder(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.layout = layout;
        }

        @SuppressWarnings("rawtypes")
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter, layout);
        }

        public Builder adItemInterval(int interval) {
            // Sets the spacing read by isAd, itemPosition and getItemCount.
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(adUnitId, adapter, layout, interval);
        }
    }
}
