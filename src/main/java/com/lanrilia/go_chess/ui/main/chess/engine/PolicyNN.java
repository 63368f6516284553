// The network's weights in assets/policy_net.txt are hand-set, not trained.
package com.lanrilia.go_chess.ui.main.chess.engine;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A small convolutional policy network evaluated in plain Java: it maps the 48 feature planes to
 * a softmax of move rates over the 361 points.
 */
public class PolicyNN {
    private static final int N = 19;
    // Per layer: weights [out][in][row][col] and one bias per output plane.
    private final List<float[][][][]> weights = new ArrayList<>();
    private final List<float[]> biases = new ArrayList<>();

    /** Reads the layer shapes and weights from the asset policy_net.txt. */
    public PolicyNN(Context context) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("policy_net.txt")))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] t = line.trim().split("\\s+");
                float[][][][] w = weights.isEmpty() ? null : weights.get(weights.size() - 1);
                if (t[0].equals("layer")) {
                    int k = Integer.parseInt(t[3]);
                    weights.add(new float[Integer.parseInt(t[2])][Integer.parseInt(t[1])][k][k]);
                } else if (t[0].equals("bias")) {
                    float[] b = new float[t.length - 1];
                    for (int i = 0; i < b.length; i++) b[i] = Float.parseFloat(t[i + 1]);
                    biases.add(b);
                } else if (t[0].equals("w")) {
                    w[Integer.parseInt(t[1])][Integer.parseInt(t[2])][Integer.parseInt(t[3])][Integer.parseInt(t[4])] = Float.parseFloat(t[5]);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns the move rates, summing to 1, for byte[48][361] features. */
    public float[] getOutput(byte[][] features) {
        float[][] x = new float[features.length][N * N];
        for (int i = 0; i < x.length; i++)
            for (int p = 0; p < N * N; p++) x[i][p] = features[i][p];
        for (int l = 0; l < weights.size(); l++) x = conv(x, weights.get(l), biases.get(l), l < weights.size() - 1);
        float[] out = x[0];
        float max = Float.NEGATIVE_INFINITY, sum = 0;
        for (float v : out) max = Math.max(max, v);
        for (int p = 0; p < out.length; p++) sum += out[p] = (float) Math.exp(out[p] - max);
        for (int p = 0; p < out.length; p++) out[p] /= sum;
        return out;
    }

    /** A zero-padded convolution keeping the 19x19 size, with an optional ReLU. */
    private static float[][] conv(float[][] in, float[][][][] w, float[] b, boolean relu) {
        int k = w[0][0].length, h = k / 2;
        float[][] out = new float[w.length][N * N];
        for (int o = 0; o < w.length; o++) {
            Arrays.fill(out[o], b[o]);
            for (int i = 0; i < in.length; i++)
                for (int ky = 0; ky < k; ky++)
                    for (int kx = 0; kx < k; kx++) {
                        float v = w[o][i][ky][kx];
                        if (v == 0) continue;
                        for (int y = Math.max(0, h - ky); y < Math.min(N, N + h - ky); y++)
                            for (int x = Math.max(0, h - kx); x < Math.min(N, N + h - kx); x++)
                                out[o][y * N + x] += v * in[i][(y + ky - h) * N + x + kx - h];
                    }
            if (relu) for (int p = 0; p < N * N; p++) out[o][p] = Math.max(0, out[o][p]);
        }
        return out;
    }
}
