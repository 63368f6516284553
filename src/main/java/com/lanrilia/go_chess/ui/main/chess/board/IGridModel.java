/*
 * Serializable grid of GoPoint cells, sized by a single gridSize value and addressed by i, j, with
 * a settable change listener.
 */
package com.lanrilia.go_chess.ui.main.chess.board;

import java.io.Serializable;

public interface IGridModel extends Serializable
{
	void reset(final int gridSize);

	int getGridSize();

	void setObject(final int i, final int j, GoPoint object);

	GoPoint getObject(final int i, final int j);

	boolean isEmpty(final int i, final int j);

	void setGridModelListener(final IGridModelListener listener);
}
