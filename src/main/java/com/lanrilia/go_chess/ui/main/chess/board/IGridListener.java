/*
 * Callbacks that receive grid coordinates i, j for a touch press, move or release.
 */
package com.lanrilia.go_chess.ui.main.chess.board;

public interface IGridListener
{
	void touchPressed(final int i, final int j);

	void touchMoved(final int i, final int j);

	void touchReleased(final int i, final int j);
}
