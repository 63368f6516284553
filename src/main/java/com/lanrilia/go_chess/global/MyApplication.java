package com.lanrilia.go_chess.global;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanrilia.go_chess.database.greenDao.db.DaoMaster;
import com.lanrilia.go_chess.database.greenDao.db.DaoSession;

/**
 * Holds the app-wide state: the context, the login token (empty means logged out), the VIP and ad
 * switches kept in the app's preferences, and the database session.
 */
public class MyApplication extends Application {
    public static final String PREFS = "go_chess";
    public static Context context;
    public static String access_token = "";
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        TTAdManagerHolder.init();
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True only after a paid VIP purchase. */
    public static boolean getVip() {
        return prefs().getBoolean("vip", false);
    }

    /** While on, paid items need VIP; while off, any logged-in user may open them. */
    public static boolean getOpenVip() {
        return prefs().getBoolean("openVip", true);
    }

    public static boolean getAdOpen() {
        return prefs().getBoolean("adOpen", true);
    }

    /** Opens the database on first use. */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "go_chess.db").getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
