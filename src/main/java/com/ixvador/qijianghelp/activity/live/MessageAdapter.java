package com.ixvador.qijianghelp.activity.live;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.example.miaoyin.R;

import java.util.List;

/** The chat lines of a live room. */
public class MessageAdapter extends ArrayAdapter<String> {
    public MessageAdapter(Context context, List<String> messages) {
        super(context, R.layout.item_live_message, messages);
    }

    /** The list changed in place; shows it again. */
    public void NotifyAdapter(List<String> messages) {
        notifyDataSetChanged();
    }
}
