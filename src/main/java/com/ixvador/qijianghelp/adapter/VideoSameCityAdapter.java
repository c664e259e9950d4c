/*
 * Grid adapter that fills each video cell with its cover, title and like count, and hides the live
 * tag when the author is not live.
 */
package com.ixvador.qijianghelp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.miaoyin.R;
import com.ixvador.qijianghelp.bean.VideoZoneBean;

import java.util.List;

/** Videos in a grid: cover, title, likes, and the live tag of authors who are live. */
public class VideoSameCityAdapter extends BaseQuickAdapter<VideoZoneBean, BaseViewHolder> {
    public VideoSameCityAdapter(List<VideoZoneBean> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoZoneBean item) {
        // The cover is loaded asynchronously into the ivCover view of the recycled cell.
        Glide.with(getContext()).load(item.getCover()).into((ImageView) holder.getView(R.id.ivCover));
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvLikes, String.valueOf(item.getLikes()))
                .setGone(R.id.txLivingTag, !item.isLiving());
    }
}
