/*
 * addFavor floats a randomly chosen given image up 80% of the view height with a random sideways
 * drift. The image fades over two seconds and is then removed; with no images set, addFavor does
 * nothing.
 */
package com.kaisengao.likeview.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/** Stand-in for KsgLikeView: each favor floats one of the given images up and fades it out. */
public class KsgLikeView extends FrameLayout {
    private final Random random = new Random();
    private Integer[] images = new Integer[0];

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImages(Integer... images) {
        this.images = images;
    }

    public void addFavor() {
        if (images.length == 0) return;
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(images[random.nextInt(images.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        heart.animate().translationY(-getHeight() * 0.8f).translationX((random.nextFloat() - 0.5f) * getWidth())
                .alpha(0).setDuration(2000).withEndAction(() -> removeView(heart)).start();
    }
}
