/*
 * Reuses the listener's room screen for the room's owner. It shows the manage control, opens a
 * manage popup, and reports not live, so the gift screen receives false. The static createRoom is
 * the way in: it asks the server for a new room and starts this screen with the returned room only
 * when the code is 200.
 */
package com.ixvador.qijianghelp.trtcvoiceroom.ui.room;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixvador.qijianghelp.bean.RoomInfoBean;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.trtcvoiceroom.RoomManger;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lxj.xpopup.XPopup;

/**
 * A voice room as its owner sees it: the room can be managed (name, type, password).
 */
public class VoiceRoomAnchorActivity extends VoiceRoomAudienceActivity {

    /** Creates the room on the server, then opens it. */
    public static void createRoom(final Context context, String roomName, int userId, String userName, String avatarUrl,
                                  String coverUrl, int type, boolean needRequest) {
        // Only the room name, user id as text, cover and type reach the server.
        HttpUtil.createRoom(roomName, String.valueOf(userId), coverUrl, type, new JsonCallback<XHResponseBean<RoomInfoBean>>() {
            @Override
            protected void onResult(XHResponseBean<RoomInfoBean> result) {
                // Any code other than 200 shows the server's message and opens nothing.
                if (result.code != 200) {
                    ToastUtil.showToast(context, result.message);
                    return;
                }
                ActivityUtils.startActivity(new Intent(context, VoiceRoomAnchorActivity.class).putExtra("room", result.data));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout's manage control becomes visible only in this subclass.
        mManageTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isLive() {
        return false;
    }

    @Override
    protected void manage() {
        RoomManger manger = new RoomManger(mActivity);
        // The popup works on the same RoomInfoBean instance this screen holds.
        manger.setRoomInfoBean(room);
        // A rename reported by the popup updates the title bar in place.
        manger.setListener(roomName -> mTopBar.setTitle(roomName));
        new XPopup.Builder(mActivity).asCustom(manger).show();
    }
}
