/*
 * Shows a swipeable pager of image addresses passed in the starting intent, opening at the
 * requested position. It has the same sticky banner handling, a developer store link and a back
 * button. onCreate reads the "pos" and "list" extras and hands the list to PagerAdapter. The
 * banner waits for its container's first global layout, while a spacer is sized immediately from
 * the screen-width fallback. onDestroy releases the banner.
 */
package com.Telsalor.leopard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.leopard.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {

    private ActivityWallpaerPagerBinding mBinding ;
    /**
     * Index of the page to open first, read from the "pos" extra; it is 0 when the extra is
     * absent.
     */
    int pos ;
    /**
     * Replaced in onCreate by the "list" extra. If the intent carries no such extra, the field
     * becomes null instead of the empty list created here.
     */
    ArrayList<String> allImageList = new ArrayList<String>();

    private BannerAdView mediation_banner_yandex = null;


    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);






        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater()) ;
        setContentView(mBinding.getRoot());


        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Top inset becomes padding on textMore2 and bottom inset on frame2; the insets are
            // returned unconsumed.
            mBinding.textMore2.setPadding(0, systemBars.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });



        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // The listener removes itself, so the banner loads only on the first
                        // layout, when the container width is known.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mediation_banner_yandex = loadBannerAd(getAdSize());

                    }
                });

        // Sized before layout, so the height comes from getAdSize's screen-width fallback.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();




        pos = getIntent().getIntExtra("pos",0);
        allImageList = getIntent().getStringArrayListExtra("list");



        PagerAdapter adapter = new PagerAdapter(this, allImageList);

        mBinding.viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the pager can only select a page its adapter provides.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));

                // Limits the intent to the store app's package, so the link opens there.
                intent.setPackage("com.android.vending");


                startActivity(intent);

            }
        });



        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Behaves like the system back action, returning to the screen that started this
                // one.
                onBackPressed();
            }
        });
    }


    /**
     * Takes the container's width in pixels, or the screen width while it is still zero, divides
     * by density and rounds to dp. For example, 1440 px at density 3.5 gives 411.43, rounded to
     * 411 dp.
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
     * Configures the layout's BannerAdView in place and starts its load; the caller stores the
     * returned view in mediation_banner_yandex.
     */
    private BannerAdView loadBannerAd(BannerAdSize bannerAdSize) {

        BannerAdView bannerAdView = mBinding.adContainerView;
        bannerAdView.setAdSize(bannerAdSize);
        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // If the load completes after the activity is gone, the stored banner is destroyed
                // here.
                if (isDestroyed()) {
                    if (mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                    return;
                }
            }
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
        // The banner is released before super.onDestroy(). The field is still null if no layout
        // pass ever ran.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }



}
