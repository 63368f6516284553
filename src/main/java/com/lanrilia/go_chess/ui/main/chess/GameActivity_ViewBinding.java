/*
 * Connects GameActivity to its layout. The two voice icons are looked up into its fields, and the
 * back and restart views get click listeners that call clickBack and clickReStart.
 * DebouncingOnClickListener ignores rapid repeat taps. unbind clears the fields and listeners, and
 * it may run only once.
 */
package com.lanrilia.go_chess.ui.main.chess;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.go_chess.R;

public class GameActivity_ViewBinding implements Unbinder {
    private GameActivity target;

    private View ivBackView;
    private View btnRestartView;

    @UiThread
    public GameActivity_ViewBinding(GameActivity target) {
        // Without a given root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameActivity_ViewBinding(final GameActivity target, View view) {
        this.target = target;

        // Each required lookup fails if the id is missing from the layout, and the description
        // string names the field or method in that error.
        target.ivVoice = Utils.findRequiredViewAsType(view, R.id.iv_chess_game_voice, "field 'ivVoice'", ImageView.class);
        target.ivVoiceOff = Utils.findRequiredViewAsType(view, R.id.iv_chess_game_voice_off, "field 'ivVoiceOff'", ImageView.class);

        ivBackView = Utils.findRequiredView(view, R.id.iv_back, "method 'clickBack'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickBack();
            }
        });

        btnRestartView = Utils.findRequiredView(view, R.id.btn_fragment_pk_start_re, "method 'clickReStart'");
        btnRestartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickReStart();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVoice = null;
        target.ivVoiceOff = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        btnRestartView.setOnClickListener(null);
        btnRestartView = null;
    }
}
