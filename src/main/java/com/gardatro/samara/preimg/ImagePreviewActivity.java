/*
 * Reads a serialized list of ImageInfo and a start index from the intent, and pages through the
 * big images with one ImageView per page. Pages are built on demand by the adapter and drawn
 * through NineGridView's shared loader, so that loader must be set before this screen opens. The
 * counter text is updated by the page listener, and once directly at start.
 */
package com.gardatro.samara.preimg;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatro.samara.R;

import java.util.List;

/**
 * Shows the "IMAGE_INFO" pictures big in a pager, starting at "CURRENT_ITEM", with an "i/n"
 * counter. A tap on a picture closes the screen.
 */
public class ImagePreviewActivity extends Activity {
    private List<ImageInfo> imageInfo;
    private TextView tvPager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ViewPager viewPager = findViewById(R.id.vp_preview);
        tvPager = findViewById(R.id.tv_preview_pager);
        // The unchecked cast expects the sender to have put a Serializable List of ImageInfo under
        // this key.
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra("IMAGE_INFO");
        // With no CURRENT_ITEM the first picture, index 0, is shown.
        int currentItem = getIntent().getIntExtra("CURRENT_ITEM", 0);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfo.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view per page; destroyItem removes it again when the pager drops that
                // page.
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        // Closes without an animation, as PicAdapter opens it.
                        overridePendingTransition(0, 0);
                    }
                });
                NineGridView.getImageLoader().onDisplayImage(ImagePreviewActivity.this, imageView,
                        imageInfo.get(position).getBigImageUrl());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
        // setCurrentItem does not fire onPageSelected when the index is already selected, as with
        // 0, so the counter is also set directly below; for currentItem 2 of 5 it reads 3/5.
        viewPager.setCurrentItem(currentItem);
        showCounter(currentItem);
    }

    private void showCounter(int position) {
        // Positions are 0-based, so position 0 of 4 pictures shows 1/4.
        tvPager.setText((position + 1) + "/" + imageInfo.size());
    }
}
