/*
 * Robolectric tests for the Go game screen. Before each test every MediaPlayer source is given a
 * one-second length, ads are turned off and a fresh GameActivity is started. Tests then read its
 * private fields (mBoardModel, mBoard, mGame, mIsWaiting, mediaPlayer) by reflection. Board taps
 * are sent as real touch events and wait until the turn is over. The checks cover placement and
 * rate labels, illegal taps, capture, undo and redo, restart, music, the full-screen ad switch,
 * the pager adapter and the back button.
 */
package com.lanrilia.go_chess.ui.main.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.lanrilia.go_chess.AppTest;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.ui.main.chess.board.DefaultBoardModel;
import com.lanrilia.go_chess.ui.main.chess.board.GoPoint;
import com.lanrilia.go_chess.ui.main.chess.engine.Feature48;
import com.lanrilia.go_chess.ui.main.chess.engine.Move;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest extends AppTest {
    private GameActivity activity;

    @Before
    public void open() {
        // The host's stand-in for a decoder: every source is one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        setPref("adOpen", false);
        activity = start(GameActivity.class, null);
    }

    private <T> T field(String name) {
        return ReflectionHelpers.getField(activity, name);
    }

    /** Taps the board at (col, row) the way a finger does, and waits for the turn to end. */
    private void tap(int col, int row) {
        View board = ((ViewGroup) activity.findViewById(R.id.board_layout)).getChildAt(0);
        // The grid step is the board's shorter side divided into 20, rounded, and a point sits at
        // the centre of its cell. For example, 1080 px gives grid 54, and col 9 is at 54 / 2 + 9 *
        // 54 = 513.
        int grid = Math.round(Math.min(board.getWidth(), board.getHeight()) / 20f);
        float x = grid / 2 + col * grid, y = grid / 2 + row * grid;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time count as one tap.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Polls until mIsWaiting reads false, running the looper as it goes, so the engine's reply
        // is on the board before the caller looks.
        waitFor(() -> !(Boolean) field("mIsWaiting"));
    }

    /** The drawn stones as "col,row,player" strings. */
    private List<String> stones() {
        DefaultBoardModel model = field("mBoardModel");
        List<String> stones = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            for (int j = 0; j < 19; j++) {
                GoPoint point = model.getPoint(i, j);
                // Player 1 is the tapped black stone and -1 the engine's white stone in these
                // tests; 0 is an empty point.
                if (point.getPlayer() != 0) {
                    stones.add(i + "," + j + "," + point.getPlayer());
                }
            }
        }
        return stones;
    }

    private int head() {
        Feature48 board = field("mBoard");
        // The history head moves with play and undo: it is 2 after one full turn and 0 after
        // taking that turn back.
        return board.getMoveManager().getHistory().getHead();
    }

    @Test
    public void tapPlaysBlackAndTheEngineAnswersWithRates() {
        tap(9, 9);
        List<String> stones = stones();
        assertEquals(2, stones.size());
        assertTrue(stones.contains("9,9,1"));
        // The engine's answer is the one other stone, white, in either list position.
        assertTrue(stones.get(0).endsWith(",-1") || stones.get(1).endsWith(",-1"));
        DefaultBoardModel model = field("mBoardModel");
        int labels = 0;
        // Walks all 361 points as (i % 19, i / 19). Every non-empty label must parse to a number
        // of at least 1, and at least one label must exist.
        for (int i = 0; i < 361; i++) {
            String label = model.getPoint(i % 19, i / 19).getLabel();
            if (!label.isEmpty()) {
                assertTrue(Integer.parseInt(label) >= 1);
                labels++;
            }
        }
        assertTrue(labels > 0);
    }

    @Test
    public void illegalTapChangesNothingAndTheNextTapWorks() {
        tap(9, 9);
        List<String> before = stones();
        // A tap on an occupied point must leave the stones and the head unchanged, and must not
        // block the next legal tap, which adds a second turn.
        tap(9, 9);
        assertEquals(before, stones());
        assertEquals(2, head());
        tap(15, 9);
        assertEquals(4, head());
        assertEquals(4, stones().size());
    }

    @Test
    public void captureLeavesTheRulesBoardAndTheDrawnBoard() {
        Feature48 board = field("mBoard");
        // Builds a corner position on the rules board and copies each move to the drawn board with
        // placeMove: black at (1,0), then white at (0,0). Black's tap at (0,1) then fills white's
        // last liberty.
        board.playMove(1, 0, Feature48.BLACK);
        ReflectionHelpers.callInstanceMethod(activity, "placeMove",
                ReflectionHelpers.ClassParameter.from(Move.class, board.getMoveManager().getHistory().readLatest()));
        board.playMove(0, 0, Feature48.WHITE);
        ReflectionHelpers.callInstanceMethod(activity, "placeMove",
                ReflectionHelpers.ClassParameter.from(Move.class, board.getMoveManager().getHistory().readLatest()));
        assertTrue(stones().contains("0,0,-1"));
        tap(0, 1);
        assertFalse(stones().contains("0,0,-1"));
        assertTrue(stones().contains("0,1,1"));
        assertEquals(1, board.generateFeatures()[2][0]);
    }

    @Test
    public void prevStepTakesBackTwoMovesAndNextStepReplaysThem() {
        tap(9, 9);
        List<String> played = stones();
        // One prev tap takes back the engine's reply and the player's move together, moving the
        // head from 2 to 0. One next tap replays both, and the drawn stones match the earlier
        // list.
        activity.findViewById(R.id.prev_step).performClick();
        assertEquals(0, head());
        assertTrue(stones().isEmpty());
        activity.findViewById(R.id.next_step).performClick();
        assertEquals(2, head());
        assertEquals(played, stones());
    }

    @Test
    public void restartAsksFirstThenStartsANewBoard() {
        tap(9, 9);
        Object game = field("mGame");
        // The restart button only opens a confirm dialog, and the stones stay until its positive
        // button is pressed. After that, a new object replaces mGame and the board and history are
        // empty.
        activity.findViewById(R.id.btn_fragment_pk_start_re).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, stones().size());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertTrue(stones().isEmpty());
        assertEquals(0, head());
        assertNotSame(game, field("mGame"));
    }

    @Test
    public void voiceIconsPauseAndResumeTheMusic() {
        MediaPlayer player = field("mediaPlayer");
        View on = activity.findViewById(R.id.iv_chess_game_voice);
        View off = activity.findViewById(R.id.iv_chess_game_voice_off);
        // Because of the media info set in open(), the shadow player accepts its source, and the
        // music is already STARTED when the screen is up.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        on.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        assertEquals(View.GONE, on.getVisibility());
        assertEquals(View.VISIBLE, off.getVisibility());
        off.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(View.VISIBLE, on.getVisibility());
    }

    /**
     * The ad path is detected only by this exact log line under the ManualActivity tag, so
     * changing the message breaks the ad test.
     */
    private static boolean adShown() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ManualActivity")) {
            if (item.msg.equals("Callback --> FullVideoAd show")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fullScreenAdIsAskedOnlyWhenAdsAreOnAndNotVip() {
        assertFalse(adShown());
        setPref("adOpen", true);
        setPref("vip", true);
        start(GameActivity.class, null);
        assertFalse(adShown());
        setPref("vip", false);
        start(GameActivity.class, null);
        assertTrue(adShown());
    }

    @Test
    public void pagerDestroysThePageItIsGivenAfterAChildIsRemoved() {
        // Two pages are added and shown, then the first is removed from the adapter's list.
        // destroyItem(0, first) must take out the view it is given, not whatever now sits at
        // position 0, so the second view stays in the container.
        ManualPagerAdapter adapter = new ManualPagerAdapter();
        ViewGroup container = new FrameLayout(activity);
        View first = new View(activity), second = new View(activity);
        adapter.addChild(first);
        adapter.addChild(second);
        adapter.instantiateItem(container, 0);
        adapter.instantiateItem(container, 1);
        adapter.removeChild(0);
        adapter.notifyDataSetChanged();
        adapter.destroyItem(container, 0, first);
        assertNull(first.getParent());
        assertSame(container, second.getParent());
    }

    @Test
    public void backCloses() {
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
