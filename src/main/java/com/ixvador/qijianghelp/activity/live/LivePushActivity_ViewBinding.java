/*
 * Connects LivePushActivity's fields to its layout and its onClick(View) to eleven views. The
 * constructor first looks up twenty-three fields by id, each with a type check that throws with
 * the field's name when the view is absent or of another type. It then sets one debouncing
 * listener on each click view. unbind clears every field and listener once; a second call throws.
 */
package com.ixvador.qijianghelp.activity.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.DrawableTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePushActivity_ViewBinding implements Unbinder {
  private LivePushActivity target;

  private View[] clickViews;

  public LivePushActivity_ViewBinding(LivePushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
    this.target = target;

    target.rvFansList = Utils.findRequiredViewAsType(source, R.id.rvFansList, "field 'rvFansList'", RecyclerView.class);
    target.mPusherView = Utils.findRequiredViewAsType(source, R.id.pusherVideoView, "field 'mPusherView'", TXCloudVideoView.class);
    // Nine of the eleven click views below are also bound as fields: sendInput, btn_camera,
    // btnRab, btn_stop, imgAddGood, btnOrder, et_content, ivClose and rlsentimenttime. Each is
    // found twice, and both lookups return the same view.
    target.sendInput = Utils.findRequiredViewAsType(source, R.id.sendInput, "field 'sendInput'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btnCamera'", DrawableTextView.class);
    target.danmuList = Utils.findRequiredViewAsType(source, R.id.danmuList, "field 'danmuList'", ListView.class);
    target.btnRab = Utils.findRequiredViewAsType(source, R.id.btnRab, "field 'btnRab'", ImageView.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btn_stop, "field 'btnStop'", Button.class);
    target.imgAddGood = Utils.findRequiredViewAsType(source, R.id.imgAddGood, "field 'imgAddGood'", ImageView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", Button.class);
    // The type checked is TextView, so an EditText, which is a TextView subclass, also passes.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    // Field and id differ in case, and the lookup uses the id as spelled in the layout.
    target.llInputParent = Utils.findRequiredViewAsType(source, R.id.llinputparent, "field 'llInputParent'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tvAnchorName, "field 'tvAnchorName'", TextView.class);
    target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tvSeeNum, "field 'tvSeeNum'", TextView.class);
    // The view must be a CustomRoundView in the layout. It is then inflated through its (Context,
    // AttributeSet) constructor, which turns on circle mode.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CustomRoundView.class);
    target.tvqq = Utils.findRequiredViewAsType(source, R.id.tvqq, "field 'tvqq'", TextView.class);
    // giftLayout is the view with id rlsentimenttime, which is also one of the click views.
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.rlsentimenttime, "field 'giftLayout'", RelativeLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.llpicimage, "field 'headLayout'", LinearLayout.class);
    target.goodsPanel = Utils.findRequiredViewAsType(source, R.id.goodsPanel, "field 'goodsPanel'", CardView.class);
    target.goodTitle = Utils.findRequiredViewAsType(source, R.id.goodTitle, "field 'goodTitle'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.goodPrice, "field 'goodPrice'", TextView.class);
    target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'goodsIcon'", QMUIRadiusImageView.class);
    // One listener instance serves all eleven views and drops a click that comes right after
    // another.
    View.OnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // btn_filter and btn_beauty are looked up only here, for clicks; they have no field.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.btnOrder, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.btn_camera, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.btn_filter, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.btn_beauty, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.rlsentimenttime, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.sendInput, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.btn_stop, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.imgAddGood, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.et_content, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.btnRab, "method 'onClick'")
    };
    // The bound 11 matches the array length. A view added to the array needs the bound raised, or
    // it gets no listener.
    for (int i = 0; i < 11; i++) clickViews[i].setOnClickListener(onClick);
  }

  @Override
  public void unbind() {
    LivePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above instead of clearing
    // again.
    this.target = null;

    target.rvFansList = null;
    target.mPusherView = null;
    target.sendInput = null;
    target.etInput = null;
    target.btnCamera = null;
    target.danmuList = null;
    target.btnRab = null;
    target.btnStop = null;
    target.imgAddGood = null;
    target.btnOrder = null;
    target.etContent = null;
    target.llInputParent = null;
    target.ivClose = null;
    target.tvAnchorName = null;
    target.tvSeeNum = null;
    target.avatar = null;
    target.tvqq = null;
    target.giftLayout = null;
    target.headLayout = null;
    target.goodsPanel = null;
    target.goodTitle = null;
    target.goodPrice = null;
    target.goodsIcon = null;
    // The listener holds the activity through target, so removing it from every view drops the
    // views' route back to the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
