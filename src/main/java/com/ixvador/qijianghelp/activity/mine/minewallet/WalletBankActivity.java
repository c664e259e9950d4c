/*
 * Lists the user's bank cards in pages of 10, with pull-to-refresh and load-more, and opens the
 * add-card screen from the top bar's right text. A vlayout DelegateAdapter drives the RecyclerView
 * through one SimpleDelegateAdapter that shows each card number. initListener starts a refresh at
 * once; refresh loads page 1 and load-more asks for the page after page, both after a one-second
 * delay. The page field changes only in the result callback, which replaces the list on page 1 and
 * appends on later pages.
 */
package com.ixvador.qijianghelp.activity.mine.minewallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixvador.qijianghelp.adapter.base.SimpleDelegateAdapter;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.MineBankBean;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletBankActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private SimpleDelegateAdapter<MineBankBean> simpleDelegateAdapter;
    /**
     * Last page that loaded with code 200; it starts at 1 and is set only from the response
     * callback.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_bank;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("银行卡列表");
        toolbar.setLeftClick();
        toolbar.setRightText("添加银行卡");
        toolbar.setOnRightTextClickListener(new TopBar.onRightTextClickListener() {
            @Override
            public void onRightTextClickListener(View v) {
                toNextActivity(WalletBankAddActivity.class);
            }
        });
        initRecyclerview();
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) ->
                refreshlayout.getLayout().postDelayed(() -> {
                    page = 1;
                    initData(1);
                    // finishRefresh runs right after the request is sent, not when it returns, so
                    // the spinner stops before the data arrives.
                    refreshlayout.finishRefresh();

                }, 1000));
        smartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) ->
                refreshlayout.getLayout().postDelayed(() -> {
                    // The first load-more asks for page 2. page advances only when that page
                    // arrives, so a failed page is asked for again.
                    initData(page + 1);
                    refreshlayout.finishLoadMore();

                }, 1000));

        // Triggers the refresh listener, which gives the screen its first page.
        smartRefreshLayout.autoRefresh();
    }

    private void initRecyclerview() {
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // View type 0 keeps up to 20 recycled holders in the shared pool.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);
        simpleDelegateAdapter = new SimpleDelegateAdapter<MineBankBean>(R.layout.wallet_bank_item, new LinearLayoutHelper()) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, MineBankBean model) {
                holder.text(R.id.bank_num, model.getCardNumber());
            }
        };
        delegateAdapter = new DelegateAdapter(manager);
        // The list is handed to delegateAdapter only when page 1 arrives, so the RecyclerView
        // stays empty until then.
        adapters.add(simpleDelegateAdapter);
        recyclerView.setAdapter(delegateAdapter);
    }

    public void initData(int pageNo) {
        HttpUtil.BankCardList(pageNo, 10, new JsonCallback<XHResponseBean<List<MineBankBean>>>() {
            @Override
            protected void onResult(XHResponseBean<List<MineBankBean>> result) {
                if (result.code == 200) {
                    page = pageNo;
                    // Page 1 replaces the data and sets the adapters again, so a refresh after
                    // scrolling drops the appended pages; later pages are added to the end.
                    if (pageNo == 1) {
                        simpleDelegateAdapter.refresh(result.data);
                        delegateAdapter.setAdapters(adapters);
                    } else {
                        simpleDelegateAdapter.loadMore(result.data);
                    }
                    delegateAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(result.message);
                }
            }
        });

    }
}
