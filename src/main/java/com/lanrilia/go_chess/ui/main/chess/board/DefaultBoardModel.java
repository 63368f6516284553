/*
 * Each put or remove becomes exactly one setObject on the grid, so the grid's listener (GoBoard,
 * once one is built over this model) redraws once per change. reset and the board size come
 * straight from the grid. A failed check throws GoException naming the point and leaves the grid
 * untouched; for example, performPut(3, 3, stone) on an occupied point throws "Point 3,3 is
 * taken".
 */
package com.lanrilia.go_chess.ui.main.chess.board;

/**
 * The drawn board's stones over a DefaultGridModel. performPut refuses a taken point and
 * performRemove an empty one; the force variants do not check.
 */
public class DefaultBoardModel implements IBoardModel {
    private static final long serialVersionUID = 1L;

    private final IGridModel mGridModel = new DefaultGridModel();

    public DefaultBoardModel(int boardSize) {
        reset(boardSize);
    }

    @Override
    public void reset(int boardSize) {
        mGridModel.reset(boardSize);
    }

    @Override
    public GoPoint getPoint(int i, int j) {
        return mGridModel.getObject(i, j);
    }

    @Override
    public IGridModel getGridModel() {
        return mGridModel;
    }

    @Override
    public int getBoardSize() {
        return mGridModel.getGridSize();
    }

    @Override
    public void performPut(int i, int j, GoPoint stone) throws GoException {
        if (!mGridModel.isEmpty(i, j)) {
            throw new GoException("Point " + i + "," + j + " is taken");
        }
        forcePut(i, j, stone);
    }

    @Override
    public void forcePut(int i, int j, GoPoint stone) {
        // The stone is stored as given. GoBoard draws it at its own col and row, so those should
        // equal i and j, and nothing here checks that they do.
        mGridModel.setObject(i, j, stone);
    }

    @Override
    public void performRemove(int i, int j) throws GoException {
        if (mGridModel.isEmpty(i, j)) {
            throw new GoException("Point " + i + "," + j + " is empty");
        }
        forceRemove(i, j);
    }

    @Override
    public void forceRemove(int i, int j) {
        // Removal stores a fresh empty point rather than null, because isEmpty and GoBoard read
        // every cell.
        mGridModel.setObject(i, j, DefaultGridModel.emptyPoint(i, j));
    }
}
