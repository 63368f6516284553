/*
 * Stores the points in an array indexed [column][row]. The array is sized only by reset and is 0
 * by 0 before the first reset. The grid has one listener at a time. reset fills every cell with a
 * fresh point that carries its column and row, then notifies once; setObject notifies once per
 * cell. Indices outside 0 to size-1 throw ArrayIndexOutOfBoundsException.
 */
package com.lanrilia.go_chess.ui.main.chess.board;

/**
 * A square grid of GoPoints. Empty cells hold GoPoints with player 0, never null. Every change is
 * told to the listener.
 */
public class DefaultGridModel implements IGridModel {
    private static final long serialVersionUID = 1L;

    private GoPoint[][] mPoints = new GoPoint[0][0];
    /**
     * transient, so a deserialized grid has no listener until one is set again. Setting a listener
     * replaces the previous one.
     */
    private transient IGridModelListener mListener;

    @Override
    public void reset(int gridSize) {
        mPoints = new GoPoint[gridSize][gridSize];
        for (int i = 0; i < gridSize; i++) {
            for (int j = 0; j < gridSize; j++) {
                mPoints[i][j] = emptyPoint(i, j);
            }
        }
        fireChanged();
    }

    /** An empty point at column i, row j. */
    static GoPoint emptyPoint(int i, int j) {
        GoPoint point = new GoPoint();
        point.setCol(i);
        point.setRow(j);
        return point;
    }

    @Override
    public int getGridSize() {
        return mPoints.length;
    }

    @Override
    public void setObject(int i, int j, GoPoint object) {
        mPoints[i][j] = object;
        fireChanged();
    }

    @Override
    public GoPoint getObject(int i, int j) {
        return mPoints[i][j];
    }

    @Override
    public boolean isEmpty(int i, int j) {
        // A cell counts as empty by its player value 0 alone.
        return mPoints[i][j].getPlayer() == 0;
    }

    @Override
    public void setGridModelListener(IGridModelListener listener) {
        mListener = listener;
    }

    private void fireChanged() {
        if (mListener != null) {
            mListener.gridDataChanged();
        }
    }
}
