/*
 * Profile editing screen. On start it registers on the EventBus and asks UserMsgPresenter for the
 * current profile. The profile comes back through getUserMsg, which fills both the rows and the
 * private fields that submit later sends. Tapping a row opens a picker dialog or the album, or
 * starts the nickname or signature screen with the current value as the "content" extra. Those
 * screens post events that onEvent applies to the rows. Picked images are uploaded first, and only
 * the returned URLs are saved. Save posts all fields to the server; on success it returns a result
 * flagged needFresh and closes.
 */
package com.ixvador.qijianghelp.activity.mine.chang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.miaoyin.R;
import com.koloce.kulibrary.libbeen.StringKeyValue;
import com.koloce.kulibrary.listener.OnOpenAlbumResultListener;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.city.AddressBean;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.mine.chang.presenter.IUserMsgView;
import com.ixvador.qijianghelp.activity.mine.chang.presenter.UserMsgPresenter;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.event.ChangeSignatureEvent;
import com.ixvador.qijianghelp.event.ChangeUserNameEvent;
import com.ixvador.qijianghelp.utils.MyOKUtils;
import com.ixvador.qijianghelp.utils.PublicUtils;
import com.ixvador.qijianghelp.view.SelectItemView;
import com.ixvador.qijianghelp.view.TopBar;
import com.ixvador.uilibrary.base.UiDialog;
import com.ixvador.uilibrary.dialog.DialogManager;
import com.ixvador.uilibrary.dialog.TimeWheelChooseDialog;
import com.ixvador.uilibrary.dialog.address.TYPE;
import com.ixvador.uilibrary.dialog.listener.OnAddressListener;
import com.ixvador.uilibrary.dialog.listener.OnOneWheelDialogClickListener;
import com.ixvador.uilibrary.dialog.listener.OnTimeChooseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class EditProfileActivity extends BaseActivity implements IUserMsgView {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mUserIconIv)
    QMUIRadiusImageView mUserIconIv;
    @BindView(R.id.mItem1)
    RelativeLayout mItem1;
    @BindView(R.id.mItem2)
    SelectItemView mItem2;
    @BindView(R.id.mItem3)
    RelativeLayout mItem3;
    @BindView(R.id.mItem4)
    SelectItemView mItem4;
    @BindView(R.id.mItem5)
    SelectItemView mItem5;
    @BindView(R.id.mItem6)
    SelectItemView mItem6;
    @BindView(R.id.mItem7)
    RelativeLayout mItem7;
    @BindView(R.id.mItem8)
    SelectItemView mItem8;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;
    @BindView(R.id.mItem7Iv)
    ImageView mItem7Iv;

    // Holds the last album result for the photo-wall image. It is passed to openAlbum on each open
    // and replaced wholesale by each result.
    private List<LocalMedia> photoWallList = new ArrayList<>();
    private List<LocalMedia> userIconList = new ArrayList<>();
    // URL of the uploaded avatar, set only when an upload finishes. The loaded profile never fills
    // it, so until an upload returns, submit sends null for "avatar".
    private String mAvatar = null;
    // URL of the uploaded photo-wall image, sent as "avatar_wechat". Like mAvatar, only a finished
    // upload sets it.
    private String mAvatarWechat = null;
    // The picker dialogs are built on their first tap and kept in these fields, so later taps show
    // the same instance.
    private Dialog sexChooseDialog;
    private UiDialog addressChoose;
    private TimeWheelChooseDialog birthdayChooseDialog;
    private UserMsgPresenter mPresenter;

    // Birthday parts kept as strings. They are filled by the loaded profile or the birthday dialog
    // and sent as birthyear, birthmonth and birthday.
    private String mBirthYear;
    private String mBirthMonth;
    private String mBirthDay;
    // Address parts filled by the loaded profile or the address dialog. getUserMsg turns missing
    // values into empty strings.
    private String mProvince;
    private String mCity;
    private String mArea;
    // The whole signature; the row may show it cut short
    private String mSignature;
    // Index in the gender dialog: 0 = female, 1 = male, 2 = undisclosed
    private String mGender = "2";

    // Receives every event posted on the default bus while registered, from initView until
    // onDestroy. It acts only on the two change events, and an empty value leaves its row as it
    // was.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof ChangeUserNameEvent) {
            String userName = ((ChangeUserNameEvent) object).getUserName();
            if (!StringUtil.isEmpty(userName)) {
                mItem2.setRightTxt(userName);
            }
        } else if (object instanceof ChangeSignatureEvent) {
            String signature = ((ChangeSignatureEvent) object).getSignature();
            if (!StringUtil.isEmpty(signature)) {
                mSignature = signature;
                // Only the row is shortened. A 14-character signature shows its first 10
                // characters plus "...", while mSignature keeps all 14 for submit and for
                // reopening the signature screen.
                if (signature.length() > 10) {
                    mItem4.setRightTxt(signature.substring(0, 10) + "...");
                } else {
                    mItem4.setRightTxt(signature);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initView() {
        // Pairs with unregister in onDestroy. This is what lets events posted by the nickname and
        // signature screens reach onEvent.
        EventBus.getDefault().register(this);
        mTopBar.setTitle("编辑资料");
        mTopBar.initListener();
        mPresenter = new UserMsgPresenter(this, this);
        // The profile arrives later through getUserMsg; until then the fields keep their defaults.
        mPresenter.getUserMsg();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mItem1, R.id.mItem2, R.id.mItem3, R.id.mItem4, R.id.mItem5, R.id.mItem6, R.id.mItem7, R.id.mSaveTv, R.id.mItem8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mItem1:
                // Only the first item of the result is used. Its compressed file is shown at once
                // and then uploaded, and mAvatar changes only when the upload returns its URL.
                openAlbum(1, userIconList, 2, new OnOpenAlbumResultListener() {
                    @Override
                    public void onResult(int requestCode, List<LocalMedia> data) {
                        userIconList.clear();
                        userIconList.addAll(data);
                        String path = data.get(0).getCompressPath();
                        Glide.with(mActivity).load(path).into(mUserIconIv);
                        uploadOss(path, true);
                    }
                });
                break;
            case R.id.mItem2: {
                String userName = "";
                if (mItem2 != null) {
                    // The nickname is read back from the row, so it reflects the latest
                    // ChangeUserNameEvent or else the loaded profile.
                    userName = mItem2.getRightTxt().toString();
                }
                // ChangeUserNameActivity reads this "content" extra to prefill its text box.
                toNextActivity(ChangeUserNameActivity.class, new StringKeyValue("content", userName));
            }
            break;
            case R.id.mItem3:
                toNextActivity(QRCodeCardActivity.class);
                break;
            case R.id.mItem4: {
                String signature = "";
                // Sends the full mSignature rather than the row text, which may have been cut to
                // 10 characters.
                if (mSignature != null) {
                    signature = mSignature;
                }
                toNextActivity(ChangeSignatureActivity.class, new StringKeyValue("content", signature));
            }
            break;
            case R.id.mItem5:
                getBirthdayChooseDialog().show();
                break;
            case R.id.mItem6:
                getAddressChooseDialog().show();
                break;
            case R.id.mItem7:
                // Same flow as the avatar, except the image goes to the photo-wall view and the
                // uploaded URL goes to mAvatarWechat.
                openAlbum(1, photoWallList, 2, new OnOpenAlbumResultListener() {
                    @Override
                    public void onResult(int requestCode, List<LocalMedia> data) {
                        photoWallList.clear();
                        photoWallList.addAll(data);
                        String path = data.get(0).getCompressPath();
                        Glide.with(mActivity).load(path).into(mItem7Iv);
                        uploadOss(path, false);
                    }
                });
                break;
            case R.id.mSaveTv:
                submit();
                break;
            case R.id.mItem8:
                getGenderChooseDialog().show();
                break;
        }

    }

    // Uploads the local file through PublicUtils and stores the returned URL in mAvatar when
    // isHeader is true, otherwise in mAvatarWechat. The URL arrives asynchronously, so a save made
    // before the callback sends the field's previous value.
    private void uploadOss(String path, boolean isHeader) {
        PublicUtils.uploadOss(EditProfileActivity.this, path, new PublicUtils.UpLoadOssResult() {
            @Override
            public void onResult(String url) {
                System.out.println("------------ oss url " + url);
                if (isHeader) {
                    mAvatar = url;
                } else {
                    mAvatarWechat = url;
                }
            }
        });
    }


    private Dialog getGenderChooseDialog() {
        if (sexChooseDialog == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("女");
            list.add("男");
            list.add("保密");
            // The wheel position doubles as the gender code. Picking the second entry gives
            // position 1, stored as "1", which getUserMsg maps back to the same label.
            sexChooseDialog = DialogManager.getOneWheelChooseDialogBuilder(mActivity)
                    .setTitle("选择性别")
                    .setDatas(list)
                    .setRightListener(new OnOneWheelDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, Context context, View v, String selectData, int position) {
                            mItem8.setRightTxt(selectData);
                            mGender = position + "";
                            dialog.dismiss();
                        }
                    }).build();
        }
        return sexChooseDialog;
    }

    private Dialog getAddressChooseDialog() {
        if (addressChoose == null) {
            // Confirming an address stores the three parts separately for submit and shows them
            // joined by spaces.
            addressChoose = DialogManager.getAddressChooseDialogBuilder(this)
                    .setDefaultProvince("重庆")
                    .setType(TYPE.BOTTOM)
                    .setOnRightListener(new OnAddressListener() {
                        @Override
                        public void onClick(Dialog dialog, Context context, AddressBean data, String province, String city, String county) {
                            mProvince = province;
                            mCity = city;
                            mArea = county;
                            mItem6.setRightTxt(province + " " + city + " " + county);
                            dialog.dismiss();
                        }
                    }).build();
        }
        return addressChoose;
    }

    private TimeWheelChooseDialog getBirthdayChooseDialog() {
        if (birthdayChooseDialog == null) {
            // Date-only picker with no hour wheel. Confirming stores year, month and day
            // separately for submit and shows them as year年month月day.
            birthdayChooseDialog = DialogManager.getTimeChooseDialogBuilder(this)
                    .setTitle("选择生日")
                    .setIsShowHour(false)
                    .setIsBeyondNow(true)
                    .setOnTimeChooseListener(new OnTimeChooseListener() {
                        @Override
                        public void onSuccess(Context context, TimeWheelChooseDialog dialog, String year, String month, String day, String hour, String min) {
                            mBirthYear = year;
                            mBirthMonth = month;
                            mBirthDay = day;
                            mItem5.setRightTxt(year + "年" + month + "月" + day);
                            dialog.dismiss();
                        }
                    }).build();
        }
        return birthdayChooseDialog;
    }

    // Sends every editable field in one POST. Values left untouched in this session come from the
    // loaded profile, and the two image fields carry the latest upload URLs or null.
    private void submit() {
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("avatar", mAvatar);
        params.put("nickname", mItem2.getRightTxt());
        params.put("content", mSignature);
        params.put("birthyear", mBirthYear);
        params.put("birthmonth", mBirthMonth);
        params.put("birthday", mBirthDay);
        params.put("province", mProvince);
        params.put("city", mCity);
        params.put("area", mArea);
        params.put("gender", mGender);
        params.put("token", APIS.getTOKEN());
        params.put("avatar_wechat", mAvatarWechat);
        MyOKUtils.post(APIS.getHost() + "/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=member.info.save", params, new JsonCallback<ResponseBean>() {
            @Override
            public void onResult(ResponseBean result) {
                dissmissLoading();
                toast(result.msg);
                // The server message is toasted in either case, but only the success code closes
                // the screen. The result intent carries needFresh=true for the caller to read.
                if (result.code == App.SUCCESS_CODE) {
                    Intent intent = new Intent();
                    intent.putExtra("needFresh", true);
                    setResult(12289, intent);
                    finish();
                }

            }

            @Override
            public void onError(Response<ResponseBean> response) {
                // Falls back to a fixed failure toast when the error response has no parsed body.
                // Loading is hidden before handing off to the base callback.
                if (response.body() != null) {
                    toast(response.body().msg);
                } else {
                    toast("修改失败");
                }
                dissmissLoading();
                super.onError(response);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the bus from delivering events to, and
        // holding, a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Presenter callbacks that show and hide the loading view for the profile request.
    @Override
    public void onHttpStart() {
        showLoading();
    }

    @Override
    public void onHttpSuccess(Object data) {

    }

    @Override
    public void onHttpFinish() {
        dissmissLoading();
    }

    @Override
    public void getUserMsg(UserMsgBean userMsgBean) {
        if (userMsgBean != null) {
            Glide.with(this).load(userMsgBean.getAvatar()).placeholder(R.mipmap.icon_edit_profile).into(mUserIconIv);
            Glide.with(this).load(userMsgBean.getAvatar_wechat()).into(mItem7Iv);
            mItem2.setRightTxt(userMsgBean.getNickname());
            // Server gender codes match the dialog positions. "0" and "1" get their own labels,
            // and any other value shows the undisclosed label.
            switch (userMsgBean.getGender()) {
                case "0":
                    mItem8.setRightTxt("女");
                    break;
                case "1":
                    mItem8.setRightTxt("男");
                    break;
                default:
                    mItem8.setRightTxt("保密");

            }
            // Here the signature row shows the full text, not cut to 10 characters as onEvent
            // does.
            mSignature = userMsgBean.getContent();
            mItem4.setRightTxt(mSignature);
            // The birthday row is filled only when a year is present, so year 1990, month 5 and
            // day 3 show as 1990年5月3. Otherwise the row is cleared, while the three fields below
            // still copy whatever the profile holds.
            if (!TextUtils.isEmpty(userMsgBean.getBirthyear())) {
                mItem5.setRightTxt(userMsgBean.getBirthyear() + "年" + userMsgBean.getBirthmonth() + "月" + userMsgBean.getBirthday());
            } else {
                mItem5.setRightTxt(null);
            }
            mBirthYear = userMsgBean.getBirthyear();
            mBirthMonth = userMsgBean.getBirthmonth();
            mBirthDay = userMsgBean.getBirthday();

            mProvince = userMsgBean.getProvince();
            mCity = userMsgBean.getCity();
            mArea = userMsgBean.getArea();
            mGender = userMsgBean.getGender();

            // Null or empty address parts become empty strings, so submit sends "" rather than
            // null for them.
            if (TextUtils.isEmpty(mProvince)) {
                mProvince = "";
            }
            if (TextUtils.isEmpty(mCity)) {
                mCity = "";
            }
            if (TextUtils.isEmpty(mArea)) {
                mArea = "";
            }
            mItem6.setRightTxt(mProvince + " " + mCity + " " + mArea);
            // This replaces the row text set just above. Both branches join the parts without
            // spaces.
            if (!TextUtils.isEmpty(userMsgBean.getProvince())) {
                // Municipalities have the same province and city name; show it once
                if (TextUtils.equals(userMsgBean.getProvince(), userMsgBean.getCity())) {
                    // For province and city both 重庆 with an area A, the row reads 重庆A.
                    mItem6.setRightTxt(userMsgBean.getCity() + userMsgBean.getArea());
                } else {
                    mItem6.setRightTxt(userMsgBean.getProvince() + userMsgBean.getCity() + userMsgBean.getArea());
                }
            } else {
                // With no province the row is cleared, even when city or area have values.
                mItem6.setRightTxt(null);
            }
        }
    }
}
