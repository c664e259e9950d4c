/*
 * Gives every activity a shared lifecycle and a set of helpers. onCreate registers the activity
 * with ActivityManager, inflates getLayoutId into mView, sets it as the content and binds
 * ButterKnife. Only then does it call initView and initListener, so subclasses can use bound views
 * in both. onDestroy dismisses both dialogs, unbinds and deregisters the activity. The helpers
 * cover toasts, a replaceable loading dialog, a GPS prompt built on first use, permission checks,
 * hiding the keyboard, status-bar text colour, album picking whose result comes back through
 * onActivityResult, and a multipart upload sent on the OkGo client.
 */
package com.ixvador.qijianghelp.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.ixvador.qijianghelp.utils.Utils;
import com.koloce.kulibrary.libbeen.StringKeyValue;
import com.koloce.kulibrary.listener.OnOpenAlbumResultListener;
import com.koloce.kulibrary.utils.ActivityManager;
import com.koloce.kulibrary.utils.PermissionsUtils;
import com.lzy.okgo.OkGo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Every screen: setContentView with getLayoutId, ButterKnife bind, then initView and initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate so subclasses and their anonymous listeners have a plain Activity
     * reference.
     */
    protected Activity mActivity;
    protected View mView;
    /**
     * Assigned in onCreate and released in onDestroy; onDestroy relies on onCreate having run.
     */
    private Unbinder unbinder;
    /**
     * At most one loading dialog is tracked at a time, and each showLoading call replaces it.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Built on the first showGpsDialog call and reused on every later call.
     */
    private QMUIDialog gpsDialog;
    /**
     * Holds the listener from the latest openAlbum call. onActivityResult reports to it for any
     * request code, not only the one openAlbum used.
     */
    private OnOpenAlbumResultListener albumListener;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityManager.getInstance().addActivity(this);
        // Inflated with a null parent and kept in mView, so subclasses can reach the root view
        // directly.
        mView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(mView);
        // Binding after setContentView lets ButterKnife find the views inside mView before
        // initView runs.
        unbinder = ButterKnife.bind(this);
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before the window is torn down, so neither stays attached to
        // a finishing activity.
        dissmissLoading();
        dismissGpsDialog();
        unbinder.unbind();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void toast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void showLoading() {
        showLoading("加载中");
    }

    public void showLoading(String msg) {
        // Any dialog still showing is dismissed first, so two calls in a row leave only the newest
        // one on screen.
        dissmissLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void dissmissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toNextActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toNextActivity(Class<?> cls, StringKeyValue extra) {
        Intent intent = new Intent(this, cls);
        // Only one key-value pair can be passed this way.
        intent.putExtra(extra.getKey(), extra.getValue());
        startActivity(intent);
    }

    public void setTextToTv(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With flag 0 the keyboard is hidden unconditionally; the EditText only supplies the
        // window token.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setStatusTxtBlack() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    public void setStatusTxtWhite() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /** Location and storage; the result hears whether all of them are granted. */
    public void getInitPermissions(PermissionsUtils.IPermissionsResult result) {
        // All four permissions are checked in one call, and the single result callback covers the
        // whole set.
        PermissionsUtils.getInstance().checkPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, result);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and grant results to PermissionsUtils, the same object
        // getInitPermissions asked.
        PermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    public void showGpsDialog() {
        // Built only once; later calls just show the same dialog again.
        if (gpsDialog == null) {
            gpsDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("请打开GPS定位")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("去设置", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // This action opens location settings without dismissing the dialog,
                            // so the prompt is still showing when the user returns.
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .create();
        }
        gpsDialog.show();
    }

    public void dismissGpsDialog() {
        if (gpsDialog != null && gpsDialog.isShowing()) {
            gpsDialog.dismiss();
        }
    }

    /** Opens the album for up to max pictures; the listener gets them with the request code. */
    public void openAlbum(int max, List<LocalMedia> selected, int requestCode, OnOpenAlbumResultListener listener) {
        // Stored before the picker opens because the pick arrives later, in onActivityResult.
        albumListener = listener;
        // A max of 1 or less selects single mode. A max of 9 selects multiple mode with a cap of 9
        // pictures.
        Utils.getPictureSelector(this)
                .selectionMedia(selected)
                .maxSelectNum(max)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled pick, are ignored, as are results
        // when openAlbum was never called.
        if (albumListener != null && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // An empty selection never reaches the listener.
            if (!result.isEmpty()) {
                albumListener.onResult(requestCode, result);
            }
        }
    }

    /** Uploads a file to the app API; the body of the response is FileUpload JSON. */
    public void imageUpLoad(String path, Callback callback) {
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("image/*")))
                .build();
        // The token is read from APIS each time a request is built. OkHttp's enqueue runs the
        // callback off the main thread, so any UI work in it must be posted back to the main
        // thread.
        Request request = new Request.Builder().url(APIS.api("upload")).header("token", APIS.getTOKEN()).post(body).build();
        OkGo.getClient().newCall(request).enqueue(callback);
    }
}
