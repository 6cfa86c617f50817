/*
 * Feeds a RecyclerView grid from a list of image URLs, with the cell's root view serving directly
 * as the image view that Glide fills. Each bind also installs a click listener that goes through
 * the hosting SecongPage's interstitial logic before starting the pager screen. The list object
 * given to the constructor is the one sent on in the intent.
 */
package com.Telsalor.leopard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cells of SecongPage: one image per URL, in list order. A tap counts for the interstitial
 * and opens the full-screen pager at that image.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<String> imgList;

    public RecyclerViewAdapter(Context context, ArrayList<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough because the cell is only reached through itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(imgList.get(position)).into((ImageView) holder.itemView);

        // The listener captures the position from bind time. The cast requires the adapter's
        // context to be a SecongPage, or a tap throws ClassCastException.
        holder.itemView.setOnClickListener(view -> {
            ((SecongPage) context).showInterstitial();

            Intent intent = new Intent(context, WallpaerPagerActivity.class);
            intent.putExtra("pos", position);
            // The ArrayList goes in as a Serializable extra, and AppTest reads it back with
            // getStringArrayListExtra and compares it with the grid's list.
            intent.putExtra("list", imgList);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }
}
