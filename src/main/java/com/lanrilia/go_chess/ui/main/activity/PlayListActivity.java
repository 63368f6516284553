/*
 * Plays a video passed in by intent extras and lists more videos of the same scene type in a
 * vertical list and a horizontal strip. The presenter fills these through returnOfficeList and
 * returnOfficeCenterList. initView reads the extras, records a history row, sends both list
 * requests, and sets up the player, the adapters and pull-to-refresh; it may also start a
 * full-screen ad. Tapping an item switches the player to that item for a logged-in VIP; other
 * users are sent to login or to the VIP recharge screen. Every switch writes a BaseTextBean row
 * through the application's DaoSession, and playUrl, imageUrl and the two data lists are the state
 * the callbacks share. onStop and onRestart use a home-key flag to choose between suspending and
 * releasing the player.
 */
package com.lanrilia.go_chess.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.bean.BaseTextBean;
import com.lanrilia.go_chess.bean.BaseTextCollectBean;
import com.lanrilia.go_chess.bean.BaseWordListBean;
import com.lanrilia.go_chess.bean.OfficeDataBean;
import com.lanrilia.go_chess.database.greenDao.db.DaoSession;
import com.lanrilia.go_chess.global.AppConstant;
import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.global.TTAdManagerHolder;
import com.lanrilia.go_chess.ui.main.adapter.PhotoPlayBillAdapter;
import com.lanrilia.go_chess.ui.main.adapter.PlayCountHorizontalAdapter;
import com.lanrilia.go_chess.ui.main.contract.OfficeContract;
import com.lanrilia.go_chess.ui.main.model.OfficeModel;
import com.lanrilia.go_chess.ui.main.presenter.OfficePresenter;
import com.lanrilia.go_chess.ui.mine.activity.LoginActivity;
import com.lanrilia.go_chess.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.go_chess.utils.StatusBarUtil;
import com.lanrilia.go_chess.utils.key.HomeKeyWatcher;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mPresenter and mModel come from the base class; initPresenter links them to this view so list
 * results return through the OfficeContract.View methods below.
 */
public class PlayListActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = "PlayListActivity";

    /**
     * Glide options for the controller's cover image: no memory cache, no fade, a placeholder
     * colour while loading, and centre cropping. Every place in this class that builds a
     * TxVideoPlayerController uses them.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(true)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .centerCrop();

    /**
     * Scene type from the intent; when it is null, initView and refresh send no list requests.
     */
    private String type;
    /**
     * URL of the video loaded in the player; every item switch overwrites it, and the collect
     * button stores it.
     */
    private String playUrl;
    private String title;
    private String totalUser;
    /**
     * Cover URL of the current video, saved with history rows and with collect rows.
     */
    private String imageUrl;
    private String collectCount;
    private PlayCountHorizontalAdapter mAdapterRectangle;
    /**
     * Backing list of the vertical list. returnOfficeList replaces its contents in place, vertical
     * item taps index it by adapter position, and auto-play reads its first entry.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();
    /**
     * Backing list of the horizontal strip; only a returnOfficeCenterList response with code "200"
     * replaces it.
     */
    private List<OfficeDataBean> datasRectangle = new ArrayList<>();
    private PhotoPlayBillAdapter mAdapter;
    private String strMap;

    @BindView(R.id.rv_activity_player)
    RecyclerView rvList;
    @BindView(R.id.rv_activity_player_rectangle)
    RecyclerView rvRectangle;
    @BindView(R.id.tv_play_title)
    TextView tvTitle; // 标题
    @BindView(R.id.tv_play_list_total_user)//观看满数量
            TextView tvUser;
    @BindView(R.id.tv_play_list_total_collect)//总收藏数量
            TextView tvCollect;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.swipeLayout_activity)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Each call to loadDialogAd or initLoadAd creates a new loader and stores it here.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the loaded full-screen ad until it is shown once, then goes back to null.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    private boolean mIsLoaded = false;
    /**
     * Set in onRewardVideoAdLoad and shown in onRewardVideoCached, so the load callback must
     * arrive before the cached one.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private HomeKeyWatcher mHomeKeyWatcher;
    /**
     * True only from a home-key press until the next onRestart; onStop reads it to decide between
     * suspending and releasing the player.
     */
    private boolean pressedHome;
    /**
     * Changed only by the full-screen ad's download callbacks.
     */
    private boolean mHasShowDownloadActive = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(PlayListActivity.this, true, R.color.white);
        // Every extra is read as a string and is null when the caller did not pass it.
        type = getIntent().getStringExtra("type");
        playUrl = getIntent().getStringExtra("play_url");
        title = getIntent().getStringExtra("title");
        totalUser = getIntent().getStringExtra("total_user");
        imageUrl = getIntent().getStringExtra("image_url");
        collectCount = getIntent().getStringExtra("collect_count");

        // The history row is written before the null checks below, so it holds the extras exactly
        // as passed, nulls included.
        DaoSession daoSession = ((MyApplication) PlayListActivity.this.getApplication()).getDaoSession();
        BaseTextBean baseTextBean = new BaseTextBean();
        baseTextBean.setPath(imageUrl);
        baseTextBean.setTitle(title);
        baseTextBean.setTypeOne(playUrl);
        baseTextBean.setTime(System.currentTimeMillis());
        daoSession.insert(baseTextBean);
        // With no extra, the viewer label keeps its layout text.
        if (totalUser != null) {
            tvUser.setText(totalUser);
        }
        // A missing title becomes "" and the label is left alone; a present title is shown.
        if (title == null) {
            title = "";
        } else {
            tvTitle.setText(title);
        }
        // An empty URL still reaches initPlayer's setUp below. It is also what later makes
        // returnOfficeCenterList choose a video by itself.
        if (playUrl == null) {
            playUrl = "";
        }
        // Both requests send the same three parameters. The answers arrive in returnOfficeList for
        // the vertical list and in returnOfficeCenterList for the strip.
        if (type != null) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("appCode", AppConstant.APP_CODE);
            param.put("materialType", "02");
            param.put("scenesAbbreviation", type);
            mPresenter.getOfficeList(param);
            HashMap<String, Object> param1 = new HashMap<>();
            param1.put("appCode", AppConstant.APP_CODE);
            param1.put("materialType", "02");
            param1.put("scenesAbbreviation", type);
            mPresenter.getOfficeCenterList(param1);
        }
        // The listener only raises the flag; onStop makes the actual choice.
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                pressedHome = true;
            }
        });
        // Cleared after the listener is attached, so a new screen always starts as not left
        // through the home key.
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
        // initPlayer runs after playUrl has been normalised, so setUp gets "" rather than null.
        initPlayer();
        initAdapter();
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#2E87FF"));
        // The spinner starts on, and only returnOfficeCenterList turns it off. When type is null
        // no request is made, so it stays on.
        mSwipeRefreshLayout.setRefreshing(true);
        initRefreshLayout();
        // Every tap inserts a new collect row built from the current title label, playUrl and
        // imageUrl, so it follows whichever video was switched to last.
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaoSession daoSession = ((MyApplication) PlayListActivity.this.getApplication()).getDaoSession();
                BaseTextCollectBean baseTextBean = new BaseTextCollectBean();
                baseTextBean.setPath(imageUrl);
                baseTextBean.setTitle(tvTitle.getText().toString());
                baseTextBean.setTypeOne(playUrl);
                baseTextBean.setTime(System.currentTimeMillis());
                daoSession.insert(baseTextBean);

                ToastUitl.showShort("收藏成功");
            }
        });
        // The full-screen ad loads only when ads are switched on globally and the user is not VIP.
        if (MyApplication.getAdOpen() && !MyApplication.getVip()) {
            loadDialogAd();
        }
    }


    /**
     * The pull gesture calls refresh, which turns the spinner on again itself.
     */
    private void initRefreshLayout() {
        // 刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Only the horizontal strip is requested again; the vertical list keeps what returnOfficeList
     * last gave it. When type is null nothing is sent and the spinner stays on.
     */
    private void refresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        if (type != null) {
            strMap = "";
            HashMap<String, Object> param1 = new HashMap<>();
            param1.put("appCode", AppConstant.APP_CODE);
            param1.put("materialType", "02");
            param1.put("scenesAbbreviation", type);
            mPresenter.getOfficeCenterList(param1);
        }
    }

    /**
     * The vertical list runs over datas and the horizontal strip over datasRectangle. The
     * presenter callbacks change these lists in place and then call notifyDataSetChanged on the
     * matching adapter.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new PhotoPlayBillAdapter(R.layout.item_word_vertical, datas, this);
        rvList.setAdapter(mAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRectangle.setLayoutManager(linearLayoutManager);
        mAdapterRectangle = new PlayCountHorizontalAdapter(R.layout.item_play_count, datasRectangle, this);
        rvRectangle.setAdapter(mAdapterRectangle);
        // A tap on the strip plays datasRectangle[position], but only when access_token is
        // non-empty and the user is VIP. With an empty token the login screen opens; with a token
        // and no VIP the recharge screen opens.
        mAdapterRectangle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //视频播放
                if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                    // Switch sequence: write a history row, update imageUrl, playUrl and both
                    // labels, build a new controller, release the view, set it up on the new URL
                    // and start. Any exception, such as a position from before the list was
                    // replaced, is caught and dropped, and the steps already done stay applied.
                    try {
                        DaoSession daoSession = ((MyApplication) PlayListActivity.this.getApplication()).getDaoSession();
                        BaseTextBean baseTextBean = new BaseTextBean();
                        baseTextBean.setPath(datasRectangle.get(position).getMaterialCover());
                        baseTextBean.setTitle(datasRectangle.get(position).getMaterialName());
                        baseTextBean.setTypeOne(datasRectangle.get(position).getMaterialContent());
                        baseTextBean.setTime(System.currentTimeMillis());
                        daoSession.insert(baseTextBean);

                        imageUrl = datasRectangle.get(position).getMaterialCover();
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        playUrl = datasRectangle.get(position).getMaterialContent();
                        tvUser.setText(datasRectangle.get(position).getMaterialClickVolume());
                        tvTitle.setText(datasRectangle.get(position).getMaterialName());
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        controller.setLenght(98000);
                        Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(0.5f).apply(options).into(controller.imageView());
                        // The view is released before the new controller and URL are attached and
                        // playback starts again.
                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);
                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception e) {
                    }
                } else {
                    // The token is checked first, so a user who is not logged in reaches the login
                    // screen whatever the VIP flag says.
                    if (MyApplication.access_token.equals("")) {
                        startActivity(new Intent(PlayListActivity.this, LoginActivity.class));
                    } else {
                        if (!MyApplication.getVip()) {
                            startActivity(new Intent(PlayListActivity.this, RechargeVipActivity.class));
                        } else {
                            try {
                                DaoSession daoSession = ((MyApplication) PlayListActivity.this.getApplication()).getDaoSession();
                                BaseTextBean baseTextBean = new BaseTextBean();
                                baseTextBean.setPath(datasRectangle.get(position).getMaterialCover());
                                baseTextBean.setTitle(datasRectangle.get(position).getMaterialName());
                                baseTextBean.setTypeOne(datasRectangle.get(position).getMaterialContent());
                                baseTextBean.setTime(System.currentTimeMillis());
                                daoSession.insert(baseTextBean);

                                imageUrl = datasRectangle.get(position).getMaterialCover();
                                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                                NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                                playUrl = datasRectangle.get(position).getMaterialContent();
                                tvUser.setText(datasRectangle.get(position).getMaterialClickVolume());
                                tvTitle.setText(datasRectangle.get(position).getMaterialName());
                                TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                                controller.setTitle("");
                                controller.setLenght(98000);
                                Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(0.5f).apply(options).into(controller.imageView());
                                mNiceVideoPlayer.release();
                                mNiceVideoPlayer.setController(controller);
                                mNiceVideoPlayer.setUp(playUrl, null);
                                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                                mNiceVideoPlayer.start();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
        // Same flow as the strip listener, but for the vertical list, so it indexes datas instead
        // of datasRectangle.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //视频播放
                if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                    try {
                        DaoSession daoSession = ((MyApplication) PlayListActivity.this.getApplication()).getDaoSession();
                        BaseTextBean baseTextBean = new BaseTextBean();
                        baseTextBean.setPath(datas.get(position).getMaterialCover());
                        baseTextBean.setTitle(datas.get(position).getMaterialName());
                        baseTextBean.setTypeOne(datas.get(position).getMaterialContent());
                        baseTextBean.setTime(System.currentTimeMillis());
                        daoSession.insert(baseTextBean);

                        imageUrl = datas.get(position).getMaterialCover();
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        playUrl = datas.get(position).getMaterialContent();
                        tvUser.setText(datas.get(position).getMaterialClickVolume());
                        tvTitle.setText(datas.get(position).getMaterialName());
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        controller.setLenght(98000);
                        Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(0.5f).apply(options).into(controller.imageView());
                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);
                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception e) {
                    }
                } else {
                    if (MyApplication.access_token.equals("")) {
                        startActivity(new Intent(PlayListActivity.this, LoginActivity.class));
                    } else {
                        if (!MyApplication.getVip()) {
                            startActivity(new Intent(PlayListActivity.this, RechargeVipActivity.class));
                        } else {
                            try {
                                DaoSession daoSession = ((MyApplication) PlayListActivity.this.getApplication()).getDaoSession();
                                BaseTextBean baseTextBean = new BaseTextBean();
                                baseTextBean.setPath(datas.get(position).getMaterialCover());
                                baseTextBean.setTitle(datas.get(position).getMaterialName());
                                baseTextBean.setTypeOne(datas.get(position).getMaterialContent());
                                baseTextBean.setTime(System.currentTimeMillis());
                                daoSession.insert(baseTextBean);

                                imageUrl = datas.get(position).getMaterialCover();
                                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                                NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                                playUrl = datas.get(position).getMaterialContent();
                                tvUser.setText(datas.get(position).getMaterialClickVolume());
                                tvTitle.setText(datas.get(position).getMaterialName());

                                TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                                controller.setTitle("");
                                controller.setLenght(98000);
                                Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(0.5f).apply(options).into(controller.imageView());
                                mNiceVideoPlayer.release();
                                mNiceVideoPlayer.setController(controller);
                                mNiceVideoPlayer.setUp(playUrl, null);
                                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                                mNiceVideoPlayer.start();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets up the player once with the intent's URL, the IJK player type and a new controller,
     * then starts playback at once. Exceptions are dropped, so a failed setup leaves the player
     * idle with no message.
     */
    private void initPlayer() {
        try {
            // Looks the view up again by the same id that the field binding uses.
            mNiceVideoPlayer = findViewById(R.id.nice_video_player);
            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            mNiceVideoPlayer.setUp(playUrl, null);
            TxVideoPlayerController controller = new TxVideoPlayerController(this);
            controller.setTitle("");
            controller.setLenght(98000);
            Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(0.5f).apply(options).into(controller.imageView());
            mNiceVideoPlayer.setController(controller);
            mNiceVideoPlayer.start();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        // leaving via the home key only suspends the player so it can resume later
        if (pressedHome) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        // The watcher stops only after super.onStop; onRestart starts it again.
        mHomeKeyWatcher.stopWatch();
    }

    /**
     * The watcher restarts and the flag clears before resuming, so the next onStop judges only a
     * new home press. Resume is called whether onStop suspended the player or released it.
     */
    @Override
    protected void onRestart() {
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
        super.onRestart();
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }


    /**
     * The player manager sees the back press first; when it reports that it handled it, the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    /**
     * The arrow closes the screen directly, without the player manager's back handling that
     * onBackPressed uses.
     */
    @OnClick(R.id.iv_play_list_arrow)
    public void back() {
        finish();
    }

    /**
     * Replaces the vertical list with the response data without checking the response code, unlike
     * returnOfficeCenterList.
     */
    @Override
    public void returnOfficeList(BaseWordListBean imageListBean) {
        datas.clear();
        datas.addAll(imageListBean.getData());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The spinner turns off on every response, whatever its code.
     */
    @Override
    public void returnOfficeCenterList(BaseWordListBean imageListBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Any code other than "200" keeps the strip's previous items.
        if (imageListBean.getCode().equals("200")) {
            datasRectangle.clear();
            datasRectangle.addAll(imageListBean.getData());
            mAdapterRectangle.notifyDataSetChanged();
        }
        // playUrl is never null here because initView turned a missing value into "". Auto-play of
        // the first item relies on returnOfficeList having filled datas already; initView asks for
        // that list first and OfficeModel answers in the order asked. If datas is still empty
        // (that request failed), get(0) throws, the catch swallows it, and nothing plays.
        if (playUrl.equals("")) {
            // Same switch sequence as an item tap, applied to datas[0], and with no login or VIP
            // check.
            try {
                DaoSession daoSession = ((MyApplication) PlayListActivity.this.getApplication()).getDaoSession();
                BaseTextBean baseTextBean = new BaseTextBean();
                baseTextBean.setPath(datas.get(0).getMaterialCover());
                baseTextBean.setTitle(datas.get(0).getMaterialName());
                baseTextBean.setTypeOne(datas.get(0).getMaterialContent());
                baseTextBean.setTime(System.currentTimeMillis());
                daoSession.insert(baseTextBean);

                imageUrl = datas.get(0).getMaterialCover();
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                // Once playUrl holds a non-empty URL, later responses, such as those after a
                // refresh, no longer auto-play.
                playUrl = datas.get(0).getMaterialContent();
                tvUser.setText(datas.get(0).getMaterialClickVolume());
                tvTitle.setText(datas.get(0).getMaterialName());
                TxVideoPlayerController controller = new TxVideoPlayerController(this);
                controller.setTitle("");
                controller.setLenght(98000);
                Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(0.5f).apply(options).into(controller.imageView());
                mNiceVideoPlayer.release();
                mNiceVideoPlayer.setController(controller);
                mNiceVideoPlayer.setUp(playUrl, null);
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                mNiceVideoPlayer.start();
            } catch (Exception e) {
            }
        }
    }

    /**
     * These contract callbacks are required by the interface, but this screen takes no data from
     * them.
     */
    @Override
    public void returnImageList(BaseWordListBean imageListBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean imageListBean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean imageListBean) {

    }
    /**
     * Errors and loading states show nothing here; the swipe spinner is this screen's only
     * progress indicator.
     */
    @Override
    public void showErrorTip(String msg) {

    }
    @Override
    public void showLoading(String title) {

    }
    @Override
    public void stopLoading() {

    }

    /**
     * Loads one full-screen video ad and shows it as soon as it is cached. onError is empty, so a
     * failed load just leaves the screen without an ad.
     */
    private void loadDialogAd() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946155592")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        // onFullScreenVideoAdLoad has to come before onFullScreenVideoCached. If the cached
        // callback comes first, mttFullVideoAd is still null and nothing is shown.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                // The ad is kept in the field so the cached callback can show it, and mIsLoaded
                // stays false until caching finishes.
                mttFullVideoAd = ad;
                mIsLoaded = false;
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
                // The download callbacks only log progress and keep mHasShowDownloadActive up to
                // date.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        // Becomes true on the first active event and goes back to false in onIdle.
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
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            // This overload, which takes the ad, is empty; the no-argument overload below shows
            // the ad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                mIsLoaded = true;
                if (mttFullVideoAd != null && mIsLoaded) {
                    //展示广告
                    mttFullVideoAd.showFullScreenVideoAd(PlayListActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    // Cleared after showing, so a repeated cached callback cannot show the same ad
                    // twice.
                    mttFullVideoAd = null;
                }
            }
        });
    }

    /**
     * Loads a reward video ad and switches the player to an item when the ad closes. A type of "1"
     * chooses datasRectangle[position]; any other value chooses datas[position]. The type
     * parameter hides the field of the same name.
     */
    private void initLoadAd(String type, int position) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946617579")
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("观看视频")
                .setRewardAmount(1)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        // A failed load shows the message passed to onError as a short toast.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(PlayListActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            // Relies on onRewardVideoAdLoad having stored mttRewardVideoAd already.
            @Override
            public void onRewardVideoCached() {//视频加载成功完成
                mttRewardVideoAd.showRewardVideoAd(PlayListActivity.this);// 播放广告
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

                    // The switch happens when the ad closes, whether or not a reward was verified,
                    // because onRewardVerify is empty.
                    @Override
                    public void onAdClose() {
                        //广告关闭
                        if (type.equals("1")) {
                            // Same switch sequence as a tap on the strip, with every failure
                            // caught and dropped.
                            try {
                                DaoSession daoSession = ((MyApplication) PlayListActivity.this.getApplication()).getDaoSession();
                                BaseTextBean baseTextBean = new BaseTextBean();
                                baseTextBean.setPath(datasRectangle.get(position).getMaterialCover());
                                baseTextBean.setTitle(datasRectangle.get(position).getMaterialName());
                                baseTextBean.setTypeOne(datasRectangle.get(position).getMaterialContent());
                                baseTextBean.setTime(System.currentTimeMillis());
                                daoSession.insert(baseTextBean);

                                imageUrl = datasRectangle.get(position).getMaterialCover();
                                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                                NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                                playUrl = datasRectangle.get(position).getMaterialContent();
                                tvUser.setText(datasRectangle.get(position).getMaterialClickVolume());
                                tvTitle.setText(datasRectangle.get(position).getMaterialName());
                                TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                                controller.setTitle("");
                                controller.setLenght(98000);
                                Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(0.5f).apply(options).into(controller.imageView());
                                mNiceVideoPlayer.release();
                                mNiceVideoPlayer.setController(controller);
                                mNiceVideoPlayer.setUp(playUrl, null);
                                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                                mNiceVideoPlayer.start();
                            } catch (Exception e) {
                            }
                        } else {
                            // Any type other than "1" plays from the vertical list, using the same
                            // sequence.
                            try {
                                DaoSession daoSession = ((MyApplication) PlayListActivity.this.getApplication()).getDaoSession();
                                BaseTextBean baseTextBean = new BaseTextBean();
                                baseTextBean.setPath(datas.get(position).getMaterialCover());
                                baseTextBean.setTitle(datas.get(position).getMaterialName());
                                baseTextBean.setTypeOne(datas.get(position).getMaterialContent());
                                baseTextBean.setTime(System.currentTimeMillis());
                                daoSession.insert(baseTextBean);

                                imageUrl = datas.get(position).getMaterialCover();
                                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                                NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                                playUrl = datas.get(position).getMaterialContent();
                                tvUser.setText(datas.get(position).getMaterialClickVolume());
                                tvTitle.setText(datas.get(position).getMaterialName());

                                TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                                controller.setTitle("");
                                controller.setLenght(98000);
                                Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(0.5f).apply(options).into(controller.imageView());
                                mNiceVideoPlayer.release();
                                mNiceVideoPlayer.setController(controller);
                                mNiceVideoPlayer.setUp(playUrl, null);
                                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                                mNiceVideoPlayer.start();

                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {//视频播放失败
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }


}
