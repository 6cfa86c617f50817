/*
 * Builds one ViewPager page per image URL: each page is an ImageView inflated from page_wallpaper,
 * handed to Glide for the URL at its position, and added to the container. The view itself serves
 * as the page key. isViewFromObject matches it by identity, and destroyItem removes that same
 * view.
 */
package com.Telsalor.leopard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of WallpaerPagerActivity: one full-screen image per URL.
 */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    Context context;
    /**
     * Held by reference, not copied, and getCount reads its size on every call. A change to the
     * list therefore needs notifyDataSetChanged before the pager sees it.
     */
    ArrayList<String> imgList;

    public PagerAdapter(Context context, ArrayList<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With attachToRoot false, inflate returns the layout's root rather than the container, so
        // the cast only holds while that root is an ImageView.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.page_wallpaper, container, false);
        Glide.with(context).load(imgList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
