/*
 * Runs one Go game screen where the user places stones on a 19x19 board and a policy network
 * answers each move with the other color. initView finds the pager, starts looping background
 * music, wires the redo, undo and voice buttons, and then builds the board and the game settings;
 * restart builds both again. Touches go to GoBoard through a touch listener, and GoBoard calls
 * back touchPressed, touchMoved and touchReleased. A release starts a worker thread that plays
 * both moves on the Feature48 engine board and copies each resulting Move into DefaultBoardModel
 * for display. mIsWaiting is shared between that thread and the buttons, and it blocks input until
 * the turn ends. When the ad switch is on and the user is not VIP, a full-screen video ad is
 * requested at start and on each redo, undo and restart.
 */
package com.lanrilia.go_chess.ui.main.chess;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.global.TTAdManagerHolder;
import com.lanrilia.go_chess.ui.main.chess.board.DefaultBoardModel;
import com.lanrilia.go_chess.ui.main.chess.board.GoBoard;
import com.lanrilia.go_chess.ui.main.chess.board.GoException;
import com.lanrilia.go_chess.ui.main.chess.board.GoPoint;
import com.lanrilia.go_chess.ui.main.chess.board.IGridListener;
import com.lanrilia.go_chess.ui.main.chess.engine.Debug;
import com.lanrilia.go_chess.ui.main.chess.engine.Feature48;
import com.lanrilia.go_chess.ui.main.chess.engine.History;
import com.lanrilia.go_chess.ui.main.chess.engine.Move;
import com.lanrilia.go_chess.ui.main.chess.engine.PolicyNN;
import com.lanrilia.go_chess.ui.main.chess.engine.Stone;
import com.lanrilia.go_chess.ui.main.chess.engine.StoneColor;
import com.lanrilia.go_chess.ui.main.chess.game.Game;
import com.lanrilia.go_chess.utils.StatusBarUtil;

/**
 * Go game screen: the user plays one color and a policy network answers with the other on a 19x19
 * board. GoBoard reports grid touches back through IGridListener. mIsWaiting blocks touch, redo,
 * undo and restart while a turn is being computed.
 */
public class GameActivity extends BaseActivity implements IGridListener {

    private final static String TAG = "ManualActivity";

    //返回
    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    //ViewPager管理器
    private ViewPager mManualPager;
    private ManualPagerAdapter mManualPagerAdapter;

    //当前对局信息
    private Game mGame;
    /**
     * Looping background music player. It stays null if the asset cannot be opened, the voice
     * toggles pause and resume it, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.iv_chess_game_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_chess_game_voice_off)
    ImageView ivVoiceOff;
    /**
     * Whether music is on. Both voice icons flip it, and only the icon that matches the current
     * state is visible.
     */
    private boolean openVoice = true;

    //AI
    private PolicyNN mPolicyNN;

    //Board
    private Feature48 mBoard;

    //GoBoard对象
    private GoBoard mGoBoard;
    private DefaultBoardModel mBoardModel;

    //新对局设置
    private void setUpNewAIGame(final Context context) {
        mGame = new Game();
        mGame.handicap = 0;
        mGame.level = 1;
        mGame.komi = 7.5f;
        // useBlack picks the branch that touchReleased takes. It also lets undo refuse at the
        // start of history when the user plays white.
        mGame.useBlack = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //更新UI界面
    private void updateUI() {
        //棋盘
        if (mGoBoard != null) {
            // The null check covers calls made before initBoard has built the board. Otherwise
            // GoBoard's options are applied again and a redraw is requested; postInvalidate may be
            // called from any thread.
            mGoBoard.updateGoBoardOption();
            mGoBoard.postInvalidate();
        }
    }

    //初始化棋盘
    private boolean initBoard() {
        // Builds every piece of game state fresh, so a restart drops the old network, engine
        // board, model and view. mManualPager must already be found, because the new board is put
        // into it at the end.
        mPolicyNN = new PolicyNN(this);
        mBoard = new Feature48();
        //获取屏幕分辨率
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // The shorter screen side sets the square board size. For example, 1080x2340 gives size
        // 1080 and grid round(1080/20)=54, and 27 is passed for each of the two arguments after
        // grid.
        int size = Math.min(dm.widthPixels, dm.heightPixels);

        //计算棋盘格子大小
        int grid = Math.round(size * 1.0f / 20);

        //新建棋盘模型
        mBoardModel = new DefaultBoardModel(19);
        //新建Go Board对象
        mGoBoard = new GoBoard(this, mBoardModel, grid, grid / 2, grid / 2);

        mGoBoard.setFocusable(true);
        mGoBoard.setClickable(true);
        mGoBoard.setFocusableInTouchMode(true);
        //添加鼠标（触摸）事件处理器
        mGoBoard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent mouseEvent) {
                if (mouseEvent.getAction() == MotionEvent.ACTION_UP)
                    mGoBoard.pointerReleased(Math.round(mouseEvent.getX()), Math.round(mouseEvent.getY()));
                else if (mouseEvent.getAction() == MotionEvent.ACTION_DOWN)
                    mGoBoard.pointerPressed(Math.round(mouseEvent.getX()), Math.round(mouseEvent.getY()));
                else if (mouseEvent.getAction() == MotionEvent.ACTION_MOVE)
                    mGoBoard.pointerMoved(Math.round(mouseEvent.getX()), Math.round(mouseEvent.getY()));
                // Returning false lets the clickable GoBoard's own touch handling run as well.
                // Because the view is clickable, that handling consumes ACTION_DOWN, which keeps
                // MOVE and UP events coming to this listener.
                return false;
            }
        });
        // GoBoard reports grid positions back through the IGridListener methods of this activity.
        mGoBoard.setGridListener(this);
        //将棋盘放入ViewPager
        mManualPagerAdapter = new ManualPagerAdapter();
        // The adapter holds a single page, the board.
        mManualPagerAdapter.addChild(mGoBoard);
        mManualPager.setAdapter(mManualPagerAdapter);

        // Sizing the pager to size x size keeps the board square and centred.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        mManualPager.setLayoutParams(params);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public void initPresenter() {

    }

    //TTF 全屏视频广告实例
    private TTFullScreenVideoAd mttFullVideoAd;
    private boolean mIsLoaded;
    //TTF 广告加载类
    private TTAdNative mTTAdNative;

    @Override
    public void initView() {

        StatusBarUtil.setTranslucentStatus(this);

        // Must be found before initBoard, which sets the adapter and the layout params on this
        // pager.
        mManualPager = findViewById(R.id.board_layout);

        //背景音乐
        try {
            //创建MediaPlayer对象
            AssetFileDescriptor afd = getAssets().openFd("game_music_bg.mp3");
            // If openFd above throws, this line is never reached and mediaPlayer stays null. Every
            // failure in this block is swallowed, so the game continues without music.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            // An asset packed in the APK is read through its descriptor using its start offset and
            // length. The descriptor is closed once the data source is set.
            mediaPlayer.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setLooping(true); //循环播放
            // With looping on, playback does not complete, so this listener has nothing to do.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });
        } catch (Exception e) {

        }

        Debug.printPos();
        //右一步
        findViewById(R.id.next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a turn is being computed, because the worker thread is still
                // changing mBoard and the model.
                if (mIsWaiting) return;
                //隐藏落子概率
                for (int i = 0; i < 361; i++) {
                    // Clears the probability labels left by the last engine answer. The index maps
                    // row-major, so i=40 gives col 2, row 2.
                    int col = i % 19;
                    int row = i / 19;
                    GoPoint point = mBoardModel.getPoint(col, row);
                    point.setLabel("");
                }
                long timeStart = System.currentTimeMillis();
                // Steps forward two moves, normally a user move and the engine's reply. If the
                // first redo returns null, the second is not tried.
                Move move = mBoard.redo();
                if (move != null) {
                    placeMove(move);
                    move = mBoard.redo();
                    if (move != null)
                        placeMove(move);
                }

                long timeStop = System.currentTimeMillis();
                Log.e(TAG, "Redo" + (timeStop - timeStart));
                // When ads are on and the user is not VIP, every redo, undo, start and restart
                // requests a new ad.
                if (MyApplication.getAdOpen() && !MyApplication.getVip()) {
                    loadDialogAd();
                }
            }
        });
        //左一步
        findViewById(R.id.prev_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsWaiting) return;
                // At history head 0 with the user on white, nothing is undone. Otherwise undo
                // proceeds, and the null checks below handle a history that runs out.
                if (mBoard.getMoveManager().getHistory().getHead() == 0 && !mGame.useBlack)
                    return;
                //隐藏落子概率
                for (int i = 0; i < 361; i++) {
                    int col = i % 19;
                    int row = i / 19;
                    GoPoint point = mBoardModel.getPoint(col, row);
                    point.setLabel("");
                }
                long timeStart = System.currentTimeMillis();
                // Takes back up to two moves, mirroring redo. Each one is reversed on the model by
                // lifting the stone and restoring its captures.
                Move move = mBoard.undo();
                if (move != null) {
                    reverseMove(move);
                    move = mBoard.undo();
                    if (move != null)
                        reverseMove(move);
                }

                long timeStop = System.currentTimeMillis();
                Log.e(TAG, "Undo" + (timeStop - timeStart));
                if (MyApplication.getAdOpen() && !MyApplication.getVip()) {
                    loadDialogAd();
                }
            }
        });

        //初始化
        initBoard();
        // Runs after initBoard. The settings do not touch the board; they only steer touchReleased
        // and undo.
        setUpNewAIGame(this);

        // Both icons run the same toggle, so whichever one is visible flips the state. When music
        // is on, a tap pauses it and shows the off icon; when it is off, a tap resumes it and
        // shows the on icon.
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openVoice) {
                    openVoice = false;
                    ivVoice.setVisibility(View.GONE);
                    ivVoiceOff.setVisibility(View.VISIBLE);
                    mediaPlayer.pause();
                    return;
                }
                ivVoice.setVisibility(View.VISIBLE);
                ivVoiceOff.setVisibility(View.GONE);
                openVoice = true;
                mediaPlayer.start();

            }
        });
        // Same toggle as ivVoice, so the pair swap visibility on every tap.
        ivVoiceOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openVoice) {
                    openVoice = false;
                    ivVoice.setVisibility(View.GONE);
                    ivVoiceOff.setVisibility(View.VISIBLE);
                    mediaPlayer.pause();
                    return;
                }
                ivVoice.setVisibility(View.VISIBLE);
                ivVoiceOff.setVisibility(View.GONE);
                openVoice = true;
                mediaPlayer.start();
            }
        });

        //开始广告
        if (MyApplication.getAdOpen() && !MyApplication.getVip()) {
            loadDialogAd();
        }
    }

    @OnClick(R.id.btn_fragment_pk_start_re)
    public void clickReStart() {
        // Restart asks for confirmation first; the negative button only closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("确认重新开始一局吗？");
        dialog.setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setPositiveButton("重新开始", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The waiting flag is checked when the user confirms, so confirming during an
                // engine turn does nothing.
                if (mIsWaiting) return;
                if (MyApplication.getAdOpen() && !MyApplication.getVip()) {
                    loadDialogAd();
                }
                // Rebuilds the network, engine board, model, GoBoard and adapter, so every move
                // and label of the old game is dropped.
                initBoard();
                setUpNewAIGame(GameActivity.this);
            }
        });
        dialog.show();
    }

    //用户处理鼠标按下事件
    public void touchPressed(int col, int row) {
        // Highlights the pressed intersection until the release clears it.
        mGoBoard.setTouchPosition(col, row);
        mGoBoard.postInvalidate();
    }

    //寻找最大概率落子点
    private static int findMaxRatePos(float[] rates) {
        // Starts at 0 and compares strictly, so ties keep the lowest index and -1 is returned when
        // no entry is positive. For example, {0.1, 0.5, 0.5} gives 1.
        float maxRate = 0;
        int maxIndex = -1;
        for (int i = 0; i < rates.length; i++) {
            if (maxRate < rates[i]) {
                maxRate = rates[i];
                maxIndex = i;
            }
        }
        return maxIndex;
    }

    //逆转该落子点
    private void reverseMove(Move move) {
        // Inverse of placeMove: lifts the stone at the move's point, then puts each captured stone
        // back. A GoException on one point is printed and the remaining points are still
        // processed.
        try {
            mBoardModel.performRemove(move.getStone().intersection.x, move.getStone().intersection.y);
        } catch (GoException e) {
            e.printStackTrace();
        }
        for (Stone stone : move.getCaptured()) {
            GoPoint point = new GoPoint();
            // Model players are 1 for black and -1 for white. Numbers are shown one above the
            // engine's, so a stored 0 shows as 1.
            point.setPlayer(stone.color == StoneColor.BLACK ? 1 : -1);
            point.setCol(stone.intersection.x);
            point.setRow(stone.intersection.y);
            point.setNumber(stone.number + 1);
            try {
                mBoardModel.performPut(stone.intersection.x, stone.intersection.y, point);
            } catch (GoException e) {
                e.printStackTrace();
            }
        }
        mGoBoard.postInvalidate();
    }

    //落子
    private void placeMove(Move move) {
        //添加该子
        GoPoint point = new GoPoint();
        // Copies an engine Move into the display model: puts the played stone, then removes every
        // stone it captured. It is called from the worker thread as well as from redo, and it ends
        // with postInvalidate.
        point.setPlayer(move.getStone().color == StoneColor.BLACK ? 1 : -1);
        point.setCol(move.getStone().intersection.x);
        point.setRow(move.getStone().intersection.y);
        point.setNumber(move.getStone().number + 1);
        try {
            mBoardModel.performPut(move.getStone().intersection.x, move.getStone().intersection.y, point);
        } catch (GoException e) {
            e.printStackTrace();
        }
        //移除提子
        for (Stone stone : move.getCaptured()) {
            try {
                mBoardModel.performRemove(stone.intersection.x, stone.intersection.y);
            } catch (GoException e) {
                e.printStackTrace();
            }
        }
        mGoBoard.postInvalidate();
    }

    /**
     * Set in touchReleased and cleared by its worker thread. It is volatile so that later taps,
     * redo, undo and restart see the clearing write.
     */
    private volatile boolean mIsWaiting = false;

    //用户处理鼠标释放事件
    public void touchReleased(final int col, final int row) {
        // Only one turn runs at a time; a release during a turn is dropped.
        if (mIsWaiting) return;
        mIsWaiting = true;
        // Removes the touch highlight set by touchPressed and touchMoved.
        mGoBoard.setTouchPosition(-1, -1);
        // The engine moves and the network run off the UI thread. placeMove and the label updates
        // also happen on this thread and are drawn through postInvalidate.
        new Thread() {
            @Override
            public void run() {
                long timeStart = System.currentTimeMillis();
                float[] output;
                History<Move> history = mBoard.getMoveManager().getHistory();
                // The two branches differ only in colors: the user's color is played at the
                // touched point, then the network picks the reply for the other color.
                if (mGame.useBlack) {
                    boolean moveSuccess = mBoard.playMove(col, row, Feature48.BLACK);
                    long timeStop = System.currentTimeMillis();
                    Log.e(TAG, "Play Black:" + (timeStop - timeStart));
                    // An illegal user move ends the turn without changing the model or the labels.
                    if (!moveSuccess) {
                        mIsWaiting = false;
                        return;
                    }
                    Move move = history.readLatest();
                    placeMove(move);
                    timeStart = System.currentTimeMillis();
                    // Features come from the position after the user's stone, so the network
                    // scores the reply.
                    byte[][] features = mBoard.generateFeatures();
                    output = mPolicyNN.getOutput(features);
                    timeStop = System.currentTimeMillis();
                    Log.e(TAG, "Policy UseTime:" + (timeStop - timeStart));
                    Debug.printRate(output);
                    // The index maps row-major onto the board, so 72 gives col 15, row 3.
                    int maxPos = findMaxRatePos(output);
                    int engineCol = maxPos % 19;
                    int engineRow = maxPos / 19;
                    timeStart = System.currentTimeMillis();
                    moveSuccess = mBoard.playMove(engineCol, engineRow, Feature48.WHITE);
                    timeStop = System.currentTimeMillis();
                    Log.e(TAG, "Play White:" + (timeStop - timeStart));
                    // An illegal engine point leaves the board as it is, with the user to move.
                    if (moveSuccess) {
                        move = history.readLatest();
                        placeMove(move);
                    }
                } else {
                    timeStart = System.currentTimeMillis();
                    boolean moveSuccess = mBoard.playMove(col, row, Feature48.WHITE);
                    long timeStop = System.currentTimeMillis();
                    Log.e(TAG, "Play White:" + (timeStop - timeStart));
                    if (!moveSuccess) {
                        mIsWaiting = false;
                        return;
                    }
                    Move move = history.readLatest();
                    placeMove(move);
                    timeStart = System.currentTimeMillis();
                    byte[][] features = mBoard.generateFeatures();
                    output = mPolicyNN.getOutput(features);
                    timeStop = System.currentTimeMillis();
                    Log.e(TAG, "Policy UseTime:" + (timeStop - timeStart));
                    Debug.printRate(output);
                    int maxPos = findMaxRatePos(output);
                    int engineCol = maxPos % 19;
                    int engineRow = maxPos / 19;
                    moveSuccess = mBoard.playMove(engineCol, engineRow, Feature48.BLACK);
                    timeStop = System.currentTimeMillis();
                    Log.e(TAG, "Play Black:" + (timeStop - timeStart));
                    if (moveSuccess) {
                        move = history.readLatest();
                        placeMove(move);
                    }
                }
                //显示落子概率
                for (int i = 0; i < 361; i++) {
                    int col = i % 19;
                    int row = i / 19;
                    GoPoint point = mBoardModel.getPoint(col, row);
                    // Points with a probability above 1% are labelled with a rounded percentage,
                    // for example 0.237 gives round(237/10)=24; all other labels are cleared. The
                    // labels are set even when the engine's chosen point was illegal.
                    if (output[i] > 0.01) {
                        int label = Math.round(output[i] * 1000 / 10f);
                        point.setLabel("" + label);
                    } else {
                        point.setLabel("");
                    }
                }
                mGoBoard.postInvalidate();
                // Cleared last, after the labels and the redraw request, so input resumes only
                // once the whole turn is finished.
                mIsWaiting = false;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stopped and released only if the player was created.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void touchMoved(int col, int row) {
        //醒目标记位置
        mGoBoard.setTouchPosition(col, row);
        // The highlight follows the finger; a stone is placed only on release.
        mGoBoard.postInvalidate();
    }

    /**
     * Set by the first download progress report from the ad, and reset when the download goes
     * idle.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Each call creates a new ad loader and requests one full-screen video. The ad is shown only
     * after its video is cached, and then the reference is dropped.
     */
    private void loadDialogAd() {
        //step2:创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(500f, 500f) //期望模板广告view的size
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        //step5:请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only shows a toast with the message and code; the game continues.
                ToastUtils.showLong(message + "+++" + code);
                return;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                // Keeps the loaded ad until caching finishes; mIsLoaded stays false until then.
                mttFullVideoAd = ad;
                mIsLoaded = false;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });

                // The download listener only logs progress and maintains the active flag.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

                    }
                });
            }

            // This overload does nothing; the ad is shown from the no-argument overload below.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                mIsLoaded = true;
                // Shows the ad once caching completes and then clears the reference, so a second
                // cached callback finds null and shows nothing.
                if (mttFullVideoAd != null && mIsLoaded) {
                    //step6:视频缓存完成后展示广告
                    mttFullVideoAd.showFullScreenVideoAd(GameActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }
            }
        });
    }

}
