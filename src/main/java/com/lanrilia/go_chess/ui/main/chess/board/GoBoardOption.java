/*
 * Mutable holder for board and piece display settings. Each field has a plain getter and setter
 * with no validation or range check, so any value is stored as given, and an unset field keeps its
 * default of 0 or false.
 */
package com.lanrilia.go_chess.ui.main.chess.board;

public class GoBoardOption {
    private int mBoardStyle;

    private int mBoardColor;

    private int mPieceStyle;

    private int mPieceShadow;

    /**
     * The only boolean option. Its setter is named setIsShowCoordinate while its getter is
     * isShowCoordinate, so match both names when wiring this field.
     */
    private boolean mIsShowCoordinate;

    /**
     * 显示手数
     */
    private int mShowNumber;

    /**
     * 线条宽度
     */
    private int mLineWidth;

    /**
     * Stored as given, like every other int option here, with no link enforced to mShowNumber or
     * mLineWidth.
     */
    private int mNumberSize;

    public int getBoardStyle() {
        return mBoardStyle;
    }

    public void setBoardStyle(int mBoardStyle) {
        this.mBoardStyle = mBoardStyle;
    }

    public int getBoardColor() {
        return mBoardColor;
    }

    public void setBoardColor(int mBoardColor) {
        this.mBoardColor = mBoardColor;
    }

    public int getPieceStyle() {
        return mPieceStyle;
    }

    public void setPieceStyle(int mPieceStyle) {
        this.mPieceStyle = mPieceStyle;
    }

    public int getPieceShadow() {
        return mPieceShadow;
    }

    public void setPieceShadow(int mPieceShadow) {
        this.mPieceShadow = mPieceShadow;
    }

    public boolean isShowCoordinate() {
        return mIsShowCoordinate;
    }

    public void setIsShowCoordinate(boolean mIsShowCoordinate) {
        this.mIsShowCoordinate = mIsShowCoordinate;
    }

    public int getShowNumber() {
        return mShowNumber;
    }

    public void setShowNumber(int mShowNumber) {
        this.mShowNumber = mShowNumber;
    }


    public int getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(int mLineWidth) {
        this.mLineWidth = mLineWidth;
    }

    public int getNumberSize() {
        return mNumberSize;
    }

    public void setNumberSize(int mNumberSize) {
        this.mNumberSize = mNumberSize;
    }
}
