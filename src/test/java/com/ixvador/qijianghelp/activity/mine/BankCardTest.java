/*
 * Walks through binding a bank card. The card list opens the bind screen, which checks the
 * holder's name and then the bank type. ChooseBankActivity supplies the bank, and an SMS code
 * completes the binding. Resuming the list then shows the new card.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.widget.ListView;
import android.widget.TextView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.activity.mine.setting.BankCardActivity;
import com.ixvador.qijianghelp.activity.mine.setting.BindBankCardActivity;
import com.ixvador.qijianghelp.activity.mine.setting.ChooseBankActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards: the list, binding a card, choosing its bank. */
public class BankCardTest extends AppTestBase {

    @Test
    public void boundCardShowsInTheList() throws Exception {
        signIn("13800000060");
        // The list is opened through a controller the test keeps, so it can later be paused and
        // resumed to reload.
        ActivityController<BankCardActivity> cards = open(BankCardActivity.class, null);
        ListView list = cards.get().findViewById(R.id.mListView);
        click(cards.get(), R.id.mAddTv);
        BindBankCardActivity bind = start(BindBankCardActivity.class, nextStarted());

        // saveBank is called directly with a null view. With an empty form the name check fails
        // first. With the name, id and card filled in, the missing bank type is reported next.
        bind.saveBank(null);
        assertEquals("请填写持卡人的真实姓名", ShadowToast.getTextOfLatestToast());
        setText(bind, R.id.mEtName, "张三");
        setText(bind, R.id.mEtIDCard, "500101199001011234");
        setText(bind, R.id.mEtBankCard, "6222020000001234");
        bind.saveBank(null);
        assertEquals("请选择银行卡类型", ShadowToast.getTextOfLatestToast());

        click(bind, R.id.mTvBankName);
        ChooseBankActivity choose = start(ChooseBankActivity.class, nextStarted());
        ListView banks = choose.findViewById(R.id.mListView);
        waitFor("banks", () -> banks.getAdapter().getCount() > 0);
        // Choosing entry 1 finishes ChooseBankActivity and writes the bank name back into the bind
        // screen's label.
        shadowOf(banks).performItemClick(1);
        assertTrue(choose.isFinishing());
        assertEquals("中国建设银行", ((TextView) bind.findViewById(R.id.mTvBankName)).getText().toString());

        setText(bind, R.id.mEtPhone, "13800000061");
        click(bind, R.id.mGetCodeBtn);
        waitFor("SMS", () -> server.lastSms("13800000061") != null);
        setText(bind, R.id.mEtCode, server.lastSms("13800000061"));
        bind.saveBank(null);
        waitFor("bound", bind::isFinishing);

        cards.pause().resume();
        waitFor("card in list", () -> list.getAdapter().getCount() == 1);
        // The row shows the bank name, two spaces, four asterisks and the last four digits of the
        // card.
        assertEquals("中国建设银行  **** 1234", list.getAdapter().getItem(0));
    }
}
