package com.lanrilia.go_chess.ui.main.chess.board;

import java.io.Serializable;

/**
 * One intersection as the board model and view see it: player 1 is black, -1 white, 0 empty;
 * number is the move number drawn on the stone and label the text drawn on an empty point.
 */
public class GoPoint implements Serializable {
    private static final long serialVersionUID = 1L;

    private int player;
    private int col;
    private int row;
    private int number;
    private String label = "";

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
