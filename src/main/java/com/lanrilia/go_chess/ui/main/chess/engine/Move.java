package com.lanrilia.go_chess.ui.main.chess.engine;

import java.util.List;

/**
 * A played stone with the stones it captured and the ko point before and after it.
 */
public class Move {
    private final Stone stone;
    private final List<Stone> captured;
    final int koBefore, koAfter;

    Move(Stone stone, List<Stone> captured, int koBefore, int koAfter) {
        this.stone = stone;
        this.captured = captured;
        this.koBefore = koBefore;
        this.koAfter = koAfter;
    }

    public Stone getStone() {
        return stone;
    }

    /** Returns the opponent stones this move took off the board. */
    public List<Stone> getCaptured() {
        return captured;
    }
}
