/*
 * Base adapter for the lesson lists. BaseQuickAdapter inflates layoutResId for each row and calls
 * convert with that row's item, which fills in the name, click count and cover. The list adapters
 * of the play and WebList screens extend this class without changes.
 */
package com.lanrilia.go_chess.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.bean.OfficeDataBean;

import java.util.List;

/**
 * Lesson items: name, click volume and cover (loaded with Glide) into the item layout's
 * tv_item_name, tv_item_count and iv_item_cover.
 */
public class CollegeAdapter extends BaseQuickAdapter<OfficeDataBean> {
    private final Context mContext;

    public CollegeAdapter(int layoutResId, List<OfficeDataBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        helper.setText(R.id.tv_item_name, item.getMaterialName());
        helper.setText(R.id.tv_item_count, item.getMaterialClickVolume());
        ImageView cover = helper.getView(R.id.iv_item_cover);
        // icon_default_more shows in the cover while Glide loads, and Glide ties the request to
        // the context given in the constructor.
        Glide.with(mContext).load(item.getMaterialCover()).placeholder(R.drawable.icon_default_more).into(cover);
    }
}
