package com.lanrilia.go_chess.ui.main.chess.engine;

/**
 * The two stone colors.
 */
public enum StoneColor {
    BLACK, WHITE
}
