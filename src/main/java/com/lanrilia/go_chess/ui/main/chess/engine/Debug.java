package com.lanrilia.go_chess.ui.main.chess.engine;

import android.util.Log;

import java.util.Locale;

/**
 * Logs board-shaped values as 19 x 19 grids, one line per row.
 */
public class Debug {
    private static final String TAG = "Engine";

    /** Logs the board index of each point: p = row * 19 + col. */
    public static void printPos() {
        float[] pos = new float[361];
        for (int p = 0; p < 361; p++) pos[p] = p;
        print(pos, "%4.0f");
    }

    /** Logs the move rates of a policy output. */
    public static void printRate(float[] rates) {
        print(rates, "%6.3f");
    }

    private static void print(float[] values, String format) {
        for (int y = 0; y < 19; y++) {
            StringBuilder line = new StringBuilder();
            for (int x = 0; x < 19; x++) line.append(String.format(Locale.US, format, values[y * 19 + x]));
            Log.d(TAG, line.toString());
        }
    }
}
