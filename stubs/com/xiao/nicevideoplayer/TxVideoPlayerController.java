/*
 * Plain stand-in for the video player library, which cannot be had here: it decodes nothing; it
 * keeps the url and the play state, and the manager keeps the current player.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** The cover image and title shown over the player. */
public class TxVideoPlayerController extends FrameLayout {
    private final ImageView mImage;
    private final TextView mTitle;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        addView(mTitle);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** Nothing is decoded, so the length is not shown. */
    public void setLenght(long length) {
    }

    public ImageView imageView() {
        return mImage;
    }
}
