/*
 * Loads the signed-in user's profile through HttpUtil.getSelfUserInfo and hands it to an
 * IUserMsgView. On a success code the user is saved with UserHelper first, then onHttpSuccess and
 * getUserMsg receive the same bean in that order. Any other code only shows the server's message.
 */
package com.ixvador.qijianghelp.activity.mine.chang.presenter;

import android.app.Activity;

import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

/** Fetches the signed-in user's profile; each fetch is wrapped in onHttpStart and onHttpFinish. */
public class UserMsgPresenter {
    private final Activity activity;
    private final IUserMsgView view;

    public UserMsgPresenter(Activity activity, IUserMsgView view) {
        this.activity = activity;
        this.view = view;
    }

    public void getUserMsg() {
        view.onHttpStart();
        HttpUtil.getSelfUserInfo(new JsonCallback<ResponseBean<UserMsgBean>>() {
            @Override
            protected void onResult(ResponseBean<UserMsgBean> result) {
                // Saving before notifying means the view's callbacks already see the updated user
                // in UserHelper.
                if (result.code == App.SUCCESS_CODE) {
                    UserHelper.setUser(result.data);
                    view.onHttpSuccess(result.data);
                    view.getUserMsg(result.data);
                } else {
                    // On failure neither success callback runs, and the stored user is left as it
                    // was.
                    ToastUtil.showToast(activity, result.msg);
                }
            }

            @Override
            public void onFinish() {
                // Closes the onHttpStart call made before the request.
                view.onHttpFinish();
            }
        });
    }
}
