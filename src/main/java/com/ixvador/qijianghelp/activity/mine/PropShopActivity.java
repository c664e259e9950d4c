/*
 * Lists the props on sale, one line per prop, in a plain ListView. initView sets the title,
 * attaches an empty adapter and then asks HttpUtil.getProps for the data. Each returned map
 * becomes a row of name, two spaces, then price followed by 钻石.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 道具商店: the props on sale and their prices.
 */
public class PropShopActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mListView)
    ListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("道具商店");
        mTopBar.initListener();
        // The list starts empty and is filled only when the reply arrives.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(adapter);
        HttpUtil.getProps(new JsonCallback<ResponseBean<List<Map<String, String>>>>() {
            @Override
            protected void onResult(ResponseBean<List<Map<String, String>>> result) {
                for (Map<String, String> prop : result.data) {
                    // Example: name Rose with price 10 becomes "Rose  10钻石", and a missing key
                    // prints as null. ArrayAdapter.add refreshes the list itself.
                    adapter.add(prop.get("name") + "  " + prop.get("price") + "钻石");
                }
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
