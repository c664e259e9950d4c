/*
 * Lets the user pick a bank from a list fetched once when the screen is created. The bank objects
 * are kept in banks, in the same order as their names in the adapter. A tap posts the matching
 * BankBean on the default EventBus and closes the screen, so a caller receives the choice only
 * through an EventBus subscription for BankBean.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.BankBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行: the chosen bank is posted on EventBus and the screen closes.
 */
public class ChooseBankActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mListView)
    ListView mListView;

    /**
     * The list runs parallel to the adapter's rows: row i shows the name of banks.get(i).
     */
    private final List<BankBean> banks = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("选择银行");
        mTopBar.initListener();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(adapter);
        // The list is fetched only here, so it is not reloaded when the screen resumes.
        HttpUtil.getBankType(new JsonCallback<ResponseBean<List<BankBean>>>() {
            @Override
            protected void onResult(ResponseBean<List<BankBean>> result) {
                // The bean list and the adapter are both cleared and refilled in the same order,
                // which keeps row positions and list indexes aligned.
                banks.clear();
                banks.addAll(result.data);
                adapter.clear();
                for (BankBean bank : banks) {
                    adapter.add(bank.getBank_name());
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into banks because of that alignment; until the
                // response arrives the list has no rows, so no tap can reach this line.
                EventBus.getDefault().post(banks.get(position));
                // The screen closes right after posting, so the choice is made once per visit.
                finish();
            }
        });
    }
}
