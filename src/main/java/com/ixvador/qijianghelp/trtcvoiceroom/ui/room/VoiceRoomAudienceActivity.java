/*
 * Shows one voice room from the "room" extra: its title, owner name and cover. A gift button
 * fetches the owner's gift records and opens the gift screen with them. isLive and manage are
 * hooks for a subclass. Here the screen reports live, managing does nothing, and the manage
 * control keeps whatever visibility the layout gives it.
 */
package com.ixvador.qijianghelp.trtcvoiceroom.ui.room;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.GiftEntity;
import com.ixvador.qijianghelp.bean.RoomInfoBean;
import com.ixvador.qijianghelp.utils.CommonUtil;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A voice room as a listener sees it (extra "room"): its name, owner and gift records.
 */
public class VoiceRoomAudienceActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mIvHeader)
    QMUIRadiusImageView mIvHeader;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mManageTv)
    TextView mManageTv;

    protected RoomInfoBean room;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_room;
    }

    @Override
    protected void initView() {
        // The extra is required, because a missing room makes the next line throw.
        room = (RoomInfoBean) getIntent().getSerializableExtra("room");
        mTopBar.setTitle(room.getRoomName());
        mTopBar.initListener();
        mTvName.setText("房主：" + room.getOwnerName());
        // The room's cover, not the owner's avatar, fills the header image, with the avatar
        // placeholder while it loads.
        CommonUtil.loadUserAvatar(mActivity, room.getCover(), mIvHeader);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.mManageTv, R.id.mGiftTv})
    public void onViewClicked(View view) {
        // Both bound clicks land here, and any view other than the manage control is treated as
        // the gift button.
        if (view.getId() == R.id.mManageTv) {
            manage();
            return;
        }
        HttpUtil.getGiftRecords(String.valueOf(room.getOwnerId()), new JsonCallback<ResponseBean<List<GiftEntity>>>() {
            @Override
            protected void onResult(ResponseBean<List<GiftEntity>> result) {
                // putParcelableArrayListExtra takes an ArrayList, so the reply list is copied into
                // one. isLive() travels as the "isLive" extra.
                startActivity(new Intent(mActivity, GiftActivity.class).putExtra("isLive", isLive())
                        .putParcelableArrayListExtra("comments", new ArrayList<>(result.data)));
            }
        });
    }

    /** A listener leaves the gift records back into the room. */
    protected boolean isLive() {
        return true;
    }

    protected void manage() {
    }
}
