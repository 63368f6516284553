package com.lanrilia.go_chess.ui.main.adapter;

import android.content.Context;

import com.lanrilia.go_chess.bean.OfficeDataBean;

import java.util.List;

/** Lesson items of a single-column page list. Binds like CollegeAdapter. */
public class WebCharListAdapter extends CollegeAdapter {
    public WebCharListAdapter(int layoutResId, List<OfficeDataBean> data, Context context) {
        super(layoutResId, data, context);
    }
}
