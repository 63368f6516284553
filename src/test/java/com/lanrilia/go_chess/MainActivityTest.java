/*
 * Robolectric tests for the main screen, run against the local content server that AppTest starts.
 * They check three things. The launcher intent resolves to MainActivity. The bottom tabs change
 * which single fragment is visible in the main content frame. The three Pk buttons open the game,
 * login or VIP screen depending on the login token and on the vip and openVip switches.
 */
package com.lanrilia.go_chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.ui.main.activity.MainActivity;
import com.lanrilia.go_chess.ui.main.chess.GameActivity;
import com.lanrilia.go_chess.ui.main.fragment.HomeFragment;
import com.lanrilia.go_chess.ui.main.fragment.PkFragment;
import com.lanrilia.go_chess.ui.main.fragment.WebListFragment;
import com.lanrilia.go_chess.ui.mine.activity.LoginActivity;
import com.lanrilia.go_chess.ui.mine.activity.RechargeVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    private MainActivity launch() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // Makes sure the manifest's launcher entry is MainActivity, so the test starts the screen
        // a user lands on.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return start(MainActivity.class, launcher);
    }

    /**
     * Looks at every fragment placed in the main content frame and returns the one not hidden, or
     * null if none is. The assertion inside fails if two are visible, so a tab switch must hide
     * the previous fragment rather than stack a new one on top.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main_content && !fragment.isHidden()) {
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        MainActivity activity = launch();
        assertTrue(shown(activity) instanceof HomeFragment);
        activity.findViewById(R.id.tv_main_tab_pk).performClick();
        waitFor(() -> shown(activity) instanceof PkFragment);
        assertTrue(activity.findViewById(R.id.tv_main_tab_pk).isSelected());
        assertFalse(activity.findViewById(R.id.tv_main_tab_home).isSelected());
        activity.findViewById(R.id.tv_main_tab_web).performClick();
        waitFor(() -> shown(activity) instanceof WebListFragment);
        activity.findViewById(R.id.tv_main_tab_home).performClick();
        waitFor(() -> shown(activity) instanceof HomeFragment);
    }

    /** The component that a Pk button opens. */
    private static String pkOpens(MainActivity activity, int button) {
        // Running the main looper once first lets queued work finish, such as Butter Knife's
        // re-enable after the last click, so this click is not dropped as a repeat.
        waitFor(() -> true);
        activity.findViewById(button).performClick();
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void pkButtonsRouteThroughTheGate() {
        setPref("adOpen", false);
        MainActivity activity = launch();
        activity.findViewById(R.id.tv_main_tab_pk).performClick();
        waitFor(() -> shown(activity) instanceof PkFragment);
        // Pops any start left from setup so each pkOpens call below reads only the start caused by
        // its own button.
        next(activity);
        // Button one opens the game even when logged out. With no token, button two opens login.
        // Once a token is set and vip is off, button three opens the recharge screen. With openVip
        // off, button two reaches the game without vip. With openVip and vip both on, button three
        // reaches the game.
        assertEquals(GameActivity.class.getName(), pkOpens(activity, R.id.btn_fragment_pk_start_one));
        assertEquals(LoginActivity.class.getName(), pkOpens(activity, R.id.btn_fragment_pk_start_two));
        MyApplication.access_token = "token";
        assertEquals(RechargeVipActivity.class.getName(), pkOpens(activity, R.id.btn_fragment_pk_start_three));
        setPref("openVip", false);
        assertEquals(GameActivity.class.getName(), pkOpens(activity, R.id.btn_fragment_pk_start_two));
        setPref("openVip", true);
        setPref("vip", true);
        assertEquals(GameActivity.class.getName(), pkOpens(activity, R.id.btn_fragment_pk_start_three));
    }
}
