/*
 * Shows a list of users of the kind type() names: the default "fans" gives followers, and
 * subclasses return other names. The adapter is created with the fragment and attached in initView
 * with an empty view. Each onResume fetches the list again and replaces the adapter's contents.
 */
package com.ixvador.qijianghelp.fragment.fan;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseFragment;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.List;

/** The users who follow the signed-in user. */
public class FanFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private final BaseQuickAdapter<UserMsgBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<UserMsgBean, BaseViewHolder>(R.layout.item_user) {
                @Override
                protected void convert(BaseViewHolder holder, UserMsgBean user) {
                    // Glide ties the load to the fragment's context, and the edit-profile icon
                    // shows until the avatar arrives.
                    Glide.with(getContext()).load(user.getAvatar()).placeholder(R.mipmap.icon_edit_profile)
                            .into((ImageView) holder.getView(R.id.ivAvatar));
                    holder.setText(R.id.tvName, user.getNickname()).setText(R.id.tvContent, user.getContent());
                }
            };

    /** The list, as the server names it. */
    protected String type() {
        return "fans";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView(View mView) {
        // Shown whenever the adapter holds no rows, including before the first reply arrives.
        adapter.setEmptyView(R.layout.view_empty);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume, so coming back to the screen refreshes the list.
        HttpUtil.getUserList(type(), new JsonCallback<ResponseBean<List<UserMsgBean>>>() {
            @Override
            protected void onResult(ResponseBean<List<UserMsgBean>> result) {
                // setList replaces the rows with the reply's list rather than adding to them.
                adapter.setList(result.data);
            }
        });
    }
}
