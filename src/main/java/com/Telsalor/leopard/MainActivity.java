package com.Telsalor.leopard;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * Launcher activity: opens the grid screen and holds the interstitial state that every screen
 * shares.
 */
public class MainActivity extends AppCompatActivity {

    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, SecongPage.class));
        finish();
    }
}
