package com.lanrilia.go_chess.ui.main.adapter;

import android.content.Context;

import com.lanrilia.go_chess.bean.OfficeDataBean;

import java.util.List;

/** The horizontal list of the play screen. Binds like CollegeAdapter. */
public class PlayCountHorizontalAdapter extends CollegeAdapter {
    public PlayCountHorizontalAdapter(int layoutResId, List<OfficeDataBean> data, Context context) {
        super(layoutResId, data, context);
    }
}
