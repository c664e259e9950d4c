/*
 * Collects written feedback and optional pictures, and sends the text to the feedback endpoint.
 * initView sets up a three-column picture grid whose add tile opens the album, and each album
 * result replaces the shared fileList before the adapter is refreshed. initListener watches the
 * content box and rolls back any edit that adds an emoji. Pressing commit checks that the text is
 * not empty and posts it. A dialog then confirms success, and its button closes the screen.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.koloce.kulibrary.listener.OnOpenAlbumResultListener;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.OkUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvador.qijianghelp.adapter.GridImageAdapter;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.view.TopBar;
import com.ixvador.uilibrary.dialog.DialogManager;
import com.ixvador.uilibrary.dialog.listener.OnDialogClickListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mPhoneNumEv)
    EditText mPhoneNumEv;
    @BindView(R.id.mContent)
    EditText mContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private GridImageAdapter adapter;
    private ArrayList<LocalMedia> fileList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("意见反馈");
        mTopBar.initListener();
        // fileList has to exist before the adapter's add tile can be tapped, because the album
        // callback clears it and fills it again.
        fileList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // onAddClickListener is a field initializer, so it is already set when initView runs and
        // hands it to the adapter.
        adapter = new GridImageAdapter(this, onAddClickListener);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mContent.addTextChangedListener(new TextWatcher() {
            // Last text without emoji, restored when an emoji is entered
            private String editTxt = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String text = s.toString();
                // The rollback calls setText, which triggers afterTextChanged again with editTxt.
                // That text has no emoji, so it is simply stored again and no loop follows. The
                // selection call moves the cursor to the end of the restored text.
                if (StringUtil.containsEmoji(text)) {
                    mContent.setText(editTxt);
                    mContent.setSelection(editTxt.length());
                    Toast.makeText(FeedbackActivity.this, "不能输入表情", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only text that passed the emoji check is remembered, so editTxt always holds the
                // last accepted input.
                editTxt = text;
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            openAlbum(9, fileList, 2, new OnOpenAlbumResultListener() {
                @Override
                public void onResult(int type, List<LocalMedia> data) {
                    // The album result becomes the full picture list; nothing is appended to what
                    // was there before. For example, picking 2 pictures after an earlier pick of 3
                    // leaves exactly 2.
                    fileList.clear();
                    fileList.addAll(data);
                    adapter.setList(fileList);
                }
            });
        }
    };

    @OnClick(R.id.mCommit)
    public void onViewClicked() {
        String content = mContent.getText().toString();
        // StringUtil.isEmpty decides whether anything was entered, and the request is sent only if
        // it says the text is not empty.
        if (!StringUtil.isEmpty(content)) {
            submit(content);
        } else {
            toast("意见或反馈不能为空!");
        }
    }

    private void submit(String content) {
        // The request body carries only the "content" key, sent as a JSON string by
        // OkUtil.postJsonStr.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("content", content);
        OkUtil.postJsonStr(APIS.getHost() + "/api/user/feedback", map, new JsonCallback<ResponseBean>() {
            @Override
            protected void onResult(ResponseBean bean) {
                // The dialog's right button calls finish, which closes this screen and returns to
                // the previous one.
                DialogManager.getPublicNoticeCircleDialogBuilder(FeedbackActivity.this)
                        .setContentTxt("提交成功，我们会在1-3个工作日内进行处理！")
                        .setRightBtnTxt("返回上一级")
                        .setRightListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View v) {
                                finish();
                            }
                        }).build().show();
            }
        });
    }
}
