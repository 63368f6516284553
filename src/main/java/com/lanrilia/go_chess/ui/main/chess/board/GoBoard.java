/*
 * Paints a board model and passes touches on in grid coordinates. The constructor makes the view
 * the grid model's listener, so each model change schedules a redraw. onDraw paints the
 * background, lines, star points, points, coordinates and highlight in that order, so later layers
 * cover earlier ones. Line width, stone size and text size all scale with the grid spacing.
 */
package com.lanrilia.go_chess.ui.main.chess.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The drawn board: lines, star points, stones with their move numbers, labels on empty points,
 * coordinates and the touch highlight. Touches in pixels are mapped to the nearest intersection
 * and handed to the IGridListener; a touch off the board is dropped.
 */
public class GoBoard extends View implements IGridModelListener {
    /**
     * Every pairing of these indices gives the nine star points, which are drawn only when the
     * board has 19 lines.
     */
    private static final int[] STARS = {3, 9, 15};
    private static final String COLUMNS = "ABCDEFGHJKLMNOPQRST";

    private final IBoardModel mModel;
    /**
     * Pixel distance between lines. mOffsetX and mOffsetY are the pixel position of intersection
     * (0, 0).
     */
    private final int mGrid;
    private final int mOffsetX;
    private final int mOffsetY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GoBoardOption mOption;
    private IGridListener mGridListener;
    private int mTouchCol = -1;
    private int mTouchRow = -1;

    public GoBoard(Context context, IBoardModel model, int grid, int offsetX, int offsetY) {
        super(context);
        mModel = model;
        mGrid = grid;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Replaces any listener the grid model already had, because the model keeps only one.
        model.getGridModel().setGridModelListener(this);
        updateGoBoardOption();
    }

    public void setGridListener(IGridListener listener) {
        mGridListener = listener;
    }

    /** Takes the board settings again; there is no settings screen, so these are the defaults. */
    public void updateGoBoardOption() {
        GoBoardOption option = new GoBoardOption();
        option.setBoardColor(0xFFE8C07A);
        // At least 1 pixel: a 48 pixel grid gives 2, and a 20 pixel grid gives 0, which is raised
        // to 1.
        option.setLineWidth(Math.max(1, mGrid / 24));
        option.setShowNumber(1);
        option.setNumberSize(mGrid * 2 / 5);
        option.setIsShowCoordinate(false);
        mOption = option;
    }

    /** (-1, -1) clears the highlight. */
    public void setTouchPosition(int col, int row) {
        // Only stores the position; the highlight appears at the next redraw.
        mTouchCol = col;
        mTouchRow = row;
    }

    public void pointerPressed(int x, int y) {
        int[] cell = cell(x, y);
        if (cell != null) {
            mGridListener.touchPressed(cell[0], cell[1]);
        }
    }

    public void pointerMoved(int x, int y) {
        int[] cell = cell(x, y);
        if (cell != null) {
            mGridListener.touchMoved(cell[0], cell[1]);
        }
    }

    public void pointerReleased(int x, int y) {
        int[] cell = cell(x, y);
        if (cell != null) {
            mGridListener.touchReleased(cell[0], cell[1]);
        }
    }

    /** The nearest intersection {col, row} to pixel (x, y), or null off the board or unheard. */
    private int[] cell(int x, int y) {
        // Rounding picks the nearest line. With offset 30 and grid 40, x 95 gives 1.625 and column
        // 2; x 10 gives -0.5 and column 0; x 9 gives -0.525 and column -1, which is dropped.
        int col = Math.round((x - mOffsetX) / (float) mGrid);
        int row = Math.round((y - mOffsetY) / (float) mGrid);
        // Also returns null when no grid listener is set, so the pointer methods never call a
        // missing listener.
        return onBoard(col, row) && mGridListener != null ? new int[] {col, row} : null;
    }

    private boolean onBoard(int col, int row) {
        int size = mModel.getBoardSize();
        return col >= 0 && row >= 0 && col < size && row < size;
    }

    @Override
    public void gridDataChanged() {
        // postInvalidate may be called off the UI thread, so a model change made on any thread
        // still schedules a redraw.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mModel.getBoardSize();
        // Length of each line: 19 lines with a 40 pixel grid span 18 * 40 = 720 pixels.
        int end = (size - 1) * mGrid;
        canvas.drawColor(mOption.getBoardColor());
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(mOption.getLineWidth());
        for (int i = 0; i < size; i++) {
            canvas.drawLine(mOffsetX, y(i), mOffsetX + end, y(i), mPaint);
            canvas.drawLine(x(i), mOffsetY, x(i), mOffsetY + end, mPaint);
        }
        if (size == 19) {
            for (int col : STARS) {
                for (int row : STARS) {
                    canvas.drawCircle(x(col), y(row), mGrid / 8f, mPaint);
                }
            }
        }
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                drawPoint(canvas, mModel.getPoint(i, j));
            }
        }
        if (mOption.isShowCoordinate()) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(mGrid / 3f);
            for (int i = 0; i < size; i++) {
                canvas.drawText(String.valueOf(COLUMNS.charAt(i)), x(i), mOffsetY / 2f, mPaint);
                // Rows are numbered from the bottom, so row 0 at the top shows the board size,
                // which is 19 on a full board.
                canvas.drawText(String.valueOf(size - i), mOffsetX / 2f, y(i) + mGrid / 8f, mPaint);
            }
        }
        if (onBoard(mTouchCol, mTouchRow)) {
            mPaint.setColor(0x80FF3030);
            canvas.drawCircle(x(mTouchCol), y(mTouchRow), mGrid / 2f, mPaint);
        }
    }

    /** A stone with its move number, or the label of an empty point. */
    private void drawPoint(Canvas canvas, GoPoint point) {
        float cx = x(point.getCol());
        float cy = y(point.getRow());
        if (point.getPlayer() != 0) {
            // Player 1 is drawn black; any other non-zero player is drawn white with a grey
            // outline at the current line width.
            boolean black = point.getPlayer() == 1;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(black ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(cx, cy, mGrid * 0.47f, mPaint);
            if (!black) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.DKGRAY);
                canvas.drawCircle(cx, cy, mGrid * 0.47f, mPaint);
                // Style goes back to FILL because the same paint draws the following stones, the
                // star points and the highlight as filled circles.
                mPaint.setStyle(Paint.Style.FILL);
            }
            if (mOption.getShowNumber() > 0 && point.getNumber() > 0) {
                mPaint.setColor(black ? Color.WHITE : Color.BLACK);
                mPaint.setTextSize(mOption.getNumberSize());
                // drawText's y is the text baseline, so adding a third of the text size puts the
                // digits roughly on the stone's centre. The paint is centre-aligned from the
                // constructor, so cx is the text's horizontal middle.
                canvas.drawText(String.valueOf(point.getNumber()), cx, cy + mOption.getNumberSize() / 3f, mPaint);
            }
        } else if (point.getLabel() != null && !point.getLabel().isEmpty()) {
            mPaint.setColor(0xFF1040C0);
            mPaint.setTextSize(mGrid / 2f);
            canvas.drawText(point.getLabel(), cx, cy + mGrid / 6f, mPaint);
        }
    }

    private float x(int col) {
        return mOffsetX + col * mGrid;
    }

    private float y(int row) {
        return mOffsetY + row * mGrid;
    }
}
