package com.lanrilia.go_chess.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.go_chess.bean.BaseWordListBean;

import java.util.Map;

/**
 * The lesson lists: the view gets each list through its own return callback, the model asks the
 * content server, the presenter joins them.
 */
public interface OfficeContract {
    interface View extends BaseView {
        void returnOfficeList(BaseWordListBean listBean);

        void returnImageList(BaseWordListBean imageListBean);

        void returnPhotoTextList(BaseWordListBean photoTextListBean);

        void returnOfficeCenterList(BaseWordListBean officeCenterListBean);

        void returnOfficeBottomList(BaseWordListBean officeBottomListBean);
    }

    /** An answer of the content server, or the reason there is none. */
    interface Callback<T> {
        void onResult(T result);

        void onError(String message);
    }

    interface Model extends BaseModel {
        /** Asks for the items that match params (appCode, scenesAbbreviation, materialType). */
        void getOfficeList(Map<String, Object> params, Callback<BaseWordListBean> callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeList(Map<String, Object> params);

        public abstract void getOfficeCenterList(Map<String, Object> params);

        public abstract void getOfficeBottomList(Map<String, Object> params);

        public abstract void getPhotoTextList(Map<String, Object> params);
    }
}
