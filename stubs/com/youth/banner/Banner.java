/*
 * Working replacement of the banner library, written from what this app calls: it shows its images
 * one at a time through the loader and moves on every delay while autoplay is on.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ImageView mImageView;
    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private int mDelayTime = 2000;
    private boolean mIsAutoPlay = true;
    private int mCurrent;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            show(mCurrent + 1);
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
        return this;
    }

    /** No indicator is drawn, so its place is not kept. */
    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    /** Shows the first image and, with autoplay and more than one image, starts moving on. */
    public Banner start() {
        removeCallbacks(mNext);
        show(0);
        if (mIsAutoPlay && mImages.size() > 1) {
            postDelayed(mNext, mDelayTime);
        }
        return this;
    }

    private void show(int index) {
        if (mImages.isEmpty()) {
            return;
        }
        mCurrent = index % mImages.size();
        mImageLoader.displayImage(getContext(), mImages.get(mCurrent), mImageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
