package com.ixvador.qijianghelp.activity.mine.chang.presenter;

import com.ixvador.qijianghelp.bean.UserMsgBean;

/** What a screen hears from UserMsgPresenter. */
public interface IUserMsgView {
    void getUserMsg(UserMsgBean bean);

    void onHttpStart();

    void onHttpSuccess(Object result);

    void onHttpFinish();
}
