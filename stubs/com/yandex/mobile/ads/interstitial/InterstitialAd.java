// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not served here: only the members the app calls.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

/** A loaded interstitial: show() puts up a plain dialog that the user closes. */
public class InterstitialAd {

    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage(adUnitId)
                .setPositiveButton("Close", null)
                .show();
    }
}
