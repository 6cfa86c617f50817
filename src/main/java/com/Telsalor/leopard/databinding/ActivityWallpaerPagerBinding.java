/*
 * Gives typed access to the full-screen pager's views. inflate creates activity_wallpaer_pager
 * detached from any parent and passes its root to the private constructor. That constructor
 * resolves every view once by id into final fields. getRoot hands back the same FrameLayout. The
 * @NonNull marks rest on each id being present in that layout, since a missing one leaves its
 * field null.
 */
package com.Telsalor.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.Telsalor.leopard.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_wallpaer_pager.xml, written by hand in the shape Gradle generates.
 */
public final class ActivityWallpaerPagerBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BannerAdView adContainerView;

    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final TextView linerImageBack;

    @NonNull
    public final Space spaceAdFullWallpaper;

    @NonNull
    public final TextView textButton2;

    @NonNull
    public final TextView textMore2;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only reached through inflate, which guarantees the root came from this layout.
     */
    private ActivityWallpaerPagerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.adContainerView = rootView.findViewById(R.id.adContainerView);
        this.frame2 = rootView.findViewById(R.id.frame2);
        // Despite its type, the back control is a TextView, and AppTest clicks it by this id to
        // finish the pager.
        this.linerImageBack = rootView.findViewById(R.id.linerImageBack);
        this.spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        this.textButton2 = rootView.findViewById(R.id.textButton2);
        this.textMore2 = rootView.findViewById(R.id.textMore2);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is built without layout params from a container and is
        // not attached anywhere yet.
        View root = inflater.inflate(R.layout.activity_wallpaer_pager, null, false);
        // A root element of any other type makes this cast fail with ClassCastException.
        return new ActivityWallpaerPagerBinding((FrameLayout) root);
    }
}
