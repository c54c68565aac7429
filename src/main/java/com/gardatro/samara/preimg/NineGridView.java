package com.gardatro.samara.preimg;

import android.content.Context;
import android.widget.ImageView;

/**
 * Holds the image loader the whole app shows pictures with; App sets it at start.
 */
public class NineGridView {
    private static ImageLoader mImageLoader;

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public interface ImageLoader {
        /**
         * Shows the image at url in imageView.
         */
        void onDisplayImage(Context context, ImageView imageView, String url);
    }
}
