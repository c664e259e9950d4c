/*
 * Covers the smaller screens under the user's own section. It checks which URL the out-link page
 * loads for each type code, the about screen's link to platform info, the address form's delete
 * dialog and city wheels, and the feedback form's input checks followed by its post to the server.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.activity.mine.setting.EditAddressActivity;
import com.ixvador.qijianghelp.outlink.OutLinkActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Out links, about, the address form and feedback. */
public class OtherMineScreensTest extends AppTestBase {

    private String loaded(int type, String key, String value) {
        // Starts the out-link page with a type code and at most one extra, since a null key adds
        // none. It returns the last URL the page's WebView loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutLinkActivity.class).putExtra("type", type);
        if (key != null) intent.putExtra(key, value);
        WebView web = start(OutLinkActivity.class, intent).findViewById(R.id.mWebView);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void outLinksOpenShopPagesOrTheGivenLink() throws Exception {
        signIn("13800000070");
        // Type 20 takes the goods detail shop URL and appends the token and then the id, so id 7
        // ends the URL with "&id=7".
        assertEquals(APIS.shop("goods.detail") + "&token=" + APIS.getTOKEN() + "&id=7", loaded(20, "id", "7"));
        assertEquals(APIS.shop("member.address") + "&token=" + APIS.getTOKEN(), loaded(11, null, null));
        // Type 27 loads the given link exactly as passed.
        assertEquals("https://example.com/x", loaded(27, "link", "https://example.com/x"));
        // The type 19 URL is actually fetched. The "\A" delimiter reads the whole stream as one
        // token, and that token must contain the followed-list title.
        try (InputStream follows = new URL(loaded(19, null, null)).openStream()) {
            assertTrue(new Scanner(follows, "UTF-8").useDelimiter("\\A").next().contains("<title>我的关注</title>"));
        }
    }

    @Test
    public void aboutOpensPlatformInfo() {
        AboutPlatformActivity about = start(AboutPlatformActivity.class);
        click(about, R.id.item2);
        PlatformInfoActivity info = start(PlatformInfoActivity.class, nextStarted());
        assertEquals("平台信息", ((TextView) info.findViewById(R.id.top_title)).getText().toString());
    }

    @Test
    public void addressFormDeleteDialogAndCityWheels() {
        EditAddressActivity form = start(EditAddressActivity.class);
        click(form, R.id.top_right);
        Dialog delete = ShadowDialog.getLatestDialog();
        // Agreeing in the delete dialog shows a toast with 确认删除.
        delete.findViewById(R.id.tvAgree).performClick();
        assertEquals("确认删除", ShadowToast.getTextOfLatestToast());
        click(form, R.id.mTvCity);
        // Confirming the city wheels without moving them picks the first province, city and
        // district, joined with no separator.
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_right).performClick();
        assertEquals("北京市市辖区东城区", ((TextView) form.findViewById(R.id.mTvCity)).getText().toString());
    }

    @Test
    public void feedbackRefusesEmojiAndEmptyThenPosts() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        click(feedback, R.id.mCommit);
        assertEquals("意见或反馈不能为空!", ShadowToast.getTextOfLatestToast());
        EditText content = feedback.findViewById(R.id.mContent);
        content.setText("卡顿");
        content.append("\uD83D\uDE00");
        // The emoji appended after the text is dropped from the field and a toast is shown,
        // leaving only the earlier text.
        assertEquals("卡顿", content.getText().toString());
        assertEquals("不能输入表情", ShadowToast.getTextOfLatestToast());

        click(feedback, R.id.mCommit);
        // The post is asynchronous and the latest dialog is null before any dialog opens, so the
        // wait checks for null first.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.feedback().contains("卡顿"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_right).performClick();
        // Confirming the success dialog finishes the screen.
        assertTrue(feedback.isFinishing());
    }
}
