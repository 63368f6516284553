package com.lanrilia.go_chess.ui.main.chess.engine;

/**
 * Keeps the history of the moves played on a board.
 */
public class MoveManager {
    private final History<Move> history = new History<>();

    public History<Move> getHistory() {
        return history;
    }
}
