package com.lanrilia.go_chess.ui.main.chess.game;

/** The settings of one game: handicap stones, engine level, komi and whether the user is black. */
public class Game {
    public int handicap;
    public int level;
    public float komi;
    public boolean useBlack;
}
