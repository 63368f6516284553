/*
 * Connects the fragment's three start buttons to PkFragment's click handlers and detaches them
 * again on unbind. It keeps a reference to each button so that unbind can clear the listener on
 * each one.
 */
package com.lanrilia.go_chess.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.go_chess.R;

/**
 * Butter Knife binding. Button one calls clickStartGame, and buttons two and three both call
 * clickStartVipGame. Debouncing listeners drop rapid repeat taps.
 */
public class PkFragment_ViewBinding implements Unbinder {
  private PkFragment target;

  private View startOneView;

  private View startTwoView;

  private View startThreeView;

  /**
   * Must run on the UI thread with the fragment's root view. findRequiredView throws if an id is
   * absent from source, and its message includes the quoted method name, so the layout must
   * contain all three buttons.
   */
  @UiThread
  public PkFragment_ViewBinding(final PkFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_fragment_pk_start_one, "method 'clickStartGame'");
    startOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_pk_start_two, "method 'clickStartVipGame'");
    startTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartVipGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_pk_start_three, "method 'clickStartVipGame'");
    startThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartVipGame();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PkFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the fragment, so clearing the listeners releases the fragment from
    // the button views.
    startOneView.setOnClickListener(null);
    startOneView = null;
    startTwoView.setOnClickListener(null);
    startTwoView = null;
    startThreeView.setOnClickListener(null);
    startThreeView = null;
  }
}
