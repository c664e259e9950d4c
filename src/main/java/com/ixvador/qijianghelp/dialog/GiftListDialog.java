/*
 * A DialogFragment that inflates the shared dialog_list layout and titles it 礼物榜. It fills its
 * list with one line per gift record fetched for the anchor, in the form sender 送出 gift name. The
 * request starts when the view is created, so the list stays empty until the reply arrives. After
 * filling, it reports the number of records with code 4103, but only to a LivePushActivity
 * listener.
 */
package com.ixvador.qijianghelp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.activity.live.LivePushActivity;
import com.ixvador.qijianghelp.bean.GiftEntity;
import com.ixvador.qijianghelp.listener.OnDialogCallbackListener;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/** The gifts an anchor received; the broadcast screen also gets their count (4103, "gift"). */
public class GiftListDialog extends DialogFragment {
    private final String anchorUserId;
    private final OnDialogCallbackListener listener;

    public GiftListDialog(String anchorUserId, OnDialogCallbackListener listener) {
        this.anchorUserId = anchorUserId;
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list, container, false);
        ((TextView) view.findViewById(R.id.dl_title)).setText("礼物榜");
        // The adapter is local to this view, so each onCreateView starts from an empty list and
        // rows from an earlier view are not carried over.
        final ArrayAdapter<String> rows = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) view.findViewById(R.id.dl_list)).setAdapter(rows);
        HttpUtil.getGiftRecords(anchorUserId, new JsonCallback<ResponseBean<List<GiftEntity>>>() {
            @Override
            protected void onResult(ResponseBean<List<GiftEntity>> result) {
                for (GiftEntity gift : result.data) {
                    rows.add(gift.getUserName() + " 送出 " + gift.getGiftName());
                }
                // Listeners of any other type see the rows but get no callback.
                if (listener instanceof LivePushActivity) {
                    // The count travels as a string. For example, three records give "3" under
                    // "gift".
                    listener.onCallback(new Intent().putExtra("gift", String.valueOf(result.data.size())), 4103);
                }
            }
        });
        return view;
    }
}
