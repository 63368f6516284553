/*
 * Checked exception carrying only a message, declared by the board's put and remove operations.
 */
package com.lanrilia.go_chess.ui.main.chess.board;

public final class GoException extends Exception {
    private static final long serialVersionUID = 2331161831574341885L;

    public GoException(String pMessage) {
        super( pMessage );
    }
}
