/*
 * Shows a list of videos passed in, in a RecyclerView, and opens the video detail screen for a
 * tapped one. invoke packs the list together with type, position, page and more into an Intent and
 * starts it. Of those extras, this screen reads only list and position.
 */
package com.ixvador.qijianghelp.activity.common;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.miaoyin.R;
import com.ixvador.qijianghelp.adapter.VideoSameCityAdapter;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.VideoZoneBean;
import com.ixvador.qijianghelp.outlink.VideoDetailActivity;
import com.ixvador.qijianghelp.view.TopBar;

import java.util.ArrayList;

/**
 * A list of videos (extra "list"), shown from the one at "position"; a tap opens that video.
 */
public class VideoDetailListActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<VideoZoneBean> list;

    public static void invoke(Context context, int type, ArrayList<VideoZoneBean> list, int position, int page, boolean more) {
        Intent intent = new Intent(context, VideoDetailListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("list", list);
        intent.putExtra("position", position);
        intent.putExtra("page", page);
        intent.putExtra("more", more);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        mTopBar.setTitle("视频");
        mTopBar.initListener();
        // The list arrives as a Serializable extra, so this screen works on its own deserialized
        // list, not the caller's object.
        list = (ArrayList<VideoZoneBean>) getIntent().getSerializableExtra("list");
        VideoSameCityAdapter adapter = new VideoSameCityAdapter(list);
        // The adapter was built from this same list, so the adapter position indexes list
        // directly.
        adapter.setOnItemClickListener((a, view, position) -> VideoDetailActivity.invoke(mActivity, list.get(position).getId()));
        recyclerView.setAdapter(adapter);
        // Without a position extra, the list opens at its first item.
        recyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void initListener() {
    }
}
