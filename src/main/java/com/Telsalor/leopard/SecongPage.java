/*
 * Shows a three-column grid of 90 remote image addresses, together with a Yandex sticky banner, a
 * rating prompt from the AppRate library, a link to the developer's store page and a button to
 * InfoPage. onCreate wires all of these up. The banner loads only after the first layout pass, so
 * getAdSize can read the container's real width; a spacer is sized earlier from the screen-width
 * fallback. Interstitial ads live in static fields of MainActivity, so showInterstitial,
 * reloadInterstitialAds and loadInterstitialAd share one ad, one loader and one click counter with
 * every other screen that uses them. onDestroy releases the banner.
 */
package com.Telsalor.leopard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.leopard.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {

    /**
     * View binding for activity_secong_page, assigned in onCreate. The inset, layout and ad code
     * all read it, so none of them may run before inflation.
     */
    private ActivitySecongPageBinding mBinding ;
    /**
     * Image addresses in display order: index i becomes grid cell i. This same list instance is
     * handed to RecyclerViewAdapter.
     */
    ArrayList<String> imgArrylist =  new ArrayList<String>();

    /**
     * Banner returned by loadBannerAd. It stays null until the container's first global layout, so
     * onDestroy and the loaded callback check for null before destroying it.
     */
    private BannerAdView mediation_banner_yandex = null;


    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater()) ;
        setContentView(mBinding.getRoot());


        // Lets content draw behind the status and navigation bars. The listener below adds the bar
        // sizes back as padding, top on textMore1 and bottom on frame1, so only those two views
        // move out from under the bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore1.setPadding(0, systemBars.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, systemBars.bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });


        // The container's width is zero until it has been measured, so the banner request waits
        // for the first global layout, when getAdSize can use the real width.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // The listener removes itself first so the banner is built only once; left
                        // in place, every later layout pass would load it again.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mediation_banner_yandex = loadBannerAd(getAdSize());

                    }
                });

        // This runs before layout, so getAdSize falls back to the screen width. For example, 1080
        // px at density 2.75 gives 1080 / 2.75 = 392.7, rounded to 393 dp. The spacer takes the
        // pixel height of a sticky banner of that width, reserving room before the ad arrives.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        // Changing the layout params field alone does not start a new measure pass, so the new
        // height needs this request.
        mBinding.SpaceAdsSecondPage.requestLayout();


        // Sets the rating conditions: no wait after install, three launches, a one-day reminder
        // interval and a Later button. monitor() records this launch, and
        // showRateDialogIfMeetsConditions then decides whether to show the dialog now.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // The index of the pressed rating button is only logged under the class
                        // name; nothing else depends on it.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        AppRate.showRateDialogIfMeetsConditions(this);

        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the developer's store page. setPackage limits the intent to the store
                // app's package, so the link is not offered to a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));

                intent.setPackage("com.android.vending");


                startActivity(intent);

                  }
        });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Explicit intent to InfoPage; this activity stays on the back stack underneath
                // it.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);

            }
        });



        // Ninety addresses, numbered 1 to 90 in the file names, are added in order. Each file
        // number is one more than its list index, so leopard1 is position 0 and leopard90 is
        // position 89.
        imgArrylist.add("https://www.images.example/leopard/leopard1.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard2.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard3.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard4.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard5.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard6.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard7.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard8.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard9.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard10.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard11.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard12.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard13.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard14.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard15.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard16.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard17.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard18.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard19.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard20.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard21.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard22.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard23.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard24.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard25.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard26.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard27.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard28.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard29.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard30.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard31.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard32.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard33.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard34.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard35.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard36.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard37.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard38.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard39.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard40.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard41.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard42.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard43.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard44.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard45.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard46.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard47.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard48.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard49.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard50.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard51.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard52.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard53.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard54.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard55.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard56.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard57.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard58.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard59.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard60.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard61.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard62.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard63.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard64.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard65.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard66.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard67.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard68.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard69.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard70.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard71.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard72.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard73.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard74.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard75.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard76.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard77.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard78.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard79.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard80.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard81.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard82.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard83.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard84.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard85.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard86.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard87.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard88.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard89.jpg");
        imgArrylist.add("https://www.images.example/leopard/leopard90.jpg");


        // With three columns, the 90 entries fill exactly 30 rows; a count not divisible by three
        // would leave the last row short.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this,3));
        // The adapter receives the filled list, so every address must be added before this line.
        RecyclerViewAdapter adapterRecycler = new RecyclerViewAdapter(this , imgArrylist);
        mBinding.rcvMain.setAdapter(adapterRecycler);

    }



    /**
     * Each call increments MainActivity's static counter and acts only when the new count is even.
     * Counts 1 and 3 do nothing; counts 2 and 4 show the cached ad if one exists, then start
     * loading the next one. Because the counter is shared, calls from other screens shift which
     * call here lands on an even count.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) { // كل 2 من الضغطات
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
            }
            // The reload runs whether or not an ad was shown, so a missing ad is retried on the
            // next even count.
            reloadInterstitialAds();
        }
    }


    /**
     * Replaces MainActivity's shared loader with one bound to this activity. Its listener stores
     * each loaded ad in the shared field, where showInterstitial finds it. A failed load is only
     * logged, leaving any earlier ad in place.
     */
    public void reloadInterstitialAds()

    {

        // A destroyed activity is not used as the loader's context; the request is skipped and
        // logged instead.
        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
                }
            });

            // The listener is attached before this load starts, so its result reaches the shared
            // field.
            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }

    }


    /**
     * Sends a request on MainActivity's current shared loader, whichever activity created it, and
     * does nothing while that loader is null. The ad unit id comes from the
     * Interstitial_Ad_Unit_ID string resource.
     */
    public void loadInterstitialAd() {
        if (MainActivity.mInterstitialAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration
                    .Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID))
                    .build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }


    /**
     * Returns a sticky banner size for the container's width in dp. The width is read in pixels
     * and divided by the screen density, so a 720 px container at density 2.0 gives 360 dp. A zero
     * width, as before the first layout, falls back to the full screen width.
     */
    private BannerAdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float density = outMetrics.density;
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = Math.round(adWidthPixels / density);

        // Return the optimal size depends on the container width.
        return BannerAdSize.stickySize(this, adWidth);

    }


    /**
     * Configures the layout's own BannerAdView rather than creating a new one. It sets the size,
     * the ad unit id from Banner_Ad_Unit_ID and an event listener, starts the load and returns the
     * same view for the caller to keep.
     */
    private BannerAdView loadBannerAd(BannerAdSize bannerAdSize) {

        BannerAdView bannerAdView = mBinding.adContainerView;
        bannerAdView.setAdSize(bannerAdSize);
        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // The load can finish after the activity has been destroyed; the banner held in
                // the field, which is assigned from this method's return value, is then destroyed
                // here.
                if (isDestroyed()) {
                    if (mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                    return;
                }
            }
            // Failures, clicks, leaving and returning to the app, and impressions are all ignored;
            // a failed load is not retried.
            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }
            @Override
            public void onAdClicked() {

            }
            @Override
            public void onLeftApplication() {

            }
            @Override
            public void onReturnedToApplication() {

            }
            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {

            }
        });
        bannerAdView.loadAd(adRequest);

        return bannerAdView;

    }


    @Override
    protected void onDestroy() {
        // The banner is released before the superclass tears the activity down. The field is still
        // null if no layout pass ever ran.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }
}
