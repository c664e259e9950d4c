/*
 * Loads each in-room entry's avatar with Glide straight into the row's root view. That view must
 * therefore be an ImageView in item_live_fan, and a placeholder shows until the picture arrives.
 */
package com.ixvador.qijianghelp.activity.live;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.miaoyin.R;
import com.ixvador.qijianghelp.bean.LiveInfoBean;

/** The avatars of who is in a live room. */
public class FansListAdapter extends BaseQuickAdapter<LiveInfoBean.LogListBean, BaseViewHolder> {
    public FansListAdapter() {
        super(R.layout.item_live_fan);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveInfoBean.LogListBean item) {
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.mipmap.icon_edit_profile).into((ImageView) holder.itemView);
    }
}
