/*
 * Looks up the Home tab's banner, three lists and head in the source view and stores them in the
 * fragment's fields, then sends taps on the five "more" links to the fragment's click methods.
 * unbind undoes both and may run only once per binding; a second call throws.
 */
package com.lanrilia.go_chess.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.go_chess.R;
import com.youth.banner.Banner;

/**
 * Butter Knife binding of the Home tab: the banner, the three lists, the head and the five "more"
 * links.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The five link views, kept so unbind can detach their listeners; their order sets the index
   * each listener switches on.
   */
  private View[] moreViews;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_fragment_home_one, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_fragment_home_two, "field 'rvTwo'", RecyclerView.class);
    target.rvThree = Utils.findRequiredViewAsType(source, R.id.rv_fragment_home_three, "field 'rvThree'", RecyclerView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_head, "field 'llHead'", LinearLayout.class);
    moreViews = new View[] {
        Utils.findRequiredView(source, R.id.tv_fragment_home_one_more, "method 'clickMoreOne'"),
        Utils.findRequiredView(source, R.id.tv_fragment_home_two_more, "method 'clickMoreTwo'"),
        Utils.findRequiredView(source, R.id.tv_fragment_home_three_more, "method 'clickMoreThree'"),
        Utils.findRequiredView(source, R.id.tv_fragment_home_four_more, "method 'clickMoreFour'"),
        Utils.findRequiredView(source, R.id.tv_fragment_home_five_more, "method 'clickMore'")
    };
    for (int i = 0; i < moreViews.length; i++) {
      // Each listener needs its own fixed copy of i, because the loop variable itself cannot be
      // captured.
      final int index = i;
      moreViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Indexes 0 to 3 call clickMoreOne to clickMoreFour; index 4, the fifth link, falls to
          // default and calls clickMore, as would any link added after it.
          switch (index) {
            case 0: target.clickMoreOne(); break;
            case 1: target.clickMoreTwo(); break;
            case 2: target.clickMoreThree(); break;
            case 3: target.clickMoreFour(); break;
            default: target.clickMore(); break;
          }
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of touching
    // the fragment again.
    this.target = null;

    target.mBanner = null;
    target.rvOne = null;
    target.rvTwo = null;
    target.rvThree = null;
    target.llHead = null;

    // Removing the listeners drops the link views' references to the fragment.
    for (View view : moreViews) {
      view.setOnClickListener(null);
    }
    moreViews = null;
  }
}
