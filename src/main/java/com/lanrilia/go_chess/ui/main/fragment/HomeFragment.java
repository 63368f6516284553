/*
 * Shows a home screen with a one-image auto-playing banner and three non-scrolling lists of
 * material items, opening a player or web page when an item is tapped. refresh() sends four
 * presenter requests, each keyed by a scenesAbbreviation value, and the presenter answers through
 * the returnX callbacks, which refill the matching data list and redraw its adapter. The same
 * refresh runs again each time the fragment becomes visible after being hidden. A tap on position
 * 0 opens the item directly, while other positions are gated by the login token, the VIP flag and
 * the open-VIP switch read from MyApplication. When the ad switch is on and the user is not VIP, a
 * full-screen video ad is loaded during setup and shown as soon as its video is cached.
 */
package com.lanrilia.go_chess.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.bean.BaseWordListBean;
import com.lanrilia.go_chess.bean.OfficeDataBean;
import com.lanrilia.go_chess.global.AppConstant;
import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.global.TTAdManagerHolder;
import com.lanrilia.go_chess.ui.main.activity.PlayListActivity;
import com.lanrilia.go_chess.ui.main.activity.WebCharListActivity;
import com.lanrilia.go_chess.ui.main.activity.WebDetailsActivity;
import com.lanrilia.go_chess.ui.main.adapter.CollegeAdapter;
import com.lanrilia.go_chess.ui.main.adapter.WebCharListAdapter;
import com.lanrilia.go_chess.ui.main.contract.OfficeContract;
import com.lanrilia.go_chess.ui.main.model.OfficeModel;
import com.lanrilia.go_chess.ui.main.presenter.OfficePresenter;
import com.lanrilia.go_chess.ui.mine.activity.LoginActivity;
import com.lanrilia.go_chess.ui.mine.activity.RechargeVipActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter and model type arguments give mPresenter and mModel their types, and initPresenter
 * links them to this view.
 */
public class HomeFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    /**
     * Log tag used by the full-screen ad callbacks below.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.rv_fragment_home_one)
    RecyclerView rvOne;
    @BindView(R.id.rv_fragment_home_two)
    RecyclerView rvTwo;
    private CollegeAdapter mAdapter;
    private CollegeAdapter mAdapterTwo;

    @BindView(R.id.rv_fragment_home_three)
    RecyclerView rvThree;
    private WebCharListAdapter mAdapterThree;

    @BindView(R.id.ll_fragment_home_head)
    LinearLayout llHead;

    /**
     * Filled by returnPhotoTextList but bound to no adapter; only its first element is read, by
     * clickMoreOne.
     */
    private List<OfficeDataBean> datasZero = new ArrayList<>();
    /**
     * datas, datasTwo and datasThree are the same list objects handed to the three adapters in
     * initView. The callbacks clear and refill them in place and then notify, so the adapters keep
     * seeing the current rows; assigning a new list here would leave an adapter showing the old
     * one.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();
    private List<OfficeDataBean> datasTwo = new ArrayList<>();
    private List<OfficeDataBean> datasThree = new ArrayList<>();
    private TTNativeExpressAd mTTAdDialog;
    private String strMap;
    private TTAdNative mTTAdNative;
    /**
     * Set false when the full-screen ad object arrives and true when its video is cached; the ad
     * is shown only after the cached step.
     */
    private boolean mIsLoaded;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Becomes true on the first download-progress callback of the ad and is reset to false when
     * the download goes idle.
     */
    private boolean mHasShowDownloadActive = false;
    private static final int CHOOSE_REQUEST_CODE = 102;
    /**
     * Assigned in onRewardVideoAdLoad and read in onRewardVideoCached, so the load callback must
     * come before the cached one for the reward ad to show.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    //presenter的注入
    @Override
    public void initPresenter() {
        // Hands this fragment as the view and mModel as the model to the presenter, so request
        // results come back through the returnX methods of this class.
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected int getLayoutResource() {
        // The inflated layout must contain every id bound with @BindView and @OnClick in this
        // class.
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The four list requests go out first; their answers are written into the data lists and
        // adapters that the following lines set up.
        refresh();
        // The grid keeps a fixed size and opts out of nested scrolling, and its layout manager
        // refuses vertical scrolling. As a result all rows are laid out at once and move with the
        // surrounding page instead of scrolling inside their own box, two items per row.
        rvOne.setHasFixedSize(true);
        rvOne.setNestedScrollingEnabled(false);
        rvOne.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new CollegeAdapter(R.layout.item_word, datas, getActivity());
        rvOne.setAdapter(mAdapter);
        // Access rule for this grid. Position 0 always opens. Other positions open when the token
        // is non-empty and the user is VIP. With an empty token, the login screen opens instead.
        // With a token but the open-VIP switch off, the item opens. With the switch on and the
        // user not VIP, the recharge screen opens. Example: token set, getVip false, getOpenVip
        // true, tap on position 3 leads to RechargeVipActivity.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    // The type extra "jcjc" is the same key that refresh sends for this list.
                    // total_user and collect_count both carry the item's click volume.
                    Intent intent = new Intent(getActivity(), PlayListActivity.class);
                    intent.putExtra("type", "jcjc");
                    intent.putExtra("title", datas.get(position).getMaterialName());
                    intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("image_url", datas.get(position).getMaterialCover());
                    intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("play_url", datas.get(position).getMaterialContent());
                    startActivity(intent);
                } else {
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {   //登录状态 并且是vip
                        Intent intent = new Intent(getActivity(), PlayListActivity.class);
                        intent.putExtra("type", "jcjc");
                        intent.putExtra("title", datas.get(position).getMaterialName());
                        intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url", datas.get(position).getMaterialCover());
                        intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url", datas.get(position).getMaterialContent());
                        startActivity(intent);
                    } else {
                        if (MyApplication.access_token.equals("")) {     //没有登录 直接去登录页面
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            if (!MyApplication.getOpenVip()) {    //登录了 并且不是选择vip  取消选择vip  直接观看
                                Intent intent = new Intent(getActivity(), PlayListActivity.class);
                                intent.putExtra("type", "jcjc");
                                intent.putExtra("title", datas.get(position).getMaterialName());
                                intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                                intent.putExtra("image_url", datas.get(position).getMaterialCover());
                                intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                                intent.putExtra("play_url", datas.get(position).getMaterialContent());
                                startActivity(intent);
                            } else if (!MyApplication.getVip()) {   //打开开关
                                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                            }
                        }
                    }
                }
            }
        });

        rvTwo.setHasFixedSize(true);
        rvTwo.setNestedScrollingEnabled(false);
        rvTwo.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapterTwo = new CollegeAdapter(R.layout.item_word, datasTwo, getActivity());
        rvTwo.setAdapter(mAdapterTwo);
        // Same access rule as the first grid, applied to datasTwo with the type extra "szjq".
        mAdapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), PlayListActivity.class);
                    intent.putExtra("type", "szjq");
                    intent.putExtra("title", datasTwo.get(position).getMaterialName());
                    intent.putExtra("total_user", datasTwo.get(position).getMaterialClickVolume());
                    intent.putExtra("image_url", datasTwo.get(position).getMaterialCover());
                    intent.putExtra("collect_count", datasTwo.get(position).getMaterialClickVolume());
                    intent.putExtra("play_url", datasTwo.get(position).getMaterialContent());
                    startActivity(intent);
                } else {
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {   //登录状态 并且是vip
                        Intent intent = new Intent(getActivity(), PlayListActivity.class);
                        intent.putExtra("type", "szjq");
                        intent.putExtra("title", datasTwo.get(position).getMaterialName());
                        intent.putExtra("total_user", datasTwo.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url", datasTwo.get(position).getMaterialCover());
                        intent.putExtra("collect_count", datasTwo.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url", datasTwo.get(position).getMaterialContent());
                        startActivity(intent);
                    } else {
                        if (MyApplication.access_token.equals("")) {     //没有登录 直接去登录页面
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            if (!MyApplication.getOpenVip()) {    //登录了 并且不是选择vip  取消选择vip  直接观看
                                Intent intent = new Intent(getActivity(), PlayListActivity.class);
                                intent.putExtra("type", "szjq");
                                intent.putExtra("title", datasTwo.get(position).getMaterialName());
                                intent.putExtra("total_user", datasTwo.get(position).getMaterialClickVolume());
                                intent.putExtra("image_url", datasTwo.get(position).getMaterialCover());
                                intent.putExtra("collect_count", datasTwo.get(position).getMaterialClickVolume());
                                intent.putExtra("play_url", datasTwo.get(position).getMaterialContent());
                                startActivity(intent);
                            } else if (!MyApplication.getVip()) {   //打开开关
                                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                            }
                        }
                    }
                }
            }
        });
        rvThree.setHasFixedSize(true);
        rvThree.setNestedScrollingEnabled(false);
        // A single-column vertical list that, like the grids, cannot scroll on its own.
        rvThree.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapterThree = new WebCharListAdapter(R.layout.item_word, datasThree, getActivity());
        rvThree.setAdapter(mAdapterThree);
        // Same access rule again, but every allowed tap opens WebDetailsActivity with the item
        // name and its preview URL instead of the player.
        mAdapterThree.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), WebDetailsActivity.class);
                    intent.putExtra("title", datasThree.get(position).getMaterialName());
                    intent.putExtra("url", datasThree.get(position).getMaterialPreview());
                    startActivity(intent);
                } else {
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {   //登录状态 并且是vip
                        Intent intent = new Intent(getActivity(), WebDetailsActivity.class);
                        intent.putExtra("title", datasThree.get(position).getMaterialName());
                        intent.putExtra("url", datasThree.get(position).getMaterialPreview());
                        startActivity(intent);
                    } else {
                        if (MyApplication.access_token.equals("")) {     //没有登录 直接去登录页面
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            if (!MyApplication.getOpenVip()) {    //登录了 并且不是选择vip  取消选择vip  直接观看
                                Intent intent = new Intent(getActivity(), WebDetailsActivity.class);
                                intent.putExtra("title", datasThree.get(position).getMaterialName());
                                intent.putExtra("url", datasThree.get(position).getMaterialPreview());
                                startActivity(intent);
                            } else if (!MyApplication.getVip()) {   //打开开关
                                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                            }
                        }
                    }
                }
            }
        });
        // The ad is requested only once per initView, and only while the ad switch is on and the
        // user is not VIP. Reshowing the fragment through onHiddenChanged does not load it again.
        initBannerData();
        if (MyApplication.getAdOpen() && !MyApplication.getVip()) {
            loadDialogAd();
        }
    }

    /**
     * The banner holds one local drawable resource id. The loader passes whatever path object it
     * receives to Glide, which accepts resource ids as well as URLs. It uses the application
     * context, so the image request is not tied to this fragment's lifecycle.
     */
    private void initBannerData() {
        List imagesUrl = new ArrayList();
        imagesUrl.add(R.drawable.icon_banner_word_one);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //Glide 加载图片简单用法
                Glide.with(context.getApplicationContext()).load(path).into(imageView);
            }
        });
        // Pages advance every 3000 ms while auto-play is on.
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        // Images must be set before start() for the banner to display them.
        mBanner.setImages(imagesUrl).start();
    }

    /**
     * Builds a player intent from the first item returned for "wqgz". If that list has not arrived
     * or is empty, get(0) throws IndexOutOfBoundsException, the catch swallows it, and the tap
     * does nothing.
     */
    @OnClick(R.id.tv_fragment_home_one_more)
    public void clickMoreOne() {
        try {
            //进入播放页
            Intent intent = new Intent(getActivity(), PlayListActivity.class);
            intent.putExtra("type", "wqgz");
            intent.putExtra("title", datasZero.get(0).getMaterialName());
            intent.putExtra("total_user", datasZero.get(0).getMaterialClickVolume());
            intent.putExtra("image_url", datasZero.get(0).getMaterialCover());
            intent.putExtra("collect_count", datasZero.get(0).getMaterialClickVolume());
            intent.putExtra("play_url", datasZero.get(0).getMaterialContent());
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Opens the player with only a type extra ("wqbj"); no title, cover or URL is passed, unlike
     * the item taps.
     */
    @OnClick(R.id.tv_fragment_home_two_more)
    public void clickMoreTwo() {
        try {
            Intent intent = new Intent(getActivity(), PlayListActivity.class);
            intent.putExtra("type", "wqbj");
            startActivity(intent);
        } catch (Exception ex) {

        }
    }

    /**
     * Same pattern as clickMoreTwo, with type "wqzp".
     */
    @OnClick(R.id.tv_fragment_home_three_more)
    public void clickMoreThree() {
        try {
            Intent intent = new Intent(getActivity(), PlayListActivity.class);
            intent.putExtra("type", "wqzp");
            startActivity(intent);
        } catch (Exception ex) {

        }
    }

    /**
     * Same pattern, with type "wqsg".
     */
    @OnClick(R.id.tv_fragment_home_four_more)
    public void clickMoreFour() {
        try {
            Intent intent = new Intent(getActivity(), PlayListActivity.class);
            intent.putExtra("type", "wqsg");
            startActivity(intent);
        } catch (Exception ex) {

        }
    }


    /**
     * Opens the full web list with "jxtw", the same key that refresh uses for the third list. This
     * call has no try/catch around it.
     */
    @OnClick(R.id.tv_fragment_home_five_more)
    public void clickMore() {
        Intent intent = new Intent(getActivity(), WebCharListActivity.class);
        intent.putExtra("type", "jxtw");
        startActivity(intent);
    }

    /**
     * Each request gets its own map holding the app code and one scenesAbbreviation. The pairs are
     * jcjc with getOfficeList, szjq with getOfficeCenterList, jxtw with getOfficeBottomList and
     * wqgz with getPhotoTextList. Running it again simply re-requests all four.
     */
    private void refresh() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("appCode", AppConstant.APP_CODE);
        params.put("scenesAbbreviation", "jcjc");
        mPresenter.getOfficeList(params);

        HashMap<String, Object> paramsTwo = new HashMap<String, Object>();
        paramsTwo.put("appCode", AppConstant.APP_CODE);
        paramsTwo.put("scenesAbbreviation", "szjq");
        mPresenter.getOfficeCenterList(paramsTwo);

        HashMap<String, Object> paramsThree = new HashMap<String, Object>();
        paramsThree.put("appCode", AppConstant.APP_CODE);
        paramsThree.put("scenesAbbreviation", "jxtw");
        mPresenter.getOfficeBottomList(paramsThree);

        HashMap<String, Object> paramsFour = new HashMap<String, Object>();
        paramsFour.put("appCode", AppConstant.APP_CODE);
        paramsFour.put("scenesAbbreviation", "wqgz");
        mPresenter.getPhotoTextList(paramsFour);
    }


    /**
     * The loading and error hooks are empty, so requests show no progress or error feedback on
     * this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Image-list results are accepted here and discarded.
     */
    @Override
    public void returnImageList(BaseWordListBean imageListBean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Fires when the fragment is shown or hidden without being recreated. Each time it becomes
     * visible again, all four lists are re-requested.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * A null data field leaves the previous rows untouched. A non-null one, even an empty list,
     * replaces them. Example: 4 rows shown and a response with an empty list leaves the first grid
     * with 0 rows.
     */
    @Override
    public void returnOfficeList(BaseWordListBean listBean) {
        if (listBean.getData() != null) {
            datas.clear();
            datas.addAll(listBean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same replace-in-place rule as returnOfficeList, for datasTwo and the second grid.
     */
    @Override
    public void returnOfficeCenterList(BaseWordListBean listBean) {
        if (listBean.getData() != null) {
            datasTwo.clear();
            datasTwo.addAll(listBean.getData());
            mAdapterTwo.notifyDataSetChanged();
        }
    }

    /**
     * Same rule, for datasThree and the vertical list.
     */
    @Override
    public void returnOfficeBottomList(BaseWordListBean listBean) {
        if (listBean.getData() != null) {
            datasThree.clear();
            datasThree.addAll(listBean.getData());
            mAdapterThree.notifyDataSetChanged();
        }
    }

    /**
     * No adapter is notified because datasZero backs no view; the new first element is used on the
     * next tap on the first "more" link.
     */
    @Override
    public void returnPhotoTextList(BaseWordListBean listBean) {
        if (listBean.getData() != null) {
            datasZero.clear();
            datasZero.addAll(listBean.getData());
        }
    }

    /**
     * Releases the express ad held in mTTAdDialog, if one was assigned, when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTAdDialog != null) {
            mTTAdDialog.destroy();
        }
    }

    /**
     * 全屏视频广告，缓存完成后直接展示
     */
    private void loadDialogAd() {
        // Creates an ad loader bound to the host activity and a slot for a vertical ad with a 500
        // by 500 express size and deep links allowed.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_AD_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.ORIENTATION_VERTICAL)
                .build();
        // Loading is asynchronous. onError is empty, so a failed load shows nothing and leaves the
        // screen as it was.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Keeps the ad for the cached callback and marks it as not yet ready to show.
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;
                mIsLoaded = false;
                // The interaction callbacks only log.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                // Download callbacks apply when the ad leads to an app download. They log progress
                // and maintain mHasShowDownloadActive, and nothing else.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            // Showing happens here rather than on load, so the video plays only once it is cached.
            // If this fires while mttFullVideoAd is still null, nothing is shown. The reference is
            // cleared after showing, so the same ad object is not shown a second time from this
            // fragment.
            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                mIsLoaded = true;
                if (mttFullVideoAd != null && mIsLoaded) {
                    mttFullVideoAd.showFullScreenVideoAd(getActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }
            }

            // This overload, which receives the ad, does nothing; display relies on the
            // no-argument overload above.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });

    }

    /**
     * Loads a reward video and, when it is closed, opens the item selected by type and position.
     * "1" means datas via the player, "2" means datasTwo via the player, and "3" means datasThree
     * via the web page. The extras match those of the item tap handlers. The slot asks for up to 2
     * ads, a vertical orientation and a reward of 1.
     */
    private void initLoadAd(final String type, final int position) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("观看视频") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setOrientation(TTAdConstant.ORIENTATION_VERTICAL)
                .build();
        // A load error is shown to the user as a short toast carrying the SDK's message.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardVideoCached() {
                // Shows the ad as soon as it is cached, using the object stored by
                // onRewardVideoAdLoad.
                mttRewardVideoAd.showRewardVideoAd(getActivity());
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    // Navigation happens whenever the ad closes, independent of onRewardVerify.
                    // Example: type "2" and position 1 open the player with "szjq" and
                    // datasTwo.get(1). Any other type string opens nothing.
                    @Override
                    public void onAdClose() {
                        if (type.equals("1")) {
                            Intent intent = new Intent(getActivity(), PlayListActivity.class);
                            intent.putExtra("type", "jcjc");
                            intent.putExtra("title", datas.get(position).getMaterialName());
                            intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                            intent.putExtra("image_url", datas.get(position).getMaterialCover());
                            intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                            intent.putExtra("play_url", datas.get(position).getMaterialContent());
                            startActivity(intent);
                        } else if (type.equals("2")) {
                            Intent intent = new Intent(getActivity(), PlayListActivity.class);
                            intent.putExtra("type", "szjq");
                            intent.putExtra("title", datasTwo.get(position).getMaterialName());
                            intent.putExtra("total_user", datasTwo.get(position).getMaterialClickVolume());
                            intent.putExtra("image_url", datasTwo.get(position).getMaterialCover());
                            intent.putExtra("collect_count", datasTwo.get(position).getMaterialClickVolume());
                            intent.putExtra("play_url", datasTwo.get(position).getMaterialContent());
                            startActivity(intent);
                        } else if (type.equals("3")) {
                            Intent intent = new Intent(getActivity(), WebDetailsActivity.class);
                            intent.putExtra("title", datasThree.get(position).getMaterialName());
                            intent.putExtra("url", datasThree.get(position).getMaterialPreview());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    // The reward verification result is ignored, so watching to the end is not
                    // required before the item opens.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            // The overload that receives the ad is unused here; showing is driven by the
            // no-argument onRewardVideoCached.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

}
