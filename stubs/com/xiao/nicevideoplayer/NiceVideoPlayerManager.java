/*
 * Plain stand-in for the video player library, which cannot be had here: it decodes nothing; it
 * keeps the url and the play state, and the manager keeps the current player.
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mCurrentPlayer;

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mCurrentPlayer;
    }

    /** A new current player releases the one before it. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrentPlayer != player) {
            releaseNiceVideoPlayer();
            mCurrentPlayer = player;
        }
    }

    public void suspendNiceVideoPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.pause();
        }
    }

    public void resumeNiceVideoPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.restart();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.release();
            mCurrentPlayer = null;
        }
    }

    /** There is no full-screen or small-window mode to leave, so back is never taken. */
    public boolean onBackPressd() {
        return false;
    }
}
