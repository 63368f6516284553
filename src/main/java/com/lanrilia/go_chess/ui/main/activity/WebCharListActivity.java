/*
 * Lists the lesson items of one scene and opens a tapped item in WebDetailsActivity. initView
 * builds the list over datas, then asks the presenter for the office list with the app code and
 * the scene taken from the "type" extra. The answer comes back through returnOfficeList, which
 * refills datas in place. Errors from the presenter show as a toast.
 */
package com.lanrilia.go_chess.ui.main.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.bean.BaseWordListBean;
import com.lanrilia.go_chess.bean.OfficeDataBean;
import com.lanrilia.go_chess.global.AppConstant;
import com.lanrilia.go_chess.ui.main.adapter.WebCharListAdapter;
import com.lanrilia.go_chess.ui.main.contract.OfficeContract;
import com.lanrilia.go_chess.ui.main.model.OfficeModel;
import com.lanrilia.go_chess.ui.main.presenter.OfficePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The items of the scene given as the "type" extra; a tap opens the item's page.
 */
public class WebCharListActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {
    /**
     * Shared with the adapter. It is refilled in place and never replaced, so the adapter and the
     * click handler always see the same items.
     */
    private final List<OfficeDataBean> datas = new ArrayList<>();
    private WebCharListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_char_list;
    }

    @Override
    public void initPresenter() {
        // Ties this view and the model to the presenter; getOfficeList in initView needs both of
        // them.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.rv_web_char_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WebCharListAdapter(R.layout.item_word_vertical, datas, this);
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, WebDetailsActivity.class);
            // position indexes datas directly, which works because the adapter shows exactly this
            // list.
            intent.putExtra("title", datas.get(position).getMaterialName());
            intent.putExtra("url", datas.get(position).getMaterialPreview());
            startActivity(intent);
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", AppConstant.APP_CODE);
        // A missing "type" extra puts a null scene into the request.
        params.put("scenesAbbreviation", getIntent().getStringExtra("type"));
        mPresenter.getOfficeList(params);
    }

    @Override
    public void returnOfficeList(BaseWordListBean listBean) {
        // A null data list keeps the items already shown, while an empty list clears them.
        if (listBean.getData() != null) {
            datas.clear();
            datas.addAll(listBean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void returnImageList(BaseWordListBean imageListBean) {
    }

    @Override
    public void returnPhotoTextList(BaseWordListBean photoTextListBean) {
    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean officeCenterListBean) {
    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean officeBottomListBean) {
    }
}
