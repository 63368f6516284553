/*
 * Single callback an IGridModel listener receives when grid data changes.
 */
package com.lanrilia.go_chess.ui.main.chess.board;

public interface IGridModelListener
{
	void gridDataChanged();
}
