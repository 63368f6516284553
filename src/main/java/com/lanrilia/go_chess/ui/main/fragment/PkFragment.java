/*
 * Shows the PK screen's start buttons and sends each tap to a game, login or VIP recharge screen.
 * It also holds two helpers that load an ad from the ad SDK and play it as soon as its video is
 * cached. Button one opens GameActivity with no checks. Buttons two and three go through
 * clickStartVipGame, which reads the login token, the VIP flag and the VIP-gating switch from
 * MyApplication. The full-screen helper stores the loaded ad, shows it on the cached callback and
 * then drops it; the reward helper shows its ad when cached and opens GameActivity when that ad
 * closes.
 */
package com.lanrilia.go_chess.ui.main.fragment;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.bean.BaseWordListBean;
import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.global.TTAdManagerHolder;
import com.lanrilia.go_chess.ui.main.chess.GameActivity;
import com.lanrilia.go_chess.ui.main.contract.OfficeContract;
import com.lanrilia.go_chess.ui.main.model.OfficeModel;
import com.lanrilia.go_chess.ui.main.presenter.OfficePresenter;
import com.lanrilia.go_chess.ui.mine.activity.LoginActivity;
import com.lanrilia.go_chess.ui.mine.activity.RechargeVipActivity;

public class PkFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = "PkFragment";
    /**
     * Each ad helper rebuilds this from TTAdManagerHolder with the current activity, so every load
     * reassigns it.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set when a full-screen ad finishes loading and cleared right after it is shown, so one
     * loaded ad is shown at most once.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Turns true at the first progress report of an app download started from the ad, and back to
     * false on onIdle.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Set to false on load and to true on the cached callback, which then shows the ad only while
     * it is true.
     */
    private boolean mIsLoaded;
    /**
     * Written in onRewardVideoAdLoad and read in onRewardVideoCached, so the load callback must
     * run before the cached one.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    @Override
    public void initPresenter() {
        // mPresenter and mModel are inherited from BaseFragment; setVM gives the presenter this
        // view and that model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        // Inflating this layout supplies the three start buttons that PkFragment_ViewBinding looks
        // up by id.
        return R.layout.fragment_pk;
    }

    @Override
    protected void initView() {
    }


    @OnClick(R.id.btn_fragment_pk_start_one)
    public void clickStartGame() {
        // Button one starts a game with no login or VIP check.
        startActivity(new Intent(getActivity(), GameActivity.class));
    }

    /**
     * Decision order for buttons two and three: token "abc" with getVip() false and getOpenVip()
     * true opens RechargeVipActivity, token "abc" with getOpenVip() false opens GameActivity, and
     * an empty token opens LoginActivity whatever the VIP flags are.
     */
    @OnClick({R.id.btn_fragment_pk_start_two, R.id.btn_fragment_pk_start_three})
    public void clickStartVipGame() {
        // A non-empty token together with getVip() true goes straight to the game.
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {

            startActivity(new Intent(getActivity(), GameActivity.class));
        } else {
            // An empty token means the user is not logged in, so VIP flags are not consulted at
            // all.
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                // The user is logged in but the first check failed; with VIP gating switched off,
                // the game opens anyway.
                if (!MyApplication.getOpenVip()) {
                    startActivity(new Intent(getActivity(), GameActivity.class));
                } else {
                    // With gating on, a user without VIP is sent to recharge; if getVip() now
                    // returns true, no activity starts.
                    if (!MyApplication.getVip()) {
                        startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                    }
                }
            }
        }
    }


    /**
     * Builds a vertical full-screen video request with a 500x500 express size and deep links
     * allowed, then loads it asynchronously. Nothing appears until the SDK reports the video
     * cached.
     */
    private void loadDialogAd() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946155592")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;
                // Cleared so a newly loaded ad is not treated as ready before
                // onFullScreenVideoCached runs.
                mIsLoaded = false;
                // These interaction callbacks only log; closing this ad does not open any screen.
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
                // Follows app downloads launched from the ad. Only onIdle and onDownloadActive
                // change fragment state; the other callbacks only log progress.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        // Only the first active report flips the flag; later reports just log
                        // until onIdle resets it.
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

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                mIsLoaded = true;
                // The null check stops a repeated cached callback from showing again after the
                // reference was cleared on the previous show.
                if (mttFullVideoAd != null && mIsLoaded) {
                    // Plays the ad at once on the current activity under the GAME_GIFT_BONUS
                    // scene, with no custom scene string.
                    mttFullVideoAd.showFullScreenVideoAd(getActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }


    /**
     * Requests a vertical reward video with an ad count of 2, a 1080x1920 image size and a reward
     * amount of 1. The ad plays when cached, and closing it opens GameActivity.
     */
    private void initLoadAd() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946617579")//广告位id
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("观看视频") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setOrientation(TTAdConstant.VERTICAL)//设置横竖屏
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Shows the SDK's error message as a short toast; no game starts on failure.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                //激励视频广告加载异常的回调
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                //视频广告缓存成功
            }

            @Override
            public void onRewardVideoCached() {
                // Depends on mttRewardVideoAd being set by onRewardVideoAdLoad. This class never
                // clears that field, so this shows the most recently loaded ad.
                mttRewardVideoAd.showRewardVideoAd(getActivity());
                //视频下载完成的回调
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //广告显示的回调
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //广告栏点击的回调
                    }

                    // The game starts when the ad closes, whatever onRewardVerify reported,
                    // because that callback does nothing.
                    @Override
                    public void onAdClose() {
                        //广告关闭的回调
                        startActivity(new Intent(getActivity(), GameActivity.class));
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播放完成的回调
                    }

                    @Override
                    public void onVideoError() {
                        //视频播放错误的回调
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        //播放完成后，奖励发放的接口
                    }
                });
            }
        });
    }

    /**
     * These OfficeContract.View callbacks are empty, so any loading state, error or list delivered
     * to this fragment is discarded.
     */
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
