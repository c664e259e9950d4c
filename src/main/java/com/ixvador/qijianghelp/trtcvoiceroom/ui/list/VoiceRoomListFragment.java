/*
 * Lists the voice rooms the server returns for one category and opens the listener's view of a
 * room on tap. The adapter is created with the fragment and reused. initView attaches it and makes
 * the first request, and loadRoomList replaces the whole list with each reply. setCategory must
 * run before initView to affect the first load.
 */
package com.ixvador.qijianghelp.trtcvoiceroom.ui.list;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseFragment;
import com.ixvador.qijianghelp.bean.RoomInfoBean;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.trtcvoiceroom.ui.room.VoiceRoomAudienceActivity;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.List;

/** The voice rooms of one category; a tap enters the room. */
public class VoiceRoomListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The default "0" is the value getRoomList treats as all categories.
     */
    private String category = "0";
    private final BaseQuickAdapter<RoomInfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<RoomInfoBean, BaseViewHolder>(R.layout.item_user) {
        @Override
        protected void convert(BaseViewHolder holder, RoomInfoBean room) {
            // Rows reuse the user item layout: the cover goes in the avatar slot, the room name in
            // the name and the owner name in the content. The profile icon shows while the cover
            // loads.
            Glide.with(getContext()).load(room.getCover()).placeholder(R.mipmap.icon_edit_profile).into((ImageView) holder.getView(R.id.ivAvatar));
            holder.setText(R.id.tvName, room.getRoomName()).setText(R.id.tvContent, room.getOwnerName());
        }
    };

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView(View mView) {
        // The empty layout shows whenever the adapter holds no rooms, including before the first
        // reply.
        adapter.setEmptyView(R.layout.view_empty);
        recyclerView.setAdapter(adapter);
        loadRoomList();
    }

    @Override
    protected void initListener() {
        // The tapped RoomInfoBean goes as the "room" extra, which VoiceRoomAudienceActivity reads
        // back as a Serializable.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(mActivity, VoiceRoomAudienceActivity.class)
                .putExtra("room", adapter.getItem(position))));
    }

    /** Loads the category's rooms again. */
    public void loadRoomList() {
        HttpUtil.getRoomList(category, new JsonCallback<XHResponseBean<List<RoomInfoBean>>>() {
            @Override
            protected void onResult(XHResponseBean<List<RoomInfoBean>> result) {
                // setList swaps in the reply as a whole, so a reload drops rooms that are gone.
                adapter.setList(result.data);
            }
        });
    }
}
