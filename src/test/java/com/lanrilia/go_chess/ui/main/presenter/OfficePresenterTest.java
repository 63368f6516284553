/*
 * Calls OfficePresenter with a real OfficeModel against an HTTP server and records what reaches a
 * fake view. That fake view stores the list answer and any error message, and logs the order of
 * list and center answers. count turns key/value pairs into request params and returns the number
 * of items answered. One test stands up its own server that delays only the first request, to
 * check that the list answer still arrives first. Another stops AppTest's server to force a
 * failure.
 */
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

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class OfficePresenterTest extends AppTest {
    private BaseWordListBean list;
    private String error;
    /**
     * Holds the order in which the list and center callbacks fire.
     */
    private final List<String> answered = new ArrayList<>();
    private OfficePresenter presenter;

    @Before
    public void join() {
        presenter = new OfficePresenter();
        presenter.setVM(new OfficeContract.View() {
            public void returnOfficeList(BaseWordListBean bean) {
                list = bean;
                answered.add("list");
            }

            public void showErrorTip(String msg) {
                error = msg;
            }

            public void returnImageList(BaseWordListBean bean) {
            }

            public void returnPhotoTextList(BaseWordListBean bean) {
            }

            public void returnOfficeCenterList(BaseWordListBean bean) {
                answered.add("center");
            }

            public void returnOfficeBottomList(BaseWordListBean bean) {
            }

            public void showLoading(String title) {
            }

            public void stopLoading() {
            }
        }, new OfficeModel());
    }

    /**
     * Arguments are key, value pairs; an odd count throws when params[i + 1] runs past the end.
     */
    private int count(String... params) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        // Resetting list lets the wait below see only this call's answer, not one left from an
        // earlier call.
        list = null;
        presenter.getOfficeList(map);
        waitFor(() -> list != null);
        assertEquals("200", list.getCode());
        return list.getData().size();
    }

    @Test
    public void theServerAnswersTheItemsOfTheSceneAndMaterialType() {
        // The jxtw scene holds 3 items, none of them of material type 02, while wqgz has 2 of type
        // 02. An unknown scene still answers code 200 with an empty list, since count asserts that
        // code.
        assertEquals(3, count("appCode", AppConstant.APP_CODE, "scenesAbbreviation", "jxtw"));
        assertEquals(0, count("appCode", AppConstant.APP_CODE, "scenesAbbreviation", "jxtw", "materialType", "02"));
        assertEquals(2, count("appCode", AppConstant.APP_CODE, "scenesAbbreviation", "wqgz", "materialType", "02"));
        assertEquals(0, count("appCode", AppConstant.APP_CODE, "scenesAbbreviation", "none"));
    }

    /** PlayListActivity plays its first vertical item only if that list lands before the other. */
    @Test
    public void answersArriveInTheOrderAskedEvenWhenTheFirstIsSlow() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is then read back for BASE_URL.
        HttpServer slowFirst = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Without its own executor the server handles exchanges one at a time on a single thread.
        // The fast request would then simply wait behind the slow one and the order check would
        // prove nothing, so a thread pool serves them in parallel.
        slowFirst.setExecutor(Executors.newCachedThreadPool());
        slowFirst.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                // The parameters arrive in the request body, so a request is slowed by 500 ms only
                // when its form contains "slow".
                Thread.sleep(form.contains("slow") ? 500 : 0);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = "{\"code\":\"200\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            // The content length must equal the body's byte count, here the UTF-8 length of the
            // JSON.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        slowFirst.start();
        try {
            // Requests must be aimed at this server before either call is made.
            AppConstant.BASE_URL = "http://127.0.0.1:" + slowFirst.getAddress().getPort() + "/";
            Map<String, Object> slow = new HashMap<>();
            slow.put("scenesAbbreviation", "slow");
            presenter.getOfficeList(slow);
            presenter.getOfficeCenterList(new HashMap<>());
            // Waits for both answers. The fast center request finishes on the server about 500 ms
            // before the slow list request.
            waitFor(() -> answered.size() == 2);
            assertEquals(Arrays.asList("list", "center"), answered);
        } finally {
            slowFirst.stop(0);
        }
    }

    @Test
    public void aFailedRequestGoesToShowErrorTip() {
        // With AppTest's server stopped, the request cannot connect and fails.
        server.stop();
        presenter.getOfficeList(new HashMap<>());
        waitFor(() -> error != null);
        // A failure reaches only showErrorTip, so list stays null.
        assertEquals(null, list);
    }
}
