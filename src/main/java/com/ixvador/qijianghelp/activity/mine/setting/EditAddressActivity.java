/*
 * Address-editing screen. Its title-bar right text opens a delete confirmation dialog, and its
 * city field opens a province, city and county picker. Both dialogs are created on first use and
 * reused afterwards, with this activity as their listener. A picker selection writes the three
 * parts into the city field as one string.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.dialog.DeleteDialog;
import com.ixvador.qijianghelp.dialog.SelectorCityAreaDialog;
import com.ixvador.qijianghelp.view.TopBar;

public class EditAddressActivity extends BaseActivity implements DeleteDialog.OnDialogClickListener, SelectorCityAreaDialog.GetCityListener {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mTvCity)
    TextView mTvCity;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mSwitch)
    Switch mSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("编辑收货地址");
        mTopBar.setRightText("删除");
        mTopBar.initListener();
        mTopBar.setOnRightTextClickListener(new TopBar.onRightTextClickListener() {
            @Override
            public void onRightTextClickListener(View view) {
                showDelDialog();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    public void save(View view) {
    }

    /**
     * Created lazily on the first delete tap and kept for later taps.
     */
    private DeleteDialog mDeleteDialog;

    private void showDelDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(mActivity);
        }
        mDeleteDialog.setOnOkClickListener(this);
        // The isShowing check keeps a second tap from showing the same dialog again while it is
        // open.
        if (!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
    }

    @Override
    public void onClick(final Dialog dialog, Context context, View v, boolean agree) {
        if (agree) {
            toast("确认删除");
        }
    }

    private SelectorCityAreaDialog mAreaDialog;

    @OnClick(R.id.mTvCity)
    public void click(View view) {
        if (mAreaDialog == null) {
            mAreaDialog = new SelectorCityAreaDialog(mActivity);
        }
        // The listener is set before each show, so the picker reports back to this activity.
        mAreaDialog.setmCityListener(this);
        if (!mAreaDialog.isShowing()) {
            mAreaDialog.show();
        }
    }

    @Override
    public void getCity(CharSequence provice, CharSequence city, CharSequence county) {
        // The empty string forces string concatenation with no separators: "A", "B", "C" becomes
        // "ABC". A null part appears as the text "null".
        mTvCity.setText(""+provice+city+county);
    }
}
