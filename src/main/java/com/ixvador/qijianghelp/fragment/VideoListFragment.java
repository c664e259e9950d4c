/*
 * Base for the video grids; subclasses supply only the type string. This class loads page 1 of
 * that type for userId in onResume and again on every LocationEvent, replacing dataList in place.
 * It registers with EventBus in initView and unregisters in onDestroyView. When a pager is given,
 * each load hands the pager this fragment's view at its position. A tap opens
 * VideoDetailListActivity with the whole list and the tapped index.
 */
package com.ixvador.qijianghelp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.activity.common.VideoDetailListActivity;
import com.ixvador.qijianghelp.adapter.VideoSameCityAdapter;
import com.ixvador.qijianghelp.base.BaseFragment;
import com.ixvador.qijianghelp.bean.LocationEvent;
import com.ixvador.qijianghelp.bean.VideoZoneBean;
import com.ixvador.qijianghelp.bean.net.NetVideoBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.ViewPagerForScrollView;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A grid of videos of one kind from the server (see HttpUtil.getVideoList). Inside a
 * ViewPagerForScrollView it registers its view so the pager can take its height.
 */
public abstract class VideoListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter and the detail-screen launch both get this same list. It is final and only
     * cleared and refilled, so the adapter always sees current data.
     */
    protected final ArrayList<VideoZoneBean> dataList = new ArrayList<>();
    protected VideoSameCityAdapter adapter;
    /**
     * Null for the home tabs, which skips the pager registration after each load.
     */
    private final ViewPagerForScrollView pager;
    /**
     * Index of this page inside the pager, passed along when registering mView.
     */
    private final int position;
    /**
     * Null for the home tabs; it is passed to the server as given.
     */
    protected final String userId;

    protected VideoListFragment(ViewPagerForScrollView pager, int position, String userId) {
        this.pager = pager;
        this.position = position;
        this.userId = userId;
    }

    /** The kind of videos, as the server names it. */
    protected abstract String type();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView(View mView) {
        adapter = new VideoSameCityAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // Pairs with the unregister in onDestroyView. A recreated view runs initView and registers
        // again.
        EventBus.getDefault().register(this);
    }

    /** A new location fix: the list loads again for the located city. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocated(LocationEvent event) {
        // Delivered on the main thread, so the reply handling that touches the adapter starts from
        // there.
        loadData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** A tap opens the list of these videos at the one tapped. */
    @Override
    protected void initListener() {
        // The activity gets dataList itself plus the tapped index; the constants 17, 1 and true
        // pass through unchanged.
        adapter.setOnItemClickListener((a, view, position) -> VideoDetailListActivity.invoke(mActivity, 17, dataList, position, 1, true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the grid after the user returns from another screen,
        // at the cost of one request each time.
        loadData();
    }

    protected void loadData() {
        // Always requests page 1. For example, the collect tab sends "collect" with a user id, and
        // the recommend tab sends "recommend" with a null user.
        HttpUtil.getVideoList(type(), userId, 1, new JsonCallback<ResponseBean<NetVideoBean>>() {
            @Override
            protected void onResult(ResponseBean<NetVideoBean> result) {
                // Clearing first means each reply, whether from resume or a location change,
                // replaces the grid with page 1 instead of appending to it.
                dataList.clear();
                for (NetVideoBean.UGCVideoBean video : result.data.getList()) {
                    dataList.add(VideoZoneBean.parseByNetVideoBean(video));
                }
                adapter.notifyDataSetChanged();
                if (pager != null) {
                    // Handed over only after the rows are set, so the pager works from this page's
                    // filled view.
                    pager.setObjectForPosition(mView, position);
                }
                // Runs after the list, adapter and pager are all updated, so subclasses see the
                // new contents.
                onLoaded();
            }
        });
    }

    /**
     * Empty by default; MyVideoFragment overrides it to refresh the works count.
     */
    protected void onLoaded() {
    }
}
