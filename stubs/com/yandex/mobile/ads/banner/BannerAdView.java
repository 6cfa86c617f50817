// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not served here: only the members the app calls.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

/** A banner that loads with no network and shows as a plain labelled box at its ad size. */
public class BannerAdView extends TextView {

    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports the load later on the main thread, as a network load would. */
    public void loadAd(AdRequest adRequest) {
        post(() -> {
            setText("Ad: " + adUnitId);
            setGravity(Gravity.CENTER);
            setTextColor(Color.WHITE);
            setBackgroundColor(0xFF37474F);
            getLayoutParams().height = adSize.getHeightInPixels(getContext());
            requestLayout();
            listener.onAdLoaded();
        });
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
