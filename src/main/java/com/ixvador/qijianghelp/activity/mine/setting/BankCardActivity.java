/*
 * Lists the user's bound bank cards, one text row per card, and opens BindBankCardActivity from
 * the add button. The list is fetched again on every resume, so a card bound on the next screen
 * appears when the user comes back. initView creates the empty adapter that the resume callback
 * later fills.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.MineBankBean;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡: the bound cards, and a button that binds another.
 */
public class BankCardActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mListView)
    ListView mListView;

    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("我的银行卡");
        mTopBar.initListener();
        // The adapter starts on an empty list, so the empty view shows until the first response
        // arrives.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(adapter);
        // The ListView shows mEmptyTv whenever the adapter has no rows, which includes a user with
        // no cards.
        mListView.setEmptyView(findViewById(R.id.mEmptyTv));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        HttpUtil.BankCardList(1, 100, new JsonCallback<XHResponseBean<List<MineBankBean>>>() {
            @Override
            protected void onResult(XHResponseBean<List<MineBankBean>> result) {
                // On any code other than 200 the message is toasted and the rows from the last
                // load stay on screen.
                if (result.code != 200) {
                    toast(result.message);
                    return;
                }
                // The rows are cleared first so that reloading on each resume does not duplicate
                // them.
                adapter.clear();
                for (MineBankBean card : result.data) {
                    String number = card.getCardNumber();
                    // Only the last four digits are shown. For the number "1234567890" (length
                    // 10), substring(6) gives "7890". For a number shorter than four characters,
                    // such as "12", Math.max keeps the start at 0 and the whole number is shown.
                    adapter.add(card.getBankName() + "  **** " + number.substring(Math.max(0, number.length() - 4)));
                }
            }
        });
    }

    /**
     * The button opens the bind screen; the new card shows up through the reload in onResume.
     */
    @OnClick(R.id.mAddTv)
    public void onViewClicked(View view) {
        toNextActivity(BindBankCardActivity.class);
    }
}
