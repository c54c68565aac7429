/*
 * Loads each URL into its ImageView with Glide, whose request follows the given context's
 * lifecycle.
 */
package com.gardatro.samara.preimg;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * NineGridView's image loader over Glide.
 */
public class GlideImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
