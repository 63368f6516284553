/*
 * Renders a bundled PDF as a column of images. The asset is copied to the cache and opened with
 * PdfRenderer. Each page is drawn to a bitmap as wide as the screen and appended to
 * ll_news_pdf_pages. A failed copy or open ends with a short toast and no pages.
 */
package com.lanrilia.go_chess.ui.main.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.go_chess.R;

import java.io.File;
import java.io.IOException;

/**
 * Shows the "title" extra and the pages of the PDF asset named by the "pdf_url" extra, one image a
 * page.
 */
public class NewsPdfActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_pdf;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_news_pdf_title)).setText(getIntent().getStringExtra("title"));
        LinearLayout pages = findViewById(R.id.ll_news_pdf_pages);
        // PdfRenderer needs a seekable file, so the asset is copied out first.
        File file = new File(getCacheDir(), "news.pdf");
        // Every opening reuses the same cache file, so it overwrites the document copied last
        // time.
        if (!ResourceUtils.copyFileFromAssets(getIntent().getStringExtra("pdf_url"), file.getPath())) {
            ToastUitl.showShort("文档打开失败");
            return;
        }
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // try-with-resources closes each page before the next one is opened, because
                // PdfRenderer allows only one open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Height keeps the page's aspect ratio. A 612 by 792 page on a 1080 pixel
                    // screen gives 1080 * 792 / 612 = 1397 pixels, with integer division dropping
                    // the fraction.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // A new bitmap starts transparent, so this fill gives pages without a
                    // background of their own a white one.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setImageBitmap(bitmap);
                    image.setAdjustViewBounds(true);
                    pages.addView(image);
                }
            }
        } catch (IOException e) {
            ToastUitl.showShort("文档打开失败");
        }
    }
}
