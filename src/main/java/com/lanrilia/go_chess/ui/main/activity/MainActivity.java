/*
 * Hosts the three tab fragments in fl_main_content and keeps each tab view's selected state in
 * step with the fragment on show. initView wires each tab view to switchTab and opens Home.
 * switchTab hides the current fragment, then adds or shows the chosen one in a single transaction,
 * and records the index in mCurrent.
 */
package com.lanrilia.go_chess.ui.main.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.ui.main.fragment.HomeFragment;
import com.lanrilia.go_chess.ui.main.fragment.PkFragment;
import com.lanrilia.go_chess.ui.main.fragment.WebListFragment;

/**
 * The start screen: three tabs, Home, Pk and WebList. A tab's fragment is added the first time it
 * is chosen and then only shown and hidden, so each keeps its state.
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] mFragments = {new HomeFragment(), new PkFragment(), new WebListFragment()};
    private final int[] mTabIds = {R.id.tv_main_tab_home, R.id.tv_main_tab_pk, R.id.tv_main_tab_web};
    /**
     * Stays -1 until the first switch, so switchTab(0) in initView has nothing to hide or
     * deselect.
     */
    private int mCurrent = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        for (int i = 0; i < mTabIds.length; i++) {
            final int index = i;
            findViewById(mTabIds[i]).setOnClickListener(v -> switchTab(index));
        }
        switchTab(0);
    }

    private void switchTab(int index) {
        // A tap on the tab already open does nothing, so no empty transaction is committed.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
            findViewById(mTabIds[mCurrent]).setSelected(false);
        }
        // Once a fragment is committed, isAdded stays true, so later visits only show it and its
        // views and state are kept.
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            transaction.add(R.id.fl_main_content, mFragments[index]);
        }
        transaction.commit();
        findViewById(mTabIds[index]).setSelected(true);
        mCurrent = index;
    }
}
