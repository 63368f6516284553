package com.lanrilia.go_chess.ui.main.chess.engine;

import android.graphics.Point;

/**
 * A stone on the board: its color, its intersection (x = column, y = row) and its 0-based move
 * number.
 */
public class Stone {
    public StoneColor color;
    public Point intersection;
    public int number;

    public Stone(StoneColor color, Point intersection, int number) {
        this.color = color;
        this.intersection = intersection;
        this.number = number;
    }
}
