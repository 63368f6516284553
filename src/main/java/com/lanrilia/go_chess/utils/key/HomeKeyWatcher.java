/*
 * Turns the system-dialogs-closed broadcast into a home-key callback through one receiver and
 * filter built per instance. startWatch registers that receiver on the context passed to the
 * constructor and stopWatch unregisters it. The two calls must be paired, because unregistering a
 * receiver that is not registered throws IllegalArgumentException.
 */
package com.lanrilia.go_chess.utils.key;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the home key is pressed, seen as the system-dialogs-closed broadcast
 * with reason "homekey", between startWatch and stopWatch.
 */
public class HomeKeyWatcher {
    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with any other reason is ignored, and with no listener set the home
            // press is dropped without error.
            if ("homekey".equals(intent.getStringExtra("reason")) && mListener != null) {
                mListener.onHomePressed();
            }
        }
    };

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    public HomeKeyWatcher(Context context) {
        mContext = context;
    }

    /**
     * The receiver reads this field on each broadcast, so the listener can be replaced or cleared
     * while watching.
     */
    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        mContext.registerReceiver(mReceiver, mFilter);
    }

    public void stopWatch() {
        mContext.unregisterReceiver(mReceiver);
    }
}
