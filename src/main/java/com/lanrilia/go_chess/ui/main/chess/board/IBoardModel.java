/*
 * Serializable board contract backed by an IGridModel. performPut and performRemove may reject a
 * change with GoException, while forcePut and forceRemove declare no checked failure.
 */
package com.lanrilia.go_chess.ui.main.chess.board;

import java.io.Serializable;

public interface IBoardModel extends Serializable
{
	void reset(final int boardSize);

	GoPoint getPoint(final int i, final int j);

	IGridModel getGridModel();

	int getBoardSize();

	void performPut(final int i, final int j, final GoPoint stone) throws GoException;

	public void forcePut(final int i, final int j, final GoPoint stone);

	void performRemove(final int i, final int j) throws GoException;

	void forceRemove(final int i, final int j);
}
