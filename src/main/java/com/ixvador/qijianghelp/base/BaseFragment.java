/*
 * Gives each fragment a shared view lifecycle. onAttach keeps the context as mActivity.
 * onCreateView inflates getLayoutId without attaching it, binds ButterKnife, then runs initView
 * and initListener before returning the view. onDestroyView dismisses the loading dialog and
 * unbinds before the view is destroyed. Each showLoading call replaces any loading dialog still
 * showing.
 */
package com.ixvador.qijianghelp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Every tab and page: inflates getLayoutId, ButterKnife bind, then initView and initListener. */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View mView;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView(View mView);

    protected abstract void initListener();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context type throws
        // here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; the container only
        // supplies layout params.
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        initView(mView);
        initListener();
        return mView;
    }

    @Override
    public void onDestroyView() {
        dissmissLoading();
        // Unbinding here rather than in onDestroy ties the bindings to the view's lifetime, which
        // can end while the fragment itself lives on.
        unbinder.unbind();
        super.onDestroyView();
    }

    public void toNextActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    /**
     * The caller passes in the activity whose window the dialog is built on.
     */
    public void showLoading(Activity activity) {
        dissmissLoading();
        loadingDialog = new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create();
        loadingDialog.show();
    }

    public void dissmissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
