package com.lanrilia.go_chess.global;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Keeps the one ad manager of the app, made by init when the application starts.
 */
public class TTAdManagerHolder {
    private static TTAdManager sManager;

    public static void init() {
        sManager = new TTAdManager();
    }

    public static TTAdManager get() {
        return sManager;
    }
}
