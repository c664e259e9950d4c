/*
 * Runs the phone-number login screen. On start it asks for permissions and, if GPS is on, takes
 * one location fix; onLocationChanged saves that fix in LocationHelper and posts a LocationEvent
 * so later login calls can attach longitude, latitude, city and city code. The next button checks
 * the phone number, asks HttpUtil for an SMS code and opens GetCodeActivity when the reply code is
 * 200. The WeChat button reads the user's profile through UMShareAPI and passes it to
 * LoginPresenter as WX_LOGIN. The presenter answers through the ILoginView callbacks, and
 * loginCallBack picks password setup or MainActivity and then closes this screen.
 */
package com.ixvador.qijianghelp.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.StrUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.miaoyin.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koloce.kulibrary.utils.ActivityManager;
import com.koloce.kulibrary.utils.CountDownTimerHelper;
import com.koloce.kulibrary.utils.PermissionsUtils;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.activity.common.AgreementActivity;
import com.ixvador.qijianghelp.activity.login.presenter.ILoginView;
import com.ixvador.qijianghelp.activity.login.presenter.LoginPresenter;
import com.ixvador.qijianghelp.activity.mine.setup.YinSiCelueActivity;
import com.ixvador.qijianghelp.activity.videorecord.utils.LocationHelper;
import com.ixvador.qijianghelp.activity.videorecord.utils.WXHelper;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.LocationEvent;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.dialog.UserAgreementDialog;
import com.ixvador.qijianghelp.utils.GpsUtil;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.LoginCountDownTimerUtils;
import com.ixvador.qijianghelp.utils.MyOKUtils;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.ixvador.qijianghelp.utils.constant.CommonConst;
import com.ixvador.qijianghelp.wxapi.WxCodeBean;
import com.ixvador.qijianghelp.wxapi.WxUserInfoBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录入口
 */
public class LoginActivity extends BaseActivity implements ILoginView<UserMsgBean>, AMapLocationListener {
    /**
     * Login type codes passed as the fourth argument of presenter.login.
     */
    public static final String PASS_LOGIN = "2";//密码登录
    public static final String WX_LOGIN = "3";//微信登录
    public static final String YZM_LOGIN = "1";//验证码登录

    private LoginPresenter presenter;
    private LoginCountDownTimerUtils timerUtils;

    /**
     * Set to true when the WeChat path starts and never set back to false here. loginCallBack
     * reads it to skip password setup for WeChat logins.
     */
    private boolean isWeiXin = false;


    @BindView(R.id.mPhoneEv)
    EditText mPhoneEv;
    @BindView(R.id.mPhoneNextButton)
    TextView mPhoneLoginButton;
    @BindView(R.id.login_user_xy)
    TextView xy_tv;
    @BindView(R.id.login_user_ys)
    TextView ys_tv;
    @BindView(R.id.mWxLoginLl)
    LinearLayout mWxLoginLl;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint, because the current time minus 0 is far above 2000.
     */
    private long exitTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private CountDownTimerHelper helper;

    @Override
    protected void initView() {
        setStatusTxtBlack();
        QMUIStatusBarHelper.translucent(this, Color.BLACK);
        ActivityManager.getInstance().finishAllActivity(LoginActivity.class);
        // With this flag set, invoke() returns at once, so a lapsed-session call cannot open a
        // second login screen on top of this one.
        CommonConst.IS_LOGIN_SHOW = true;

        presenter = new LoginPresenter(mActivity, this);
        // A location fix is requested only after permissions pass and GPS is on. With GPS off, a
        // dialog is shown instead and no fix starts from here.
        getInitPermissions(new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                if (GpsUtil.isOPen(mActivity)){
                    getLocation();
                }else {
                    showGpsDialog();
                }
            }
            @Override
            public void forbitPermissons() {
                toast("我们需要这些权限哟~");
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.mPhoneNextButton,R.id.mWxLoginLl,R.id.login_user_xy,R.id.login_user_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPhoneNextButton:
                if(!checkPhone()){
                    return;
                }
                //跳转验证码页面
                validate = mPhoneEv.getText().toString();
                pass = "";
                // The server message is toasted for every reply. Only code 200 opens
                // GetCodeActivity, which gets the phone text as its "phone" extra.
                HttpUtil.getPhoneCode(validate,"0",new JsonCallback<XHResponseBean<String>>() {
                    @Override
                    protected void onResult(XHResponseBean result) {
                        ToastUtils.showShort(result.message);
                        if(result.code == 200){
                            Intent intent = new Intent(mActivity, GetCodeActivity.class);
                            intent.putExtra("phone",mPhoneEv.getText().toString());
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.mWxLoginLl:
                login(3);
                break;
            case R.id.login_user_xy:
                toNextActivity(AgreementActivity.class);
                break;
            case R.id.login_user_ys:
                toNextActivity(YinSiCelueActivity.class);
                break;
        }

    }

    private void reqValidate() {
        showLoading();
        if (checkPhone()){//判断手机号
            presenter.requestValidate(phone);
            timerUtils.start();
        }
    }



    /**
     * Shared state for the login paths. checkPhone and login() overwrite phone, and loginCallBack
     * hands phone to SetLoginPwdActivity, so it must hold the number from the last check.
     */
    String phone=null;
    String pass = "";
    String validate = "";

    /**
     * 登录接口  1 验证码登录  2 密码登录  3 微信第三方登录
     */
    private void login(int loginType) {
        // This value is read untrimmed. In case 1, checkPhone right away replaces it with the
        // trimmed text.
        phone = mPhoneEv.getText().toString();
        switch (loginType) {
            case 1://验证码登录
                if (!checkPhone()){//判断手机号
                    return;
                }
                // The code-login request goes out only from the agreement dialog's OK listener.
                // The dialog is dismissed first, and the status flag is not read.
                showProtocolDialog(new UserAgreementDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, Context context, View view,boolean status) {
                        dialog.dismiss();
                        validate = mPhoneEv.getText().toString();
                        phone = mPhoneEv.getText().toString();
                        // These values come from the bean that onLocationChanged last stored, so
                        // they reflect the most recent successful fix.
                        String lng = LocationHelper.getLocationBean().getLongitude();
                        String lat = LocationHelper.getLocationBean().getLatitude();
                        String cityName = LocationHelper.getLocationBean().getCity();
                        String cityId = LocationHelper.getLocationBean().getCityCode();
                        // validate carries the phone text here, and pass keeps whatever it last
                        // held.
                        presenter.login(phone, pass, validate, YZM_LOGIN, lng, lat, cityName, cityId,"","","");
                    }
                });
                break;
            case 3:
                getWXInfo();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. A press at t=10000 shows the hint and
        // stores 10000; a press at t=11500 gives 1500, which is not over 2000, so AppExit runs. A
        // second press at t=12500 would show the hint again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();

                exitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().AppExit(mActivity);
            }
            // Returning true consumes the key, so the default back handling never finishes this
            // activity on its own.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static entry that reopens this screen after the session has lapsed. It does nothing while
     * IS_LOGIN_SHOW is true.
     */
    public static void invoke() {
        if (CommonConst.IS_LOGIN_SHOW) {
            return;
        }

        if (ActivityManager.getInstance().getLastActivity() != null) {
            Intent intent = new Intent(ActivityManager.getInstance().getLastActivity(), LoginActivity.class);
            ActivityManager.getInstance().getLastActivity().startActivity(intent);
            Toast.makeText(App.getContext(), "您账号登录失效,请重新登录", Toast.LENGTH_SHORT).show();
        } else {
            // With no tracked activity, the screen starts from the application context. Android
            // requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
            // not an activity.
            Intent intent = new Intent(App.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
            Toast.makeText(App.getContext(), "您账号登录失效,请重新登录", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onHttpStart() {
        showLoading();
    }

    @Override
    public void onHttpSuccess(UserMsgBean result) {

    }

    @Override
    public void onHttpFinish() {
        dissmissLoading();
    }


    private void showProtocolDialog(UserAgreementDialog.OnDialogClickListener listener) {
        UserAgreementDialog dialog = new UserAgreementDialog(mActivity);
        dialog.setOnOkClickListener(listener);
        dialog.show();
    }

    /**
     * 判断手机号
     */
    private boolean checkPhone() {
        // The trimmed text is stored in phone before the check, so callers read the validated
        // form. On failure the user sees a toast and false is returned.
        phone = mPhoneEv.getText().toString()
                .trim();
        if (StringUtil.isMobilePhone(phone)) {
            return true;
        }
        toast("请输入正确的手机号！");
        return false;
    }



    @Override
    public void loginCallBack() {
        dissmissLoading();
        if (StrUtil.isEmpty(UserHelper.getPwd())&&!isWeiXin){
            SetLoginPwdActivity.invoke(mActivity,phone);
        }else {
            ActivityUtils.startActivity(MainActivity.class);
        }

        ActivityManager.getInstance().finishActivity(LoginActivity.class);
    }
    @Override
    public void loginFail() {
        toast("登陆失败");
    }


    private void getLocation() {
        LocationHelper.getLocation(this, this);
    }

    @Override
    public void getValidateSuccess() {
        dissmissLoading();
        toast("验证码已发送");
    }

    /**
     * Every callback stops location updates and closes the GPS dialog and the loader, whether it
     * brings success, an error or null, so this is a one-shot fix. Only error code 0 stores the
     * location and posts LocationEvent.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                LogUtils.e("Location", "onLocationChanged: lat:" + aMapLocation.getLatitude() + "lng:" + aMapLocation.getLongitude() + "city:" + aMapLocation.getCity()+ "cityCode:"+aMapLocation.getCityCode());
                LocationHelper.setLocationBean(aMapLocation);
                EventBus.getDefault().post(new LocationEvent());
            } else {
                LogUtils.e("LocationError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
        LocationHelper.stopLocationOption();
        dismissGpsDialog();
        dissmissLoading();
    }


    /**
     * Builds a WeChat OpenSDK auth request with the user-info scope and sends it through
     * WXHelper's API instance.
     */
    private void sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        WXHelper.getIwxapi().sendReq(req);
    }

    /**
     * 获取微信信息
     */

    private void getWXInfo() {
        // Set before the asynchronous profile call, so loginCallBack already sees it when the
        // presenter reports success.
        isWeiXin =true;
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Map.get returns null for any key the platform did not supply, and that null is
                // passed on to the presenter unchanged.
                String protrait = map.get("profile_image_url");//微信头像
                String nickname = map.get("screen_name");//昵称
                String openId = map.get("openid");//微信唯一标识
                LogUtils.e("weixindenglu", ">>>" + protrait + ">>>" + nickname + ">>>" + openId);
                String lng = LocationHelper.getLocationBean().getLongitude();
                String lat = LocationHelper.getLocationBean().getLatitude();
                String cityName = LocationHelper.getLocationBean().getCity();
                String cityId = LocationHelper.getLocationBean().getCityCode();
                // A WeChat login sends empty phone, password and code. The openid, avatar and
                // nickname fill the last three arguments.
                presenter.login("", "", "", WX_LOGIN, lng,lat,cityName,cityId,openId,protrait,nickname);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtils.e("weixindenglu", ">>>" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * 微信获取code
     */
    private void getWxCode(String wxCode) {
        // Exchanges a one-time WeChat authorization code for an access token by calling the OAuth
        // access_token endpoint with the app id, secret and code. A non-empty body is parsed into
        // WxCodeBean.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("appid", WXHelper.getWXAppId());//appid
        params.put("secret", WXHelper.getWxSECRET());//秘钥
        params.put("code", wxCode);//一次性code
        params.put("grant_type", "authorization_code");
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
        MyOKUtils.get(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!TextUtils.isEmpty(response.body())) {
                    Gson gson = new Gson();
                    WxCodeBean wxCodeBean = gson.fromJson(response.body(), new TypeToken<WxCodeBean>() {
                    }.getType());

                }
            }
        });

    }

    /**
     * 刷新token
     */
    private void refreshToken(String token) {
        // Sends a refresh_token grant for the given token to the WeChat OAuth refresh endpoint.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("appid", WXHelper.getWXAppId());//appid
        params.put("refresh_token", token);//token
        params.put("grant_type", "refresh_token");
        String url = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
        MyOKUtils.get(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    /**
     * 获取微信用户信息
     */
    private void wxGetUserMsg(String token, String openID) {
        // Requests the WeChat user profile for the given token and openid, then parses the body
        // into WxUserInfoBean.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access_token", token);//token
        params.put("openid", openID);//openid
        String url = "https://api.weixin.qq.com/sns/userinfo";
        MyOKUtils.get(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                WxUserInfoBean wxUserInfoBean = gson.fromJson(response.body(), new TypeToken<WxUserInfoBean>() {
                }.getType());
                //用户名
                wxUserInfoBean.getNickName();
                //头像
                wxUserInfoBean.getHeadimgurl();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI receive the outcome of the authorization screen it
        // opened for getWXInfo. Without it, the UMAuthListener callbacks would not be reached.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
