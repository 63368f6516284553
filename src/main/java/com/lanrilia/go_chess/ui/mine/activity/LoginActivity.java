/*
 * Checks that account and password are filled in, then posts appCode, account and password to
 * user/login. The answer arrives on a worker thread, so both callbacks switch to the UI thread
 * before touching views. A code of "200" stores the token from data in the shared static field and
 * closes the screen; any other code toasts msg.
 */
package com.lanrilia.go_chess.ui.mine.activity;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.global.AppConstant;
import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.ui.main.contract.OfficeContract;
import com.lanrilia.go_chess.ui.main.model.OfficeModel;

import java.util.HashMap;

/**
 * Account and password login against the content server. The token it answers is kept in
 * MyApplication.access_token and the screen closes; a refusal shows the server's message.
 */
public class LoginActivity extends BaseActivity {
    private EditText mAccount;
    private EditText mPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        mAccount = findViewById(R.id.et_login_account);
        mPassword = findViewById(R.id.et_login_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        // Only the account is trimmed: an account of only spaces counts as empty, while spaces in
        // the password are sent as typed.
        String account = mAccount.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            ToastUitl.showShort("请输入账号和密码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", AppConstant.APP_CODE);
        params.put("account", account);
        params.put("password", password);
        // A new model still shares its static client, so this login waits behind any list request
        // already running.
        new OfficeModel().login(params, new OfficeContract.Callback<JsonObject>() {
            @Override
            public void onResult(JsonObject result) {
                runOnUiThread(() -> {
                    // getAsString also turns a numeric code 200 into "200", so both forms count as
                    // success.
                    if ("200".equals(result.get("code").getAsString())) {
                        MyApplication.access_token = result.get("data").getAsString();
                        finish();
                    } else {
                        ToastUitl.showShort(result.get("msg").getAsString());
                    }
                });
            }

            @Override
            public void onError(String message) {
                runOnUiThread(() -> ToastUitl.showShort(message));
            }
        });
    }
}
