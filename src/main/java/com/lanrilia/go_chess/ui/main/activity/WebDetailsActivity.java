/*
 * Shows a web page under its title. Both values come from the intent that WebCharListActivity
 * builds from an item's name and page url.
 */
package com.lanrilia.go_chess.ui.main.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.go_chess.R;

/**
 * Shows the "title" extra above the page at the "url" extra.
 */
public class WebDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_details;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_web_details_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.wv_web_details);
        // The WebView keeps its default settings, so JavaScript stays off for the loaded page.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
