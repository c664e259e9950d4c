/*
 * Runs a paged video search: the trimmed text in searchEdt and the current page go to
 * HttpUtil.getVideoInfo, and each result page becomes VideoZoneBean items shown by
 * VideoSameCityAdapter. The list stays hidden behind a placeholder until a search starts from the
 * keyboard's search action or the search icon, and both reset paging to 1. Pull-to-refresh also
 * resets page to 1 and load-more raises it, and all of these go through getSearchData. Tapping an
 * item opens a detail list with the loaded data and page, and tapping a living tag opens a live
 * stream for that user.
 */
package com.ixvador.qijianghelp.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvador.qijianghelp.activity.common.VideoDetailListActivity;
import com.ixvador.qijianghelp.activity.live.LivePullActivity;
import com.ixvador.qijianghelp.adapter.VideoSameCityAdapter;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.VideoZoneBean;
import com.ixvador.qijianghelp.bean.net.NetVideoBean;
import com.ixvador.qijianghelp.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * initListener uses searchAdapter, which initView creates, so initView has to run before
 * initListener.
 */
public class SearchActivity extends BaseActivity {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.searchEdt)
  EditText searchEdt;
  @BindView(R.id.llPlaceholder)
  LinearLayout llPlaceholder;
  /**
   * Page number sent with each request. Every new search and every refresh sets it back to 1,
   * load-more raises it by one, and the detail screen also receives it.
   */
  private int page = 1;
  /**
   * The adapter is built on this list, so each change has to be followed by a notify call. A
   * page-1 response clears it.
   */
  private ArrayList<VideoZoneBean> dataList = new ArrayList<>();
  private VideoSameCityAdapter searchAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  protected void initView() {
    // Before any search only the placeholder is shown, and the list area stays gone until a search
    // is submitted.
    llPlaceholder.setVisibility(View.VISIBLE);
    refreshLayout.setVisibility(View.GONE);

    searchAdapter = new VideoSameCityAdapter(dataList);
    recyclerView.setAdapter(searchAdapter);

    refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale));
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setEnableScrollContentWhenLoaded(true);//内容准备加载更多完成时，是否滚动显示全部内容
    refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
    refreshLayout.setEnableOverScrollBounce(true);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getSearchData();
        // Refresh is reported as finished at once, before the request returns. The list itself
        // changes later in onResult.
        refreshLayout.finishRefresh(true);
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page. For example, after two load-mores page is 3, so onResult appends
        // instead of clearing because page is not 1.
        page += 1;
        getSearchData();
        refreshLayout.finishLoadMore(true);
      }
    });
  }

  @Override
  protected void initListener() {
    searchAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Passes the whole loaded list, the tapped position and the current page to the detail
        // screen, with 17 and true as fixed arguments.
        VideoDetailListActivity.invoke(mActivity, 17, dataList, position, page, true);
      }
    });
    // Child clicks reach the listener only for ids registered here, so the living tag must be
    // added first.
    searchAdapter.addChildClickViewIds(R.id.txLivingTag);
    searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.txLivingTag) {
          VideoZoneBean itemBean = searchAdapter.getData().get(position);
          // The live stream opens only when the item is live and its user id is not empty. Any
          // other tap on the tag does nothing.
          if (itemBean.isLiving()) {
            String userId = itemBean.getUserId();
            if (!StringUtil.isEmpty(userId)) {
              LivePullActivity.invoke(mActivity, userId);
            }
          }
        }
      }
    });

    searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed. Returning false lets other editor actions
        // keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          llPlaceholder.setVisibility(View.GONE);
          refreshLayout.setVisibility(View.VISIBLE);
          hideKeyboard(searchEdt);
          page = 1;
          getSearchData();
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Handles both the back arrow and the search icon. The search branch repeats the keyboard search
   * path step for step.
   */
  @OnClick({R.id.img_back, R.id.search_image})
  public void clickView(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        onBackPressed();
        break;
      case R.id.search_image:
        llPlaceholder.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        hideKeyboard(searchEdt);
        page = 1;
        getSearchData();
    }
  }

  private void getSearchData() {
    // The query is read when the request is made, so refresh and load-more reuse whatever is in
    // the box then. An empty box is still sent.
    String searchContent = searchEdt.getText().toString().trim();
    HttpUtil.getVideoInfo(page, searchContent, new JsonCallback<ResponseBean<NetVideoBean>>() {
      @Override
      protected void onResult(ResponseBean<NetVideoBean> result) {
        dissmissLoading();
        // Page 1 replaces the list and later pages append to it; an empty later page changes
        // nothing.
        if (page == 1) {
          dataList.clear();
        }
        if (result.data.getList().size() > 0) {
          dataList.addAll(createItem(result.data.getList()));
        }
        // A full redraw covers both the replace case and the append case.
        searchAdapter.notifyDataSetChanged();
      }

      @Override
      public void onFinish() {
        super.onFinish();
      }

      @Override
      public void onError(Response<ResponseBean<NetVideoBean>> response) {
        // Loading is dismissed on errors as well, before the base class gets the response.
        dissmissLoading();
        super.onError(response);
      }
    });
  }

  private List<VideoZoneBean> createItem(List<NetVideoBean.UGCVideoBean> data) {
    // A null list gives an empty result, so the caller can pass it to addAll without a check.
    if (data == null) return new ArrayList<>();
    List<VideoZoneBean> items = new ArrayList<>(data.size());
    for (int i = 0; i < data.size(); i++) {
      // Items are converted one at a time and keep the server's order.
      items.add(VideoZoneBean.parseByNetVideoBean(data.get(i)));
    }
    return items;
  }
}
