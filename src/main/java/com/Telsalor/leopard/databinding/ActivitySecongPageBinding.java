/*
 * Gives typed access to the grid screen's views. The static inflate builds activity_secong_page
 * with no parent and wraps its root. The private constructor then finds each field once by id, and
 * getRoot returns the root. The fields are final, so they keep the views found at construction. An
 * id missing from the layout would leave its field null despite @NonNull.
 */
package com.Telsalor.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.leopard.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_secong_page.xml, written by hand in the shape Gradle generates.
 */
public final class ActivitySecongPageBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView PrivacyClick;

    @NonNull
    public final Space SpaceAdsSecondPage;

    @NonNull
    public final BannerAdView adContainerView;

    @NonNull
    public final FrameLayout frame1;

    @NonNull
    public final RecyclerView rcvMain;

    @NonNull
    public final TextView textGoMarketSecondPage;

    @NonNull
    public final TextView textMore1;

    /**
     * Private, so that inflate is the only way to build a binding.
     */
    private ActivitySecongPageBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        this.SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        // The pager screen's binding uses the same id. Each lookup searches only this root, so the
        // two screens never see each other's banner.
        this.adContainerView = rootView.findViewById(R.id.adContainerView);
        this.frame1 = rootView.findViewById(R.id.frame1);
        this.rcvMain = rootView.findViewById(R.id.rcvMain);
        this.textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        this.textMore1 = rootView.findViewById(R.id.textMore1);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecongPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false mean the root gets no parent layout params here,
        // and attaching it is left to the caller.
        View root = inflater.inflate(R.layout.activity_secong_page, null, false);
        // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
        return new ActivitySecongPageBinding((FrameLayout) root);
    }
}
