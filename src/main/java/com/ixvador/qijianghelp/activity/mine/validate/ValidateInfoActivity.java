/*
 * Collects a real name, an ID number and up to four ID-card photos, then posts them as a
 * certification request. Tapping one of the four image slots records which slot is active, opens
 * the album for a single picture, previews it in that slot and uploads it. The upload callback
 * stores the returned URL in photoStrMap under that slot's key. submitValidate reads that map, so
 * a photo counts only once its upload has called back, not when its preview appears. On a success
 * code the screen moves on to ValidateSubmitActivity and closes itself.
 */
package com.ixvador.qijianghelp.activity.mine.validate;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.miaoyin.R;
import com.google.gson.reflect.TypeToken;
import com.koloce.kulibrary.listener.OnOpenAlbumResultListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.CertificationStatusBean;
import com.ixvador.qijianghelp.listener.NetStringCallback;
import com.ixvador.qijianghelp.utils.MyOKUtils;
import com.ixvador.qijianghelp.utils.PublicUtils;
import com.ixvador.qijianghelp.view.TopBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidateInfoActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id)
    EditText mEtIdCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_validate_info;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("认证信息");
        mTopBar.initListener();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Checks run in order and stop at the first failure: name, then ID number, then the front and
     * back photo URLs. For an empty field, that field's own hint text is shown as the prompt.
     */
    public void submitValidate(View view) {
        if (TextUtils.isEmpty(mEtName.getText())) {
            toast(mEtName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mEtIdCard.getText())) {
            toast(mEtIdCard.getHint().toString());
            return;
        }
        // Only the front and back slots are required. The two hand-held slots may still be null
        // here, and they are then put into the request as null values.
        if (photoStrMap.get(FRONT) == null || photoStrMap.get(BACK) == null) {
            toast("请上传身份证正反面照片");
            return;
        }
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", APIS.getTOKEN());
        params.put("realname", mEtName.getText().toString());
        params.put("idcard", mEtIdCard.getText().toString());
        params.put("idcard_front_photo", photoStrMap.get(FRONT));
        params.put("idcard_behind_photo", photoStrMap.get(BACK));
        params.put("idcard_front_photo_hold", photoStrMap.get(HAND_FRONT));
        params.put("idcard_behind_photo_hold", photoStrMap.get(HAND_BACK));
        // Loading is dismissed in both onResult and onError, so either outcome ends the spinner
        // started above.
        MyOKUtils.post(APIS.getHost() + "/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=member.certification.apply",
                params, new NetStringCallback<CertificationStatusBean>() {

            @Override
            public void onResult(CertificationStatusBean result) {
                dissmissLoading();
                if (result.getCode() == App.SUCCESS_CODE) {
                    if (result.getData() != null) {
                        toast(result.getData().getState());
                    }
                    // Finishing after the jump keeps the filled-in form off the back stack, so
                    // Back does not return to it.
                    toNextActivity(ValidateSubmitActivity.class);
                    finish();
                } else {
                    // A non-success code keeps the user on the form with the server's message, so
                    // they can correct the input and submit again.
                    toast(result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissmissLoading();
            }

            @Override
            public Type getType() {
                // The TypeToken supplies the concrete class that the callback parses the response
                // body into.
                return new TypeToken<CertificationStatusBean>() {
                }.getType();
            }
        });
    }

    /**
     * These four values serve both as the keys of photoStrMap and as the request codes passed
     * through openAlbum, so each URL lands in the slot whose tap started it.
     */
    public static final int FRONT = 0;//身份证正面,反面,手持证号正面,手持证件背面
    public static final int BACK = 1;
    public static final int HAND_FRONT = 2;
    public static final int HAND_BACK = 3;
    /**
     * Starts at -1 until a slot is tapped; the switch below sets it only for the four image ids.
     */
    private int requestCode = -1;
    private Map<Integer, String> photoStrMap = new HashMap<>(4);
    /**
     * Passed back to openAlbum as the current selection. It is cleared and refilled on each
     * result, so it reflects only the latest pick, whichever slot that was.
     */
    private List<LocalMedia> photoWallList = new ArrayList<>();
    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_hand_front)
    ImageView imgHandFront;
    @BindView(R.id.img_hand_back)
    ImageView imgHandBack;

    @OnClick({R.id.img_front, R.id.img_back, R.id.img_hand_front, R.id.img_hand_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_front:
                requestCode = FRONT;
                break;
            case R.id.img_back:
                requestCode = BACK;
                break;
            case R.id.img_hand_front:
                requestCode = HAND_FRONT;
                break;
            case R.id.img_hand_back:
                requestCode = HAND_BACK;
                break;
        }
        openAlbum(1, photoWallList, requestCode, new OnOpenAlbumResultListener() {
            @Override
            public void onResult(int requestCode, List<LocalMedia> photos) {
                // The requestCode here is the album listener's parameter, which shadows the field;
                // the preview and the upload both key off it. get(0) below needs at least one
                // returned photo.
                photoWallList.clear();
                photoWallList.addAll(photos);
                // The compressed path is used for both the preview and the upload, so both work
                // from the compressed copy.
                String picPath =
                        photos.get(0).getCompressPath();
                switch (requestCode) {
                    case FRONT:
                        Glide.with(mActivity).load(picPath).into(imgFront);
                        break;
                    case BACK:
                        Glide.with(mActivity).load(picPath).into(imgBack);
                        break;
                    case HAND_FRONT:
                        Glide.with(mActivity).load(picPath).into(imgHandFront);
                        break;
                    case HAND_BACK:
                        Glide.with(mActivity).load(picPath).into(imgHandBack);
                        break;
                }
                uploadOss(picPath, requestCode);
            }
        });
    }

    /**
     * requestCode is final so the asynchronous callback writes the URL into the slot chosen when
     * this upload began, even if another slot is tapped meanwhile.
     */
    private void uploadOss(String pPath, final int requestCode) {
        PublicUtils.uploadOss(ValidateInfoActivity.this, pPath, new PublicUtils.UpLoadOssResult() {
            @Override
            public void onResult(String url) {
                System.out.println("------------ oss url " + url);
                // Picking a slot again replaces its URL, since each map key holds one value.
                photoStrMap.put(requestCode, url);
            }
        });
    }
}
