/*
 * Shows a bottom popup that lists a video's comments and sends new ones. onCreate sets up the list
 * adapter and the send button, then calls load(false) once. When a send request reaches onResult,
 * the input is cleared and load(true) runs. load rebuilds every row from the fetched list, marks
 * rows whose user_id matches authorUserId, and sets the title to the count. Only a reload after a
 * send passes the new count to the listener.
 */
package com.ixvador.qijianghelp.adapter.comment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.listener.OnDialogCallbackListener;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A video's comments and a box to add one; each change reports the new count (4102, "commentNum"). */
public class CommentPopup extends BottomPopupView {
    /**
     * Compared as a decimal string with each comment's "user_id", so 15 matches "15" but not
     * "015".
     */
    private final int authorUserId;
    private final int videoId;
    private final OnDialogCallbackListener listener;
    private ArrayAdapter<String> rows;
    private TextView titleTv;

    public CommentPopup(Context context, int authorUserId, int videoId, OnDialogCallbackListener listener) {
        super(context);
        this.authorUserId = authorUserId;
        this.videoId = videoId;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment;
    }

    @Override
    protected int getMaxHeight() {
        // On a screen 1920 pixels tall this caps the popup at 1920 * 2 / 3 = 1280 pixels;
        // multiplying before dividing keeps the integer result from losing a whole third.
        return XPopupUtils.getScreenHeight(getContext()) * 2 / 3;
    }

    @Override
    protected void onCreate() {
        titleTv = findViewById(R.id.dl_title);
        rows = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.dl_list)).setAdapter(rows);
        final EditText input = findViewById(R.id.mInputEt);
        findViewById(R.id.mSendTv).setOnClickListener(v -> {
            // Trimming makes a message of only spaces count as empty, so no request is sent for
            // it.
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            HttpUtil.postComment(videoId, content, new JsonCallback<ResponseBean<String>>() {
                @Override
                protected void onResult(ResponseBean<String> result) {
                    // The input is cleared only inside onResult, not on the tap, so the text stays
                    // in the box until the request reports back.
                    input.setText(null);
                    load(true);
                }
            });
        });
        // The first load passes false, so opening the popup never reports a count to the listener.
        load(false);
    }

    private void load(final boolean changed) {
        HttpUtil.getComments(videoId, new JsonCallback<ResponseBean<List<Map<String, String>>>>() {
            @Override
            protected void onResult(ResponseBean<List<Map<String, String>>> result) {
                // The rows are cleared before refilling, so a reload replaces the list instead of
                // appending a second copy.
                rows.clear();
                for (Map<String, String> comment : result.data) {
                    boolean author = String.valueOf(authorUserId).equals(comment.get("user_id"));
                    rows.add(comment.get("nickname") + (author ? "（作者）" : "") + "：" + comment.get("content"));
                }
                // Three fetched comments give the title "3条评论".
                titleTv.setText(result.data.size() + "条评论");
                if (changed) {
                    // The count goes out as a string, e.g. "3", not as an int extra.
                    listener.onCallback(new Intent().putExtra("commentNum", String.valueOf(result.data.size())), 4102);
                }
            }
        });
    }
}
