// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not served here: only the members the app calls.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

/** Loads with no network: the ad reaches the listener later on the main thread. */
public class InterstitialAdLoader {

    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration adRequestConfiguration) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdLoaded(new InterstitialAd(adRequestConfiguration.getAdUnitId())));
    }
}
