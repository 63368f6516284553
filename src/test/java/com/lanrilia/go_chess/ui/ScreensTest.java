/*
 * Robolectric tests for single screens: web details, the web list, the PDF news reader, login and
 * VIP recharge. Each test starts its screen with an intent built by hand. The list and login tests
 * talk to AppTest's local content server and poll with waitFor. The PDF test installs the two
 * shadow classes below so PdfRenderer can run on the JVM.
 */
package com.lanrilia.go_chess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.go_chess.AppTest;
import com.lanrilia.go_chess.R;
import com.lanrilia.go_chess.global.MyApplication;
import com.lanrilia.go_chess.ui.main.activity.NewsPdfActivity;
import com.lanrilia.go_chess.ui.main.activity.WebCharListActivity;
import com.lanrilia.go_chess.ui.main.activity.WebDetailsActivity;
import com.lanrilia.go_chess.ui.mine.activity.LoginActivity;
import com.lanrilia.go_chess.ui.mine.activity.RechargeVipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import billing.BillingClient;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {

    @After
    public void unpay() {
        // The paid switch is set through a static call and outlives the test, so it is cleared
        // after each one to keep later tests unpaid.
        BillingClient.setPaidForTest(false);
    }

    /**
     * Reads the varargs as key, value pairs. intent(X, "type", "jxtw") puts one extra, "type" =
     * "jxtw". An odd count makes the last key read one past the array and throw.
     */
    private static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(context(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void webDetailsShowsTitleAndLoadsUrl() {
        // The loaded URL must equal the extra exactly, so the activity must pass the url through
        // unchanged.
        String url = "http://127.0.0.1:8080/page/jxtw1.html";
        WebDetailsActivity activity = start(WebDetailsActivity.class,
                intent(WebDetailsActivity.class, "title", "定式精讲图文", "url", url));
        assertEquals("定式精讲图文", text(activity, R.id.tv_web_details_title));
        WebView web = activity.findViewById(R.id.wv_web_details);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webCharListListsSceneAndOpensTappedItem() {
        WebCharListActivity activity = start(WebCharListActivity.class,
                intent(WebCharListActivity.class, "type", "jxtw"));
        RecyclerView list = activity.findViewById(R.id.rv_web_char_list);
        // content.json has three jxtw items
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // Position 1 is the second jxtw item. Its url keeps port 8080 even though the server
        // listens on another port, so the list passes each item's url on as given rather than
        // rebuilding it from BASE_URL.
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("名局赏析图文", ((TextView) second.itemView.findViewById(R.id.tv_item_name)).getText().toString());
        second.itemView.performClick();
        Intent opened = next(activity);
        assertEquals(WebDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("名局赏析图文", opened.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8080/page/jxtw2.html", opened.getStringExtra("url"));
    }

    /**
     * The host's stand-in for the PDF decoder, which Robolectric lacks: the page count and page
     * size are read from the file's page objects and MediaBox; nothing is drawn.
     */
    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        /**
         * The renderer this shadow is attached to. openPage hands it to each Page so the page can
         * reach this shadow's size fields.
         */
        @RealObject
        PdfRenderer real;
        int pages;
        int width;
        int height;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
            // Splits on "/Type /Page" not followed by "s", so the "/Type /Pages" tree node is not
            // counted. With limit -1 every piece is kept, so the pieces minus one equal the
            // matches: one page object gives two pieces and pages = 1.
            pages = pdf.split("/Type /Page\\b(?!s)", -1).length - 1;
            // Only the first MediaBox with integer bounds from 0 0 is read, so "[0 0 420 595]"
            // gives width 420 and height 595. If no box matches, group() throws
            // IllegalStateException and the constructor fails.
            Matcher box = Pattern.compile("/MediaBox \\[0 0 (\\d+) (\\d+)\\]").matcher(pdf);
            box.find();
            width = Integer.parseInt(box.group(1));
            height = Integer.parseInt(box.group(2));
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Calls Page's hidden constructor so that ShadowPage's __constructor__ runs and links
            // the page to this renderer.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ReflectionHelpers.ClassParameter.from(PdfRenderer.class, real), ReflectionHelpers.ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        ShadowPdfRenderer document;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Shadow.extract returns the ShadowPdfRenderer of the owning renderer, so every page
            // reports the document's one MediaBox size.
            document = Shadow.extract(renderer);
        }

        @Implementation
        protected int getWidth() {
            return document.width;
        }

        @Implementation
        protected int getHeight() {
            return document.height;
        }

        /**
         * The bitmap is left untouched; the test checks only its dimensions.
         */
        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }

    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPage.class})
    public void newsPdfShowsTitleAndPages() {
        NewsPdfActivity activity = start(NewsPdfActivity.class,
                intent(NewsPdfActivity.class, "pdf_url", "zuowen.pdf", "title", "围棋作文"));
        assertEquals("围棋作文", text(activity, R.id.tv_news_pdf_title));
        LinearLayout pages = activity.findViewById(R.id.ll_news_pdf_pages);
        // zuowen.pdf has one page of 420 x 595 points
        assertEquals(1, pages.getChildCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // The bitmap keeps the page's aspect ratio in integer arithmetic. For example, width 1080
        // must give height 595 * 1080 / 420 = 1530.
        assertEquals(595 * page.getWidth() / 420, page.getHeight());
    }

    /**
     * Fills both fields and taps login. A server answer arrives later on the main looper, so
     * callers poll for its effect.
     */
    private static void login(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
        // The two empty-field tries are checked right after the click, with no wait, because the
        // toast comes from the screen itself.
        login(activity, "", "go123456");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        login(activity, "demo", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        login(activity, "demo", "wrong");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // a request from either empty-field try would have answered with a toast of its own
        assertEquals(3, ShadowToast.shownToastCount());
        // A refused login leaves the token empty, as AppTest set it, and the screen stays open.
        assertEquals("", MyApplication.access_token);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginWithDemoAccountKeepsTokenAndCloses() {
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
        // demo / go123456 is the pair the content server accepts. Success shows first as a
        // non-empty token, then as the screen finishing.
        login(activity, "demo", "go123456");
        waitFor(() -> !MyApplication.access_token.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rechargeTurnsVipOnOnlyWhenPaid() {
        RechargeVipActivity activity = start(RechargeVipActivity.class, intent(RechargeVipActivity.class));
        // Billing starts unpaid, so the first tap must fail and leave vip off.
        // setPaidForTest(true) then makes the second tap succeed.
        activity.findViewById(R.id.btn_recharge_vip_pay).performClick();
        assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getVip());
        assertFalse(activity.isFinishing());
        BillingClient.setPaidForTest(true);
        activity.findViewById(R.id.btn_recharge_vip_pay).performClick();
        assertTrue(MyApplication.getVip());
        assertTrue(activity.isFinishing());
    }
}
