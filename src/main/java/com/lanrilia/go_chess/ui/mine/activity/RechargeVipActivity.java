/*
 * Shows the VIP offer and hands the pay button's result from BillingClient.pay("vip") to one of
 * two paths: a true result writes the vip switch to the app's preferences, shows a toast and
 * closes; false only shows a toast.
 */
package com.lanrilia.go_chess.ui.mine.activity;

import android.content.Context;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.global.MyApplication;

import billing.BillingClient;

/**
 * The VIP offer. Pay goes to the billing service; only a paid answer turns VIP on.
 */
public class RechargeVipActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_vip;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_recharge_vip_pay).setOnClickListener(v -> {
            if (BillingClient.pay("vip")) {
                // apply() writes to disk in the background, but the in-memory preferences change
                // at once, so a read of vip straight after sees true.
                getSharedPreferences(MyApplication.PREFS, Context.MODE_PRIVATE).edit().putBoolean("vip", true).apply();
                ToastUitl.showShort("开通成功");
                finish();
            } else {
                // Nothing is written here and the screen stays open, so the user can tap pay
                // again.
                ToastUitl.showShort("支付未完成，未开通会员");
            }
        });
    }
}
