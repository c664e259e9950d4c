package com.ixvador.qijianghelp.utils.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvador.qijianghelp.utils.bean.ResourceBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

/** The banner of pictures and videos; BannerVideoManager turns its pages. */
public class ChangeBanner extends Banner<ResourceBean, BannerAdapter<ResourceBean, ?>> {
    public ChangeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
