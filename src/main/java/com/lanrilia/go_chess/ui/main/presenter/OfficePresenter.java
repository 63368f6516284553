/*
 * Each of the four list requests goes through load with the same model call, and they differ only
 * in which view callback receives the list. The model answers on a worker thread, so load reposts
 * both results and errors to the main thread before touching mView.
 */
package com.lanrilia.go_chess.ui.main.presenter;

import android.os.Handler;
import android.os.Looper;

import com.lanrilia.go_chess.bean.BaseWordListBean;
import com.lanrilia.go_chess.ui.main.contract.OfficeContract;

import java.util.Map;

/**
 * Each request hands its answer to its own return callback of the view, on the main thread; a
 * failed request goes to showErrorTip.
 */
public class OfficePresenter extends OfficeContract.Presenter {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private interface Delivery {
        void deliver(BaseWordListBean bean);
    }

    @Override
    public void getOfficeList(Map<String, Object> params) {
        load(params, bean -> mView.returnOfficeList(bean));
    }

    @Override
    public void getOfficeCenterList(Map<String, Object> params) {
        load(params, bean -> mView.returnOfficeCenterList(bean));
    }

    @Override
    public void getOfficeBottomList(Map<String, Object> params) {
        load(params, bean -> mView.returnOfficeBottomList(bean));
    }

    @Override
    public void getPhotoTextList(Map<String, Object> params) {
        load(params, bean -> mView.returnPhotoTextList(bean));
    }

    private void load(Map<String, Object> params, final Delivery delivery) {
        mModel.getOfficeList(params, new OfficeContract.Callback<BaseWordListBean>() {
            @Override
            public void onResult(BaseWordListBean result) {
                // mView is read when the posted task runs, not when the request was made.
                mMainHandler.post(() -> delivery.deliver(result));
            }

            @Override
            public void onError(String message) {
                mMainHandler.post(() -> mView.showErrorTip(message));
            }
        });
    }
}
