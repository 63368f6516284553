package com.lanrilia.go_chess.ui.main.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrilia.go_chess.bean.BaseWordListBean;
import com.lanrilia.go_chess.global.AppConstant;
import com.lanrilia.go_chess.ui.main.contract.OfficeContract;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the content server at AppConstant.BASE_URL with form posts. One request runs at a time, so
 * answers arrive in the order asked (PlayListActivity plays its first item only once its first
 * list is in); they arrive on OkHttp's worker thread.
 */
public class OfficeModel implements OfficeContract.Model {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().dispatcher(oneAtATime()).build();
    private static final Gson GSON = new Gson();

    private static Dispatcher oneAtATime() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    @Override
    public void getOfficeList(Map<String, Object> params, OfficeContract.Callback<BaseWordListBean> callback) {
        post("material/list", params, BaseWordListBean.class, callback);
    }

    /** Asks for a login token: code "200" with the token in data, or a refusal with msg. */
    public void login(Map<String, Object> params, OfficeContract.Callback<JsonObject> callback) {
        post("user/login", params, JsonObject.class, callback);
    }

    private <T> void post(String path, Map<String, Object> params, final Class<T> type,
                          final OfficeContract.Callback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(AppConstant.BASE_URL + path).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    callback.onResult(GSON.fromJson(response.body().string(), type));
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }
}
