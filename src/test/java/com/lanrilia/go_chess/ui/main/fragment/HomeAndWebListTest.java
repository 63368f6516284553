/*
 * Opens MainActivity with the ad turned off and checks the home and web tabs. Each list is awaited
 * until its items are laid out; then an item or a "more" link is clicked and the Intent it started
 * is checked for target screen and extras. Gated items open LoginActivity without
 * MyApplication.access_token, RechargeVipActivity with a token while openVip is not false, and the
 * content once the relevant pref allows it. The first test also clears the fragment's list through
 * reflection and switches tabs away and back, to show that home refetches when shown again.
 */
package com.lanrilia.go_chess.ui.main.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.go_chess.AppTest;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.ui.main.activity.MainActivity;
import com.lanrilia.go_chess.ui.main.activity.NewsPdfActivity;
import com.lanrilia.go_chess.ui.main.activity.PlayListActivity;
import com.lanrilia.go_chess.ui.main.activity.WebCharListActivity;
import com.lanrilia.go_chess.ui.main.activity.WebDetailsActivity;
import com.lanrilia.go_chess.ui.mine.activity.LoginActivity;
import com.lanrilia.go_chess.ui.mine.activity.RechargeVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeAndWebListTest extends AppTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // Set before start, since a pref read while MainActivity launches would otherwise miss it.
        setPref("adOpen", false);
        activity = start(MainActivity.class, null);
    }

    /**
     * Waits until the list exists, its adapter holds count items, and the last position has a view
     * holder, so tap can click any position below count. The list is then looked up again, because
     * the lambda's local variable is not visible outside it.
     */
    private RecyclerView list(int id, int count) {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter().getItemCount() == count
                    && list.findViewHolderForAdapterPosition(count - 1) != null;
        });
        return activity.findViewById(id);
    }

    /** Taps item position of list and returns what it opened. */
    private Intent tap(RecyclerView list, int position) {
        // The click goes through the adapter's item click listener, which reports the holder's
        // adapter position.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(activity);
    }

    /**
     * Only an explicit Intent carries a component, so this expects intent to name its target
     * class.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private Intent click(int id) {
        waitFor(() -> true);
        activity.findViewById(id).performClick();
        return next(activity);
    }

    @Test
    public void homeLoadsItsListsAndBannerAndRefetchesWhenShownAgain() {
        ViewGroup banner = activity.findViewById(R.id.banner);
        waitFor(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        list(R.id.rv_fragment_home_one, 3);
        list(R.id.rv_fragment_home_two, 3);
        list(R.id.rv_fragment_home_three, 3);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        // datasZero and datas are read by reflection because HomeFragment offers no getter for
        // them.
        List<?> wqgz = ReflectionHelpers.getField(home, "datasZero");
        waitFor(() -> wqgz.size() == 2);
        List<?> jcjc = ReflectionHelpers.getField(home, "datas");
        // After the clear, only a fresh request can bring datas back to 3 items, so the wait below
        // proves that showing home again refetched.
        jcjc.clear();
        activity.findViewById(R.id.tv_main_tab_pk).performClick();
        activity.findViewById(R.id.tv_main_tab_home).performClick();
        waitFor(() -> jcjc.size() == 3);
    }

    @Test
    public void homeItemsOpenFreeAtZeroAndThroughTheGateElsewhere() {
        Intent intent = tap(list(R.id.rv_fragment_home_one, 3), 0);
        assertOpens(PlayListActivity.class, intent);
        assertEquals("jcjc", intent.getStringExtra("type"));
        assertEquals("围棋入门第一课", intent.getStringExtra("title"));
        assertEquals("1228", intent.getStringExtra("total_user"));
        assertEquals("1228", intent.getStringExtra("collect_count"));
        assertEquals("http://127.0.0.1:8080/cover/jcjc1.png", intent.getStringExtra("image_url"));
        assertEquals("http://127.0.0.1:8080/video/jcjc1.mp4", intent.getStringExtra("play_url"));
        intent = tap(list(R.id.rv_fragment_home_three, 3), 0);
        assertOpens(WebDetailsActivity.class, intent);
        assertEquals("http://127.0.0.1:8080/page/jxtw1.html", intent.getStringExtra("url"));
        RecyclerView two = list(R.id.rv_fragment_home_two, 3);
        // Position 1 of the second list is gated. With no token it opens LoginActivity, with a
        // token it opens RechargeVipActivity, and only once openVip is false does it open the
        // item.
        assertOpens(LoginActivity.class, tap(two, 1));
        MyApplication.access_token = "token";
        assertOpens(RechargeVipActivity.class, tap(two, 1));
        setPref("openVip", false);
        intent = tap(two, 1);
        assertOpens(PlayListActivity.class, intent);
        assertEquals("中盘攻防", intent.getStringExtra("title"));
    }

    @Test
    public void homeMoreLinksOpenTheirScreens() {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        List<?> wqgz = ReflectionHelpers.getField(home, "datasZero");
        // Waits for datasZero to hold its 2 items before clicking any link, as the first test
        // does.
        waitFor(() -> wqgz.size() == 2);
        Intent intent = click(R.id.tv_fragment_home_one_more);
        assertEquals("wqgz", intent.getStringExtra("type"));
        assertEquals("围棋规则详解", intent.getStringExtra("title"));
        assertEquals("wqbj", click(R.id.tv_fragment_home_two_more).getStringExtra("type"));
        assertEquals("wqzp", click(R.id.tv_fragment_home_three_more).getStringExtra("type"));
        assertEquals("wqsg", click(R.id.tv_fragment_home_four_more).getStringExtra("type"));
        // Unlike the other four links, which are checked only for their type extra, the fifth
        // opens WebCharListActivity.
        intent = click(R.id.tv_fragment_home_five_more);
        assertOpens(WebCharListActivity.class, intent);
        assertEquals("jxtw", intent.getStringExtra("type"));
    }

    @Test
    public void webListShowsLikeItemsOpensThemThroughTheGateAndItsMoreOpensThePdf() {
        // Switching to the web tab is what shows rv_fragment_web_char_tab.
        activity.findViewById(R.id.tv_main_tab_web).performClick();
        RecyclerView like = list(R.id.rv_fragment_web_char_tab, 3);
        Intent intent = tap(like, 0);
        assertOpens(PlayListActivity.class, intent);
        assertEquals("like", intent.getStringExtra("type"));
        assertEquals("猜你喜欢：打劫", intent.getStringExtra("title"));
        // Position 0 opens without a token but position 2 does not. With a token and the vip pref
        // set, the same item opens its content.
        assertOpens(LoginActivity.class, tap(like, 2));
        MyApplication.access_token = "token";
        setPref("vip", true);
        assertEquals("猜你喜欢：双活", tap(like, 2).getStringExtra("title"));
        intent = click(R.id.tv_fragment_text_more);
        assertOpens(NewsPdfActivity.class, intent);
        assertEquals("zuowen.pdf", intent.getStringExtra("pdf_url"));
    }
}
