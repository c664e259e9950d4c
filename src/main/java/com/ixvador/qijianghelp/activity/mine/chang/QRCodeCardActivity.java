/*
 * Shows the current user's card screen: avatar, nickname, age, gender icon, province and a QR code
 * built from the user id. A UserMsgPresenter, made in initView with this activity as both context
 * and view, is asked for the user data in onStart, so each return to the screen requests it again.
 * The answer comes back through the IUserMsgView callbacks: getUserMsg fills the views, while
 * onHttpStart and onHttpFinish show and hide the loading indicator.
 */
package com.ixvador.qijianghelp.activity.mine.chang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.miaoyin.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ixvador.qijianghelp.activity.mine.chang.presenter.IUserMsgView;
import com.ixvador.qijianghelp.activity.mine.chang.presenter.UserMsgPresenter;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.yzq.zxinglibrary.encode.CodeCreator;

public class QRCodeCardActivity extends BaseActivity implements IUserMsgView {
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.iv_header)
    QMUIRadiusImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.icSex)
    ImageView icSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_qrCode)
    QMUIRadiusImageView ivQrCode;
    private UserMsgPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_card;
    }

    @Override
    protected void initView() {
        mPresenter = new UserMsgPresenter(this, this);
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.getUserMsg();
    }

    @OnClick(R.id.iv_left_back)
    public void onViewClicked() {
        finish();
    }

    private void creatQrCode(String userId) {
        // Encodes the id text into a 400 by 400 bitmap and shows it, so the card's QR code carries
        // only the user id.
        ivQrCode.setImageBitmap(CodeCreator.createQRCode(userId, 400, 400, null));
    }

    @Override
    public void getUserMsg(UserMsgBean bean) {
        // A null bean leaves every view as it was laid out.
        if (bean != null) {
            //加载头像
            Glide.with(this).load(bean.getAvatar()).placeholder(R.mipmap.icon_edit_profile).into(ivHeader);
            //昵称
            tvNickname.setText(bean.getNickname());
            //年龄
            mTvAge.setText(bean.getAge() + "岁");
            //加载地址
            tvAddress.setText(bean.getProvince());
            creatQrCode(bean.getId());
            // Gender "0" shows the girl icon and "1" the boy icon. Any other value, null included,
            // hides the icon and replaces the age text set above with "保密", so no age is shown.
            if ("0".equals(bean.getGender())) {
                icSex.setVisibility(View.VISIBLE);
                icSex.setImageResource(R.mipmap.icon_mine_girl);
            } else if ("1".equals(bean.getGender())) {
                icSex.setVisibility(View.VISIBLE);
                icSex.setImageResource(R.mipmap.icon_mine_boy);
            } else {
                icSex.setVisibility(View.GONE);
                mTvAge.setText("保密");
            }
            tvAddress.setText(bean.getProvince());
        }
    }

    @Override
    public void onHttpStart() {
        showLoading();
    }

    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFinish() {
        dissmissLoading();
    }
}
