/*
 * Covers identity checks. The first test drives the real-name screen's checks in order: pictures,
 * then name, then ID number. It also makes one upload fail by pointing the server URL at a
 * refusing path, then verifies the account and checks that a second attempt is turned away. The
 * second test drives the certification form from its validation toasts through four photo uploads
 * to the review screen.
 */
package com.ixvador.qijianghelp.activity.mine;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.activity.mine.validate.ValidateInfoActivity;
import com.ixvador.qijianghelp.activity.mine.validate.ValidateSubmitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The real-name upload and the certification form. */
public class VerificationTest extends AppTestBase {

    @Test
    public void realNameChecksInOrderThenUploadsAndVerifies() throws Exception {
        signIn("13800000080");
        MineRealNameActivity screen = start(MineRealNameActivity.class);
        click(screen, R.id.top_right);
        waitForToast("请填写信息");
        // Points the server URL property at a path that refuses uploads. The finally block puts it
        // back even if the wait fails, so the later uploads and later tests reach the working
        // server.
        System.setProperty("server.url", server.url() + "/down");
        try {
            pickPictures(screen, R.id.card1, "refused.png");
            waitForToast("上传失败");
        } finally {
            System.setProperty("server.url", server.url());
        }
        int[] cards = {R.id.card1, R.id.card2, R.id.card3};
        for (int card : cards) {
            // Each card is uploaded under a file name built from its view id, and the upload is
            // waited for before the next card is picked.
            pickPictures(screen, card, "card" + card + ".png");
            waitForNetwork();
        }
        click(screen, R.id.top_right);
        waitForToast("请填写姓名");
        setText(screen, R.id.nameTv, "张三");
        click(screen, R.id.top_right);
        waitForToast("请填写身份证号");
        setText(screen, R.id.signTv, "500101199001011234");
        click(screen, R.id.top_right);
        waitForToast("上传成功");
        // After a successful submit, the server marks the account as checked with 1.
        assertEquals(1, server.account("13800000080").isCheck());

        // Signing in again reloads the account, so the new screen knows it is already verified.
        signIn("13800000080");
        click(start(MineRealNameActivity.class), R.id.top_right);
        waitForToast("不需要重复认证！");
    }

    @Test
    public void certificationUploadsFourPhotosThenSubmits() throws Exception {
        signIn("13800000081");
        ValidateInfoActivity screen = start(ValidateInfoActivity.class);
        // Calls the submit handler directly with a null view, as the button would.
        screen.submitValidate(null);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.et_name, "李四");
        setText(screen, R.id.et_id, "500101199001011235");
        screen.submitValidate(null);
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());

        for (int photo : new int[]{R.id.img_front, R.id.img_back, R.id.img_hand_front, R.id.img_hand_back}) {
            pickPictures(screen, photo, "photo" + photo + ".png");
            waitForNetwork();
        }
        screen.submitValidate(null);
        // A complete submission opens the review screen, shows 审核中 and finishes the form.
        waitForStart(ValidateSubmitActivity.class);
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
