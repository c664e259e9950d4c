/*
 * Exercises the wallet screens against server accounts: the balance, the withdrawal date window,
 * real-name and amount checks, a withdrawal confirmed by an SMS code, exchanging balance for
 * diamonds, and a bank card added repeatedly until the card list needs a second page. The
 * setDayOfMonth helper moves the clock into or out of the withdrawal window before each withdrawal
 * screen is started.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.activity.mine.minewallet.MineWalletActivity;
import com.ixvador.qijianghelp.activity.mine.minewallet.WallectTixianApplyActivity;
import com.ixvador.qijianghelp.activity.mine.minewallet.WalletBankActivity;
import com.ixvador.qijianghelp.activity.mine.minewallet.WalletBankAddActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: balance, withdrawal rules, exchange, bank card list and adding a card. */
public class WalletTest extends AppTestBase {

    /** Withdrawal opens only before the 3rd and after the 24th of the month. */
    private void setDayOfMonth(int day) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_MONTH, day);
        // Changes only the day, keeping the current year, month and time of day.
        SystemClock.setCurrentTimeMillis(date.getTimeInMillis());
    }

    @Test
    public void walletShowsBalanceAndWithdrawalFollowsItsRules() throws Exception {
        signIn("13900000002");
        MineWalletActivity wallet = start(MineWalletActivity.class);
        // This account starts with a balance of 80.0.
        waitFor("balance", () -> "80.0".equals(((TextView) wallet.findViewById(R.id.mBalanceTv)).getText().toString()));
        click(wallet, R.id.mWithdrawTv);
        assertEquals(WallectTixianApplyActivity.class.getName(), nextStarted().getComponent().getClassName());

        setDayOfMonth(10);
        WallectTixianApplyActivity closed = start(WallectTixianApplyActivity.class);
        // Day 10 lies outside the withdrawal window, so the next button starts nothing.
        click(closed, R.id.mPhoneNextButton);
        assertNull(nextStarted());

        setDayOfMonth(25);
        WallectTixianApplyActivity unchecked = start(WallectTixianApplyActivity.class);
        click(unchecked, R.id.mPhoneNextButton);
        // Day 25 is inside the window, but the unverified account is sent to the real-name screen
        // instead.
        assertEquals(MineRealNameActivity.class.getName(), nextStarted().getComponent().getClassName());

        server.account("13900000002").approve();
        // Signing in again after approval reloads the account, so the next screen sees it as
        // verified.
        signIn("13900000002");
        WallectTixianApplyActivity apply = start(WallectTixianApplyActivity.class);
        assertEquals("可提现红钻：80.0", ((TextView) apply.findViewById(R.id.tixian_yue)).getText().toString());
        setText(apply, R.id.tixianshu, "50");
        click(apply, R.id.mPhoneNextButton);
        // 50 is below the 100 minimum, and 100 is more than the 80.0 balance, so both amounts are
        // refused with different toasts.
        waitForToast("不足100元无法提现");
        setText(apply, R.id.tixianshu, "100");
        click(apply, R.id.mPhoneNextButton);
        waitForToast("您得余额不足!");
    }

    @Test
    public void withdrawalWithTheSmsCodeLowersTheBalance() throws Exception {
        server.signIn("13900000001", "abc123");
        server.account("13900000001").approve();
        signIn("13900000001");
        float balance = server.account("13900000001").redDiamond();
        // The 1st is inside the window, so this test reaches the code check.
        setDayOfMonth(1);
        WallectTixianApplyActivity apply = start(WallectTixianApplyActivity.class);
        setText(apply, R.id.tixianshu, "100");
        setText(apply, R.id.code, "12");
        click(apply, R.id.mPhoneNextButton);
        // A two-digit code is refused before the real code has even been requested.
        waitForToast("请填写正确得验证码");
        click(apply, R.id.getcode);
        waitForToast("验证码发送成功");
        setText(apply, R.id.code, server.lastSms("13900000001"));
        click(apply, R.id.mPhoneNextButton);
        waitFor("withdrawn", apply::isFinishing);
        assertEquals("提现申请已提交", latestToast());
        // The delta of 0 demands an exact float match: the balance drops by exactly the 100
        // withdrawn.
        assertEquals(balance - 100, server.account("13900000001").redDiamond(), 0);
    }

    @Test
    public void exchangeTurnsBalanceIntoDiamonds() throws Exception {
        signIn("13900000001");
        int diamonds = server.account("13900000001").diamond();
        WallectTixianApplyActivity apply = start(WallectTixianApplyActivity.class);
        click(apply, R.id.mExchangeButton);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ui_input)).setText("50");
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_right).performClick();
        waitFor("exchanged", apply::isFinishing);
        // Exchanging 50 through the input dialog adds 50 diamonds on the server and finishes the
        // screen.
        assertEquals(diamonds + 50, server.account("13900000001").diamond());
    }

    @Test
    public void addedCardShowsInThePagedList() throws Exception {
        signIn("13800000090");
        WalletBankAddActivity add = start(WalletBankAddActivity.class);
        setText(add, R.id.bankPhone, "1380000009");
        click(add, R.id.getcodetv);
        // A ten-digit phone number is refused before any code is requested.
        waitForToast("请填写正确得手机号");
        setText(add, R.id.bankPhone, "13800000091");
        click(add, R.id.getcodetv);
        waitForNetwork();
        click(add, R.id.mPhoneNextButton);
        // Checks run in order: first the missing code, then, once a real code is in, the missing
        // user name.
        waitForToast("填写正确得验证码");
        setText(add, R.id.bankCode, server.lastSms("13800000091"));
        click(add, R.id.mPhoneNextButton);
        waitForToast("请填写正确得用户名");
        // Adds eleven cards, each with a fresh SMS code and a different card number ending 10 to
        // 20. Eleven is one more than the first page's ten rows.
        for (int i = 0; i < 11; i++) {
            click(add, R.id.getcodetv);
            waitForNetwork();
            setText(add, R.id.bankCode, server.lastSms("13800000091"));
            setText(add, R.id.bankUserName, "王五");
            setText(add, R.id.cardNum, "500101199001011236");
            setText(add, R.id.bankCardNum, "62220200000000" + (10 + i));
            setText(add, R.id.bankName, "招商银行");
            click(add, R.id.mPhoneNextButton);
            waitForNetwork();
        }
        assertEquals("添加成功", latestToast());
        Map<String, Object> card = server.account("13800000090").cards().get(0);
        // The first stored card keeps the owner, ID number and bank name that were typed in.
        assertEquals("王五 500101199001011236 招商银行", card.get("owner") + " " + card.get("cardNo") + " " + card.get("bankName"));

        WalletBankActivity list = start(WalletBankActivity.class);
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // Runs the main looper's tasks that are due within one second, so the list's delayed
        // loading can finish.
        shadowOf(list.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("first page", () -> cards.getAdapter().getItemCount() == 10);
        // Scrolls the list to its end, then drags upward on the refresh layout to ask for the next
        // page, which brings the count from 10 to 11.
        cards.scrollBy(0, 10000);
        drag(list.findViewById(R.id.refreshLayout), 400, 100);
        shadowOf(list.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("second page", () -> cards.getAdapter().getItemCount() == 11);
    }

    private void drag(View view, float fromY, float toY) {
        // Sends down, move and up events 10 ms apart at x = 100. Moving from fromY to toY drags by
        // their difference, 300 pixels upward here.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
