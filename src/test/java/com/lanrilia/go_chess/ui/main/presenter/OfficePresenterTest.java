package com.lanrilia.go_chess.ui.main.presenter;

import static org.junit.Assert.assertEquals;

import com.lanrilia.go_chess.AppTest;
import com.lanrilia.go_chess.bean.BaseWordListBean;
import com.lanrilia.go_chess.global.AppConstant;
import com.lanrilia.go_chess.ui.main.contract.OfficeContract;
import com.lanrilia.go_chess.ui.main.model.OfficeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OfficePresenterTest extends AppTest {
    private BaseWordListBean list;
    private String error;
    private OfficePresenter presenter;

    @Before
    public void join() {
        presenter = new OfficePresenter();
        presenter.setVM(new OfficeContract.View() {
            public void returnOfficeList(BaseWordListBean bean) {
                list = bean;
            }

            public void showErrorTip(String msg) {
                error = msg;
            }

            public void returnImageList(BaseWordListBean bean) {
            }

            public void returnPhotoTextList(BaseWordListBean bean) {
            }

            public void returnOfficeCenterList(BaseWordListBean bean) {
            }

            public void returnOfficeBottomList(BaseWordListBean bean) {
            }

            public void showLoading(String title) {
            }

            public void stopLoading() {
            }
        }, new OfficeModel());
    }

    private int count(String... params) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        list = null;
        presenter.getOfficeList(map);
        waitFor(() -> list != null);
        assertEquals("200", list.getCode());
        return list.getData().size();
    }

    @Test
    public void theServerAnswersTheItemsOfTheSceneAndMaterialType() {
        assertEquals(3, count("appCode", AppConstant.APP_CODE, "scenesAbbreviation", "jxtw"));
        assertEquals(0, count("appCode", AppConstant.APP_CODE, "scenesAbbreviation", "jxtw", "materialType", "02"));
        assertEquals(2, count("appCode", AppConstant.APP_CODE, "scenesAbbreviation", "wqgz", "materialType", "02"));
        assertEquals(0, count("appCode", AppConstant.APP_CODE, "scenesAbbreviation", "none"));
    }

    @Test
    public void aFailedRequestGoesToShowErrorTip() {
        server.stop();
        presenter.getOfficeList(new HashMap<>());
        waitFor(() -> error != null);
        assertEquals(null, list);
    }
}
