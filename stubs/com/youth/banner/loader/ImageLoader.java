/*
 * Working replacement of the banner library's image loader, written from what this app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts the image found at path into imageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
