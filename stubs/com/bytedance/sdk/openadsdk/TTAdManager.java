/*
 * Plain stand-in for the ad SDK, which cannot be had here: no network, no real ads. A load hands
 * one ad object to the listener (loaded, then cached); showing it reports onAdShow, then onAdClose.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /** A loader whose requests succeed at once, without network. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        };
    }
}
