/*
 * Runs PolicyNN on Feature48 positions under Robolectric, which supplies the application context.
 * It checks that the 361 rates form a distribution and that the top-rated point is one plane 46
 * marks, never black's own eye, and a capture when one is there.
 */
package com.lanrilia.go_chess.ui.main.chess.engine;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyNNTest {
    /**
     * Returns the index of the highest rate; on a tie the lower index wins.
     */
    private static int best(float[] rates) {
        int b = 0;
        for (int p = 1; p < rates.length; p++) if (rates[p] > rates[b]) b = p;
        return b;
    }

    @Test
    public void ratesSumToOneAndPeakAtASensiblePoint() {
        // Black's eye at (3, 3) would be the favourite point; the other 4-4 points are taken.
        Feature48 f = Feature48Test.play(new Feature48(), 3, 2, 15, 15, 2, 3, 15, 3, 4, 3, 3, 15, 3, 4, 9, 9);
        byte[][] features = f.generateFeatures();
        float[] rates = new PolicyNN(RuntimeEnvironment.getApplication()).getOutput(features);
        float sum = 0;
        for (float r : rates) sum += r;
        // One rate per point of the 19 × 19 board, so there is no separate entry for a pass.
        assertEquals(361, rates.length);
        assertEquals(1, sum, 1e-4);
        assertEquals(1, features[46][best(rates)]);
        assertTrue(rates[3 * 19 + 3] < 1e-6);
    }

    @Test
    public void prefersACapture() {
        Feature48 f = Feature48Test.play(new Feature48(), 9, 9, 8, 9, 3, 3, 10, 9, 15, 15, 9, 8, 3, 15);
        // After these 7 moves white is to move, and black's 9,9 has one liberty left, at 9,10.
        // That point's index is 10 * 19 + 9.
        assertEquals(10 * 19 + 9, best(new PolicyNN(RuntimeEnvironment.getApplication()).getOutput(f.generateFeatures())));
    }
}
