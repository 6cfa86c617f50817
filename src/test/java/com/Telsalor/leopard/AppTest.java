/*
 * Drives the app's screens under Robolectric and checks them through their views, the intents they
 * start and the static ad state on MainActivity. open runs each activity's full lifecycle and then
 * idles the main looper, so posted work such as ad callbacks has run before any assertion. Grid
 * images are checked by reading the URL Glide was given from each cell's request tag. One test
 * instead serves a real PNG from a local HTTP server. The @Before step clears shared statics so
 * that no test inherits clicks, ads or rate state.
 */
package com.Telsalor.leopard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.SingleRequest;
import com.sun.net.httpserver.HttpServer;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final String STORE = "https://play.google.com/store/apps/developer?id=ExampleStudio";

    /**
     * Static fields keep their values from earlier tests in the same run. The click counter, ad
     * and loader are zeroed here so that each test's tap count starts fresh.
     */
    @Before
    public void resetStatics() throws Exception {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // AppRate keeps its instance in a private static field. Clearing it by reflection makes
        // each test's grid launches configure a new instance.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /**
     * setup runs create, start, resume and visible. The idle afterwards runs whatever those steps
     * posted to the main looper.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * pos is left for the caller to add. Without it the pager opens at page 0.
     */
    private static Intent pagerIntent(String... urls) {
        return new Intent(RuntimeEnvironment.getApplication(), WallpaerPagerActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(urls)));
    }

    private static SecongPage openGrid() {
        return open(SecongPage.class, null);
    }

    /**
     * Glide keeps its request in the view's tag under glide_custom_view_target_tag, and that
     * SingleRequest's private model is the value passed to load, here the URL. A cell with no
     * request makes Field.get throw NullPointerException.
     */
    private static Object modelOf(View cell) throws Exception {
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(cell.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void launcherOpensGrid() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Telsalor.leopard");
        MainActivity main = open(MainActivity.class, launch);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        SecongPage grid = open(SecongPage.class, next);
        assertTrue(((RecyclerView) grid.findViewById(R.id.rcvMain)).getAdapter() instanceof RecyclerViewAdapter);
    }

    @Test
    public void gridShowsNinetyUrlsInThreeColumnsInListOrder() throws Exception {
        RecyclerView grid = openGrid().findViewById(R.id.rcvMain);
        assertEquals(90, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Cells 0 and 2 share a top edge and cell 3 sits lower. So positions 0 to 2 fill the first
        // row: three columns, filled row by row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(0).getTop());
        assertEquals("https://www.images.example/leopard/leopard1.jpg", modelOf(grid.getChildAt(0)));

        // Position 89 starts off screen, so it must be scrolled to and laid out before
        // findViewByPosition can return it. Its URL ends in 90 because the names count from 1.
        grid.scrollToPosition(89);
        shadowOf(getMainLooper()).idle();
        View last = grid.getLayoutManager().findViewByPosition(89);
        assertEquals("https://www.images.example/leopard/leopard90.jpg", modelOf(last));
    }

    @Test
    public void cellTapOpensPagerAtThatImage() {
        SecongPage page = openGrid();
        RecyclerView grid = page.findViewById(R.id.rcvMain);
        // With nothing scrolled, child 4 is adapter position 4, the middle of the second row.
        grid.getChildAt(4).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("pos", -1));
        assertEquals(page.imgArrylist, intent.getStringArrayListExtra("list"));
    }

    @Test
    public void pagerShowsPosPageWithItsImage() throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system pick a free port, which getAddress reports for the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /2.png has a handler; the other paths get the server's not-found reply. A bitmap on
        // any child therefore means the page at pos 2 loaded its own URL.
        server.createContext("/2.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Intent intent = pagerIntent(base + "0.png", base + "1.png", base + "2.png").putExtra("pos", 2);
            ViewPager pager = open(WallpaerPagerActivity.class, intent).findViewById(R.id.viewPager);
            assertEquals(2, pager.getCurrentItem());

            ImageView shown = null;
            // Glide decodes off the main thread and delivers results on the main looper. Each pass
            // sleeps 50 ms and idles, so 200 passes give the load about 10 s.
            for (int i = 0; i < 200 && shown == null; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
                for (int c = 0; c < pager.getChildCount(); c++) {
                    // The pager also keeps neighbouring pages as children, so every child is
                    // checked.
                    if (((ImageView) pager.getChildAt(c)).getDrawable() instanceof BitmapDrawable) {
                        shown = (ImageView) pager.getChildAt(c);
                    }
                }
            }
            assertNotNull("the served image reached no page", shown);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pagerWithoutPosOpensFirstPageAndBackCloses() {
        // a and b are not loadable URLs. Only the default position and the back button's finish
        // are checked.
        WallpaerPagerActivity pager = open(WallpaerPagerActivity.class, pagerIntent("a", "b"));
        assertEquals(0, ((ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void interstitialShowsOnEverySecondTapAndReloads() {
        RecyclerView grid = openGrid().findViewById(R.id.rcvMain);

        grid.getChildAt(0).performClick();
        assertNull(MainActivity.mInterstitialAdLoader);

        // The second tap creates a loader but shows no dialog. The loader posts its ad to the main
        // looper, so mInterstitialAd is set only after the idle.
        grid.getChildAt(1).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        InterstitialAdLoader firstLoader = MainActivity.mInterstitialAdLoader;
        shadowOf(getMainLooper()).idle();
        InterstitialAd firstAd = MainActivity.mInterstitialAd;
        assertNotNull(firstAd);

        grid.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The fourth tap shows the waiting ad and replaces the loader, and the next idle delivers
        // a new ad. The pattern is a show on every second tap once an ad is loaded, then a reload.
        grid.getChildAt(3).performClick();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("demo-interstitial-yandex", shadowOf(ad).getMessage());
        assertNotSame(firstLoader, MainActivity.mInterstitialAdLoader);
        shadowOf(getMainLooper()).idle();
        assertNotSame(firstAd, MainActivity.mInterstitialAd);
    }

    @Test
    public void reloadOnDestroyedGridLoadsNothing() {
        // Destroyed before the call, so the reload must create no loader.
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().destroy().get();
        page.reloadInterstitialAds();
        assertNull(MainActivity.mInterstitialAdLoader);
    }

    @Test
    public void bothScreensReserveBannerHeightAndLoadBanner() {
        Activity[] screens = {openGrid(), open(WallpaerPagerActivity.class, pagerIntent("a"))};
        int[] spaces = {R.id.SpaceAdsSecondPage, R.id.spaceAdFullWallpaper};
        for (int i = 0; i < 2; i++) {
            Activity screen = screens[i];
            float density = screen.getResources().getDisplayMetrics().density;
            // The expected height is recomputed from the display. For example, 320 dp is under
            // 728, which gives a 50 dp banner, or 100 px at density 2.
            int widthDp = Math.round(screen.getResources().getDisplayMetrics().widthPixels / density);
            int height = BannerAdSize.stickySize(screen, widthDp).getHeightInPixels(screen);
            assertEquals(height, screen.findViewById(spaces[i]).getLayoutParams().height);
            BannerAdView banner = screen.findViewById(R.id.adContainerView);
            // The banner's text and height are set only inside its posted load callback, so these
            // checks prove the load ran with the screen's ad unit id.
            assertEquals("Ad: " + screen.getString(R.string.Banner_Ad_Unit_ID), banner.getText().toString());
            assertEquals(height, banner.getHeight());
        }
    }

    @Test
    public void moreAppsButtonsOpenStoreDeveloperPage() {
        SecongPage grid = openGrid();
        WallpaerPagerActivity pager = open(WallpaerPagerActivity.class, pagerIntent("a"));
        grid.findViewById(R.id.textGoMarketSecondPage).performClick();
        pager.findViewById(R.id.textButton2).performClick();
        // Both taps come first. Each activity's shadow keeps its own queue of started intents, so
        // the loop reads one per screen.
        for (Activity screen : new Activity[] {grid, pager}) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(STORE), intent.getData());
            assertEquals("com.android.vending", intent.getPackage());
        }
    }

    @Test
    public void privacyOpensInfoPageWithPrivacyText() {
        SecongPage grid = openGrid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());
        InfoPage info = open(InfoPage.class, intent);
        // Relies on the info layout nesting the text view as the first child of a scroll container
        // under android.R.id.content.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(info.getString(R.string.privacy_text), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void rateDialogShowsOnThirdLaunchAndReachesListener() {
        // No dialog appears after two launches; the third launch must show one.
        openGrid();
        openGrid();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        openGrid();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        // The neutral button's listener must log under SecongPage's class name with the button
        // constant as its message, -3 for BUTTON_NEUTRAL. The idle lets that listener run.
        rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        // getLogs, not getLogsForTag: the latter reads a map that Glide's threads write to.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.tag.equals(SecongPage.class.getName())
                && log.msg.equals(Integer.toString(DialogInterface.BUTTON_NEUTRAL))));
    }
}
