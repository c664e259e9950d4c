/*
 * Lets the user pick one of their showcase goods. The list is fetched once, each row shows a title
 * and price, and a tap returns that row's item as the result and closes the screen. goods and the
 * adapter's rows are filled in the same order, so a row's position indexes goods directly.
 */
package com.ixvador.qijianghelp.activity.common;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.ShowCaseItemBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 橱窗: the user's goods; the one picked is returned as extra "goods_item".
 */
public class ShowcaseActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mListView)
    ListView mListView;

    private final List<ShowCaseItemBean> goods = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("我的橱窗");
        mTopBar.initListener();
        final ArrayAdapter<String> rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(rows);
        HttpUtil.getShowcase(new JsonCallback<ResponseBean<List<ShowCaseItemBean>>>() {
            @Override
            protected void onResult(ResponseBean<List<ShowCaseItemBean>> result) {
                // The rows follow goods in order. An item titled 茶 priced 9.9 shows as 茶, four
                // spaces, then ¥9.9.
                goods.addAll(result.data);
                for (ShowCaseItemBean item : goods) {
                    rows.add(item.getTitle() + "    ¥" + item.getPrice());
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The bean travels as an Intent extra, so ShowCaseItemBean must be Parcelable or
            // Serializable. No tap can come before the list loads, because until then there are no
            // rows.
            setResult(RESULT_OK, new Intent().putExtra("goods_item", goods.get(position)));
            finish();
        });
    }
}
