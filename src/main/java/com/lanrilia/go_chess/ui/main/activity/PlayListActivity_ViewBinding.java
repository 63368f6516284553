/*
 * Connects PlayListActivity's view fields to its layout and its back arrow to back(). The
 * constructor looks up every view in source by id, casts it and attaches a debouncing click
 * listener. unbind reverses this: it nulls each field and detaches the listener, so the activity
 * no longer holds the views.
 */
package com.lanrilia.go_chess.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.go_chess.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Butter Knife binding of the play screen: its two lists, title, counts, player, refresh layout and
 * the back arrow's click.
 */
public class PlayListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the flag showing that the bindings were cleared.
   */
  private PlayListActivity target;

  private View arrowView;

  @UiThread
  public PlayListActivity_ViewBinding(final PlayListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain every one of these views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_activity_player, "field 'rvList'", RecyclerView.class);
    target.rvRectangle = Utils.findRequiredViewAsType(source, R.id.rv_activity_player_rectangle, "field 'rvRectangle'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvTitle'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_play_list_total_user, "field 'tvUser'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_play_list_total_collect, "field 'tvCollect'", TextView.class);
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout_activity, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    arrowView = Utils.findRequiredView(source, R.id.iv_play_list_arrow, "method 'back'");
    // Debouncing ignores further clicks until a re-enable posted to the view has run, so a quick
    // double tap calls back() only once.
    arrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvRectangle = null;
    target.tvTitle = null;
    target.tvUser = null;
    target.tvCollect = null;
    target.mNiceVideoPlayer = null;
    target.mSwipeRefreshLayout = null;

    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
