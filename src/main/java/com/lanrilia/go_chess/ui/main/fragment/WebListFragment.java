/*
 * Shows a two-column grid of materials fetched through OfficePresenter and opens PlayListActivity
 * for a tapped item, subject to login and VIP checks. initView sends one request for materialType
 * "02" in the "like" scene and then builds the adapter over the datas list. returnOfficeList later
 * refills that same list and refreshes the grid. Item 0 opens for everyone; later items follow the
 * token, VIP flag and VIP-gating rules read from MyApplication. A separate text link opens
 * NewsPdfActivity with a fixed PDF name and title.
 */
package com.lanrilia.go_chess.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.bean.BaseWordListBean;
import com.lanrilia.go_chess.bean.OfficeDataBean;
import com.lanrilia.go_chess.global.AppConstant;
import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.ui.main.activity.NewsPdfActivity;
import com.lanrilia.go_chess.ui.main.activity.PlayListActivity;
import com.lanrilia.go_chess.ui.main.adapter.CollegeMoreAdapter;
import com.lanrilia.go_chess.ui.main.contract.OfficeContract;
import com.lanrilia.go_chess.ui.main.model.OfficeModel;
import com.lanrilia.go_chess.ui.main.presenter.OfficePresenter;
import com.lanrilia.go_chess.ui.mine.activity.LoginActivity;
import com.lanrilia.go_chess.ui.mine.activity.RechargeVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebListFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = "WebListFragment";
    /**
     * Set to "like" in initView and sent as scenesAbbreviation.
     */
    private String mNewsType;
    @BindView(R.id.rv_fragment_web_char_tab)
    RecyclerView rvChapter;
    /**
     * The adapter is given this list when it is built, and returnOfficeList edits it in place
     * before notifying the adapter.
     */
    List<OfficeDataBean> datas = new ArrayList<>();
    private CollegeMoreAdapter mAdapter;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_web_list;
    }

    @Override
    protected void initView() {
        mNewsType = "like";
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", AppConstant.APP_CODE);
        params.put("materialType", "02");
        params.put("scenesAbbreviation", mNewsType);
        // returnOfficeList uses mAdapter, so the answer to this request must arrive after
        // initAdapter, which runs on the next line.
        mPresenter.getOfficeList(params);
        initAdapter();
    }

    @OnClick(R.id.tv_fragment_text_more)
    public void clickText() {
        Intent intent = new Intent(getActivity(), NewsPdfActivity.class);
        intent.putExtra("pdf_url", "zuowen.pdf");
        intent.putExtra("title", "押题");
        startActivity(intent);
    }

    private void initAdapter() {
        // The grid has two columns.
        rvChapter.setLayoutManager(new GridLayoutManager(getActivity(),2) );
        mAdapter = new CollegeMoreAdapter(R.layout.item_web_char_list, datas,getActivity());
        rvChapter.setAdapter(mAdapter);

        // Draws whatever datas currently holds, which may still be empty before the list request
        // answers.
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item 0 opens for everyone. For any other position, an empty token leads to
                // LoginActivity; for example, tapping position 3 while logged out opens the login
                // screen.
                if (position == 0) {
                    Intent intent=new Intent(getActivity(), PlayListActivity.class);
                    intent.putExtra("type", "like");
                    intent.putExtra("title", datas.get(position).getMaterialName());
                    // total_user and collect_count both carry getMaterialClickVolume().
                    intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("image_url", datas.get(position).getMaterialCover());
                    intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("play_url", datas.get(position).getMaterialContent() );
                    startActivity(intent);
                } else {
                    // A non-empty token together with getVip() true opens the item directly.
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                        Intent intent=new Intent(getActivity(), PlayListActivity.class);
                        intent.putExtra("type", "like");
                        intent.putExtra("title", datas.get(position).getMaterialName());
                        intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url", datas.get(position).getMaterialCover());
                        intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url", datas.get(position).getMaterialContent());
                        startActivity(intent);
                    } else {
                        // An empty token means the user is not logged in, so VIP flags are skipped
                        // and the login screen opens.
                        if (MyApplication.access_token.equals("")) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            // The user is logged in without VIP; when VIP gating is off, the item
                            // opens anyway with the same extras.
                            if (!MyApplication.getOpenVip()) {
                                Intent intent=new Intent(getActivity(), PlayListActivity.class);
                                intent.putExtra("type", "like");
                                intent.putExtra("title", datas.get(position).getMaterialName());
                                intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                                intent.putExtra("image_url", datas.get(position).getMaterialCover());
                                intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                                intent.putExtra("play_url", datas.get(position).getMaterialContent() );
                                startActivity(intent);
                            } else {
                                // With gating on, the user goes to recharge; if getVip() now
                                // returns true, nothing opens.
                                if (!MyApplication.getVip()) {
                                    startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                                }
                            }
                        }
                    }


                }
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean listBean) {
        // A null data list leaves the current items shown, while an empty non-null list clears the
        // grid.
        if (listBean.getData() != null) {
            datas.clear();
            datas.addAll(listBean.getData());
            mAdapter.notifyDataSetChanged();
        }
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
