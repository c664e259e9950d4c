/*
 * Feeds the banner its pages: every page is a full-size, center-cropped ImageView into which Glide
 * loads the entry's url, whether the entry is a picture or a video. BannerVideoManager reads
 * entries back through getRealData to time each page.
 */
package com.ixvador.qijianghelp.utils.banner.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvador.qijianghelp.utils.bean.ResourceBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** Banner pages: a picture, or a video's first frame until it plays. */
public class MediaVideoBannerAdapter extends BannerAdapter<ResourceBean, MediaVideoBannerAdapter.Holder> {
    private final Activity activity;

    public MediaVideoBannerAdapter(Activity activity, List<ResourceBean> data) {
        super(data);
        this.activity = activity;
    }

    /**
     * Views are built in code rather than inflated and fill the whole banner, and the holder keeps
     * only that ImageView.
     */
    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindView(Holder holder, ResourceBean data, int position, int size) {
        // Glide loads the url for both entry types, and the type field is not consulted here.
        Glide.with(activity).load(data.getUrl()).into((ImageView) holder.itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }
}
