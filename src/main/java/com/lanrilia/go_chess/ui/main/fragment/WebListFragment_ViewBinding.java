/*
 * Binds WebListFragment's rvChapter field and its "more" text click, then undoes both on unbind.
 * findRequiredViewAsType throws if the RecyclerView id is missing or the view has a different
 * type. A second unbind throws, because target is nulled on the first call.
 */
package com.lanrilia.go_chess.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.go_chess.R;

public class WebListFragment_ViewBinding implements Unbinder {
  private WebListFragment target;

  private View moreTextView;

  @UiThread
  public WebListFragment_ViewBinding(final WebListFragment target, View source) {
    this.target = target;

    View view;
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_web_char_tab, "field 'rvChapter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fragment_text_more, "method 'clickText'");
    moreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChapter = null;

    // The listener captures the fragment, so clearing it releases the fragment from the text view.
    moreTextView.setOnClickListener(null);
    moreTextView = null;
  }
}
