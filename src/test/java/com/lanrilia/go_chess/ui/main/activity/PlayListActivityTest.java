/*
 * Robolectric tests for the video list screen, opened as Home's first list opens it with type
 * jcjc. Each test turns ads off and starts the activity. It then checks the rows written through
 * the app's DaoSession, the two RecyclerViews filled from the local content server, the
 * NiceVideoPlayer's url and state, and the VIP gate on switching videos. One test points BASE_URL
 * at a short-lived HTTP server that answers with code "500". Another drives the lifecycle by hand
 * to compare a home-key stop with an ordinary stop.
 */
package com.lanrilia.go_chess.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrilia.go_chess.AppTest;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.bean.BaseTextBean;
import com.lanrilia.go_chess.bean.BaseTextCollectBean;
import com.lanrilia.go_chess.global.AppConstant;
import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.ui.mine.activity.LoginActivity;
import com.lanrilia.go_chess.ui.mine.activity.RechargeVipActivity;
import com.sun.net.httpserver.HttpServer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayListActivityTest extends AppTest {

    @Before
    public void noAds() {
        // Sets the adOpen switch off before every test so no ad path runs on opening.
        setPref("adOpen", false);
    }

    /** Opened as Home's first list opens it; without a play_url when playUrl is null. */
    private static Intent opening(String playUrl) {
        Intent intent = new Intent(context(), PlayListActivity.class);
        intent.putExtra("type", "jcjc");
        intent.putExtra("title", "T");
        intent.putExtra("total_user", "9");
        intent.putExtra("image_url", "cover");
        intent.putExtra("collect_count", "9");
        // putExtra with a null String stores a null value, so getStringExtra("play_url") reads
        // null just as if the key were absent.
        intent.putExtra("play_url", playUrl);
        return intent;
    }

    private static <T> List<T> rows(Class<T> type) {
        // Loads every row of the type's table through the DaoSession on the application object, so
        // tests see what the activity wrote.
        return ((MyApplication) context()).getDaoSession().loadAll(type);
    }

    private static String text(PlayListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView loaded(PlayListActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Waits until the adapter holds the three jcjc items and position 1 has a laid-out view
        // holder, so later taps on that position find a view.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private static NiceVideoPlayer player(PlayListActivity activity) {
        return activity.findViewById(R.id.nice_video_player);
    }

    @Test
    public void opensWithHistoryRowTitleCountAndBothLists() {
        PlayListActivity activity = start(PlayListActivity.class, opening("u"));
        // Opening writes a history row from the extras: the title, and play_url stored in typeOne.
        assertEquals("T", rows(BaseTextBean.class).get(0).getTitle());
        assertEquals("u", rows(BaseTextBean.class).get(0).getTypeOne());
        assertEquals("T", text(activity, R.id.tv_play_title));
        assertEquals("9", text(activity, R.id.tv_play_list_total_user));
        loaded(activity, R.id.rv_activity_player);
        loaded(activity, R.id.rv_activity_player_rectangle);
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeLayout_activity)).isRefreshing());
        // With a play_url in the intent, the player starts on it at once without waiting for the
        // list.
        assertEquals("u", player(activity).getUrl());
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void playsTheFirstItemWhenNoPlayUrlCame() {
        PlayListActivity activity = start(PlayListActivity.class, opening(null));
        // With no play_url, the player waits for the list and takes the first item's url and
        // title. The table then holds two rows: the one written on opening and one for the item
        // that started.
        waitFor(() -> "http://127.0.0.1:8080/video/jcjc1.mp4".equals(player(activity).getUrl()));
        assertTrue(player(activity).isPlaying());
        assertEquals("围棋入门第一课", text(activity, R.id.tv_play_title));
        assertEquals(2, rows(BaseTextBean.class).size());
    }

    @Test
    public void tapSwitchesPlaybackOnlyForAVip() {
        PlayListActivity activity = start(PlayListActivity.class, opening("u"));
        RecyclerView list = loaded(activity, R.id.rv_activity_player_rectangle);
        // The gate runs in order. Logged out, a tap opens LoginActivity. Logged in without vip, it
        // opens RechargeVipActivity and the player stays on url u. Only with vip does the tap
        // switch the title, viewer count and url, and add history row 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        MyApplication.access_token = "token";
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(RechargeVipActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("u", player(activity).getUrl());
        setPref("vip", true);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("吃子与逃子", rows(BaseTextBean.class).get(1).getTitle());
        assertEquals("吃子与逃子", text(activity, R.id.tv_play_title));
        assertEquals("1128", text(activity, R.id.tv_play_list_total_user));
        assertEquals("http://127.0.0.1:8080/video/jcjc2.mp4", player(activity).getUrl());
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void collectWritesAFavouriteRowAndToasts() {
        PlayListActivity activity = start(PlayListActivity.class, opening("u"));
        // The favourite row is read with no wait, so the collect tap writes it at once. It copies
        // the title and play_url as the history row does.
        activity.findViewById(R.id.tv_play_list_total_collect).performClick();
        BaseTextCollectBean row = rows(BaseTextCollectBean.class).get(0);
        assertEquals("T", row.getTitle());
        assertEquals("u", row.getTypeOne());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullReloadsTheListAndANon200AnswerKeepsIt() throws Exception {
        PlayListActivity activity = start(PlayListActivity.class, opening("u"));
        loaded(activity, R.id.rv_activity_player_rectangle);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeLayout_activity);
        // Reads the pull listener and the list behind the screen by field name, so renaming
        // mListener or datasRectangle breaks this test.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(refresh, "mListener");
        List<?> shown = ReflectionHelpers.getField(activity, "datasRectangle");
        // Emptying the shown list first proves the pull fetched again: it must grow back to three.
        shown.clear();
        pull.onRefresh();
        waitFor(() -> shown.size() == 3 && !refresh.isRefreshing());
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            // The answer is HTTP 200 with code "500" in the body, so the screen must judge by the
            // body's code field. The list stays at three and the spinner must still stop.
            byte[] body = "{\"code\":\"500\",\"msg\":\"busy\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        try {
            AppConstant.BASE_URL = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
            pull.onRefresh();
            waitFor(() -> !refresh.isRefreshing());
            assertEquals(3, shown.size());
        } finally {
            // Stopped in finally so a failed assertion does not leave this server running.
            failing.stop(0);
        }
    }

    @Test
    public void homeKeySuspendsThePlayerAndOtherStopsReleaseIt() {
        ActivityController<PlayListActivity> home = Robolectric.buildActivity(PlayListActivity.class, opening("u")).setup();
        NiceVideoPlayer player = player(home.get());
        // Sends the broadcast a home press produces. waitFor(() -> true) runs the looper so the
        // receiver gets it before the stop.
        context().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        waitFor(() -> true);
        // After a home press, stopping only pauses the player and restart resumes it. A second
        // activity stopped without a home press releases its player, and the
        // NiceVideoPlayerManager is left with no current player.
        home.pause().stop();
        assertTrue(player.isPaused());
        home.restart();
        assertTrue(player.isPlaying());
        ActivityController<PlayListActivity> other = Robolectric.buildActivity(PlayListActivity.class, opening("v")).setup();
        other.pause().stop();
        assertFalse(player(other.get()).isPlaying());
        assertNull(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
    }

    @Test
    public void arrowCloses() {
        PlayListActivity activity = start(PlayListActivity.class, opening("u"));
        activity.findViewById(R.id.iv_play_list_arrow).performClick();
        assertTrue(activity.isFinishing());
    }
}
