package com.lanrilia.go_chess;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lanrilia.go_chess.global.AppConstant;
import com.lanrilia.go_chess.global.MyApplication;

import butterknife.internal.DebouncingOnClickListener;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the content server stand-in, logged-out state, waiting. */
public abstract class AppTest {
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        AppConstant.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        MyApplication.access_token = "";
        // Butter Knife's click debounce is static: a re-enable left queued by an earlier test
        // would otherwise block every debounced click of this one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets one of the app's switches (vip, openVip, adOpen). */
    protected static void setPref(String key, boolean value) {
        context().getSharedPreferences(MyApplication.PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /** Runs the main looper (and its clock) until condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <A extends android.app.Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity that the given one started last. */
    protected static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
