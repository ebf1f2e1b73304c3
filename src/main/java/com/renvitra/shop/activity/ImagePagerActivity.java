/*
 * Shows a full-screen, swipeable list of images taken from the intent extras and opens it at a
 * given page. Server paths that lack a scheme are first rewritten in place to full image-host
 * URLs, unless the extras mark the images as local. Each page is an ImageView that Glide fills,
 * using a fixed decode size when an ImageSize extra is given.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.renvitra.shop.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: pages through the "imgurls" extra, starting at "position". "comeFrom" 0 (the default)
 * means images on the server, whose relative paths get the image host; 1 means local files.
 */
public class ImagePagerActivity extends AppCompatActivity {

    /**
     * Holds the URLs from the extra, rewritten in place to full URLs before the adapter reads
     * them.
     */
    private List<String> mUrls;
    private ImageSize mImageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrls = getIntent().getStringArrayListExtra("imgurls");
        // Without the extra the list is empty, so the pager shows no pages.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        // Optional; when it is null, no override size is applied to the image requests.
        mImageSize = (ImageSize) getIntent().getSerializableExtra("imagesize");
        boolean local = getIntent().getIntExtra("comeFrom", 0) == 1;
        if (!local) {
            for (int i = 0; i < mUrls.size(); i++) {
                String url = mUrls.get(i);
                // Only non-empty entries without "http" anywhere in them get the host prefix;
                // "goods/a.jpg" becomes host + "goods/a.jpg", while full URLs and empty entries
                // stay as they are.
                if (!TextUtils.isEmpty(url) && !url.contains("http")) {
                    mUrls.set(i, "http://img.shop.example/" + url);
                }
            }
        }
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(0xff000000);
        setContentView(viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                // The page must be added to the container before it is returned as that page's
                // key.
                container.addView(imageView);
                DrawableRequestBuilder<String> request = Glide.with(ImagePagerActivity.this).load(mUrls.get(position))
                        .fitCenter().error(R.mipmap.icon_moren);
                if (mImageSize != null) {
                    // Forces Glide to decode each image at the given width and height instead of a
                    // size taken from the view.
                    request.override(mImageSize.width, mImageSize.height);
                }
                request.into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added for this page.
                container.removeView((View) object);
            }
        });
        // ViewPager keeps the start page inside the list.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /**
     * Serializable so it can travel in the "imagesize" extra; the activity reads its private
     * fields directly as the outer class.
     */
    public static class ImageSize implements Serializable {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
