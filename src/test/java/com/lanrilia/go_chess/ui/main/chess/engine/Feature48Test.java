/*
 * Drives Feature48 through short games and asserts on what it reports back: whether playMove
 * accepts each move, the move history, and the byte planes from generateFeatures. The tests cover
 * capture, refused suicide, ko, undo/redo and ladders. A point's index within a plane is y * 19 +
 * x.
 */
package com.lanrilia.go_chess.ui.main.chess.engine;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class Feature48Test {
    /** Plays x, y pairs alternately from black, each of which must be legal. */
    static Feature48 play(Feature48 f, int... xy) {
        // Values at even i are x coordinates. The test i % 4 == 0 is true for the 1st, 3rd, 5th…
        // pair, so the pairs alternate black, white.
        for (int i = 0; i < xy.length; i += 2)
            assertTrue(f.playMove(xy[i], xy[i + 1], i % 4 == 0 ? Feature48.BLACK : Feature48.WHITE));
        return f;
    }

    @Test
    public void captureRemovesStonesAndSuicideIsRefused() {
        // White's stones at 1,0 and 0,1 fill both liberties of black's corner stone at 0,0, and
        // black's 5,5 is played elsewhere.
        Feature48 f = play(new Feature48(), 0, 0, 1, 0, 5, 5, 0, 1);
        Stone taken = f.getMoveManager().getHistory().readLatest().getCaptured().get(0);
        assertEquals(StoneColor.BLACK, taken.color);
        assertEquals(0, taken.intersection.x + taken.intersection.y);
        assertEquals(1, f.generateFeatures()[2][0]);
        // Black back at 0,0 would have no liberty and would capture nothing, since each white
        // stone keeps other liberties. The move is refused, and head stays at the 4 moves played.
        assertFalse(f.playMove(0, 0, Feature48.BLACK));
        assertEquals(4, f.getMoveManager().getHistory().getHead());
    }

    @Test
    public void koRetakeWaitsForAMoveElsewhere() {
        // Black's 2,1 captures white's 1,1 and is left with 1,1 as its only liberty, so an
        // immediate white retake is a ko. The undo and redo check that this ko state comes back.
        Feature48 f = play(new Feature48(), 1, 0, 2, 0, 0, 1, 1, 1, 1, 2, 3, 1, 9, 9, 2, 2, 2, 1);
        f.undo();
        f.redo();
        assertFalse(f.playMove(1, 1, Feature48.WHITE));
        assertTrue(f.playMove(15, 15, Feature48.WHITE));
        assertTrue(f.playMove(15, 3, Feature48.BLACK));
        assertTrue(f.playMove(1, 1, Feature48.WHITE));
        assertEquals(1, f.getMoveManager().getHistory().readLatest().getCaptured().size());
    }

    @Test
    public void undoAndRedoRestoreBoardAndHead() {
        Feature48 f = play(new Feature48(), 0, 0, 1, 0, 5, 5, 0, 1);
        byte[][] after = f.generateFeatures();
        assertEquals(1, f.undo().getCaptured().size());
        assertEquals(1, f.generateFeatures()[1][0]);
        f.undo();
        f.undo();
        f.undo();
        assertNull(f.undo());
        assertEquals(0, f.getMoveManager().getHistory().getHead());
        for (int i = 0; i < 4; i++) f.redo();
        assertNull(f.redo());
        assertTrue(Arrays.deepEquals(after, f.generateFeatures()));
    }

    @Test
    public void ladderIsReadToTheEdgeUnlessBroken() {
        for (int breaker = 0; breaker < 2; breaker++) {
            // White's 3,3 is left with liberties 4,3 and 3,4. With breaker 1, white's last stone
            // goes to 2,6 instead of the far 15,6.
            Feature48 f = play(new Feature48(), 3, 2, 3, 3, 2, 3, 15, 15, 4, 4, breaker == 1 ? 2 : 15, 6);
            // Index 3 * 19 + 4 is point 4,3, black's atari; index 4 * 19 + 3 below is point 3,4,
            // white's way out.
            assertEquals(1 - breaker, f.generateFeatures()[44][3 * 19 + 4]);
            assertTrue(f.playMove(4, 3, Feature48.BLACK));
            assertEquals(breaker, f.generateFeatures()[45][4 * 19 + 3]);
        }
    }
}
