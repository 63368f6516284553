package com.lanrilia.go_chess.ui.main.adapter;

import android.content.Context;

import com.lanrilia.go_chess.bean.OfficeDataBean;

import java.util.List;

/** Lesson items of the WebList grid. Binds like CollegeAdapter. */
public class CollegeMoreAdapter extends CollegeAdapter {
    public CollegeMoreAdapter(int layoutResId, List<OfficeDataBean> data, Context context) {
        super(layoutResId, data, context);
    }
}
