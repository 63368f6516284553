/*
 * Plain stand-in for the ad SDK, which cannot be had here: no network, no real ads. A load hands
 * one ad object to the listener (loaded, then cached); showing it reports onAdShow, then onAdClose.
 */
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for; the stand-in serves every request alike, so it keeps nothing. */
public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
