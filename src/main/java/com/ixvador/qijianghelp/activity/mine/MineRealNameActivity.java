/*
 * Collects a real name, an ID number and up to three card photos, and sends them for identity
 * verification. Tapping a card opens a single-image picker whose request code (1, 2 or 3) matches
 * the card. onActivityResult previews the picked image at once, uploads it, and records the
 * returned address in the shared map under zhengCard, fanCard or otherCard. The top bar's confirm
 * button checks the verified flag, then the map, then both text fields. It then adds realName and
 * cardNo to the same map and passes it to AuthUpdate. The map is the only state linking the
 * uploads and the final submission.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.miaoyin.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.FileUpload;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.Utils;
import com.ixvador.qijianghelp.view.TopBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MineRealNameActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar toolbar;
    @BindView(R.id.card1)
    ImageView card1;
    @BindView(R.id.card2)
    ImageView card2;
    @BindView(R.id.card3)
    ImageView card3;
    @BindView(R.id.nameTv)
    EditText nameTv;
    @BindView(R.id.signTv)
    EditText cardNoEv;

    /**
     * One selection list per card, passed back to the picker on the next tap as that card's
     * current selection.
     */
    private List<LocalMedia> mSelectList1 = new ArrayList<>();
    private List<LocalMedia> mSelectList2 = new ArrayList<>();
    private List<LocalMedia> mSelectList3 = new ArrayList<>();

    /**
     * Shared between the upload callbacks and the confirm button; it keeps its keys across
     * submissions, and later uploads or submits overwrite them by key.
     */
    private ArrayMap<String, String> map = new ArrayMap<>();



    @Override
    protected int getLayoutId() {
        return R.layout.layout_mine_real_name;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("上传资料认证");
        toolbar.setLeftClick();
        toolbar.setRightText("确定");
        toolbar.setOnRightTextClickListener(new TopBar.onRightTextClickListener() {
            @Override
            public void onRightTextClickListener(View v) {
                // The checks run in order and the first that fails shows its message. A user
                // already marked with isCheck 1 never reaches the rest. map.isEmpty passes once
                // any key is stored, meaning one successful upload or the name fields from an
                // earlier submit.
                if (App.getInstance().getUsermodel().getIsCheck() == 1) {
                    ToastUtils.showShort("不需要重复认证！");
                } else if (map.isEmpty()) {
                    ToastUtils.showShort("请填写信息");
                } else if (nameTv.getText().length() == 0) {
                    ToastUtils.showShort("请填写姓名");
                } else if (cardNoEv.getText().length() == 0) {
                    ToastUtils.showShort("请填写身份证号");
                } else {
                    // The text fields are written last, next to whatever upload addresses the map
                    // already holds, and the whole map is sent as one request.
                    map.put("realName", nameTv.getText().toString());
                    map.put("cardNo", cardNoEv.getText().toString());
                    AuthUpdate(map);
                }
            }
        });
    }

    @OnClick({R.id.card1, R.id.card2, R.id.card3})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.card1:
                // Single mode with a maximum of one means each card holds one image. The result
                // code 1 is what onActivityResult switches on for this card.
                Utils.getPictureSelector(MineRealNameActivity.this)
                        .selectionMedia(mSelectList1)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(1);
                break;
            case R.id.card2:
                Utils.getPictureSelector(MineRealNameActivity.this)
                        .selectionMedia(mSelectList2)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(2);
                break;
            case R.id.card3:
                Utils.getPictureSelector(MineRealNameActivity.this)
                        .selectionMedia(mSelectList3)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(3);
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled picker, leaves the lists, previews and map
        // unchanged.
        if (resultCode == RESULT_OK) {
            LocalMedia media = null;
            String imgPath = null;
            switch (requestCode) {
                case 1:
                    // The picker result replaces the card's list; with single mode it holds the
                    // one picked item, read next.
                    mSelectList1 = PictureSelector.obtainMultipleResult(data);
                    media = mSelectList1.get(0);
                    imgPath = media.getPath();
                    // The preview appears before the upload finishes, so an image can be on screen
                    // without its address being in the map.
                    Glide.with(this).load(imgPath).into(card1);
                    showLoading("图片上传");
                    // showLoading and dissmissLoading bracket each upload; both callbacks close
                    // the loading indicator, whether the upload worked or failed.
                    imageUpLoad(imgPath, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            System.out.println("上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
                            ToastUtils.showShort("上传失败");
                            dissmissLoading();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String url = uploaded(response);
                            // A null address means uploaded already showed a failure notice. The
                            // key is left as it was, so an earlier successful upload for this card
                            // still stands.
                            if (url != null) map.put("zhengCard", url);
                            dissmissLoading();
                        }
                    });
                    break;
                case 2:
                    mSelectList2 = PictureSelector.obtainMultipleResult(data);
                    media = mSelectList2.get(0);
                    imgPath = media.getPath();
                    Glide.with(this).load(imgPath).into(card2);
                    showLoading("图片上传");
                    imageUpLoad(imgPath, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            System.out.println("上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
                            ToastUtils.showShort("上传失败");
                            dissmissLoading();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String url = uploaded(response);
                            // Same flow as the first card, but the address is stored under
                            // fanCard.
                            if (url != null) map.put("fanCard", url);
                            dissmissLoading();
                        }
                    });
                    break;
                case 3:
                    mSelectList3 = PictureSelector.obtainMultipleResult(data);
                    media = mSelectList3.get(0);
                    imgPath = media.getPath();
                    Glide.with(this).load(imgPath).into(card3);
                    showLoading("图片上传");
                    imageUpLoad(imgPath, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            System.out.println("上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
                            ToastUtils.showShort("上传失败");
                            dissmissLoading();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String url = uploaded(response);
                            // Same flow again, with the third card's address stored under
                            // otherCard.
                            if (url != null) map.put("otherCard", url);
                            dissmissLoading();
                        }
                    });
                    break;
            }
        }
    }

    /** The uploaded file's address, or null after a notice when the server refused the upload. */
    private String uploaded(Response response) throws IOException {
        FileUpload upload = null;
        try {
            // The response body is read once as a string and parsed into FileUpload. Malformed
            // JSON is only logged, which leaves upload null and leads to the failure path below.
            upload = new Gson().fromJson(response.body().string(), FileUpload.class);
        } catch (JsonSyntaxException e) {
            System.out.println("上传失败:" + e.getMessage());
        }
        // Only a parsed reply whose code is 200 counts as success, and its data field is returned
        // as the address. Any other code, or a failed parse, shows the notice and returns null.
        if (upload != null && upload.code == 200) return upload.data;
        ToastUtils.showShort("上传失败");
        return null;
    }

    public void AuthUpdate(ArrayMap<String, String> map) {
        // The verification result is only reported: code 200 shows a success toast, and any other
        // code shows the server's message. The screen stays open and the map is kept either way.
        HttpUtil.AuthUpdate(map, new JsonCallback<XHResponseBean<String>>() {
            @Override
            protected void onResult(XHResponseBean<String> bean) {
                if (bean.code == 200) {
                    ToastUtils.showShort("上传成功");
                } else {
                    ToastUtils.showShort(bean.message);
                }
            }
        });
    }
}
