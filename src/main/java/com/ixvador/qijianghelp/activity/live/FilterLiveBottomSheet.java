/*
 * A bottom popup listing four filter names. A tap builds the matching colour table, hands it to
 * the listener if one is set, and closes the popup. NAMES and COLORS are parallel arrays, so a new
 * filter needs an entry in both at the same index.
 */
package com.ixvador.qijianghelp.activity.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.activity.videorecord.listener.OnBitMapSelectedListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.rtmp.TXLivePusher;

/** The colour filters of the live picture; the listener gets the chosen one's colour table (none for 原图). */
public class FilterLiveBottomSheet extends BottomPopupView {
    private static final String[] NAMES = {"原图", "暖色", "冷色", "黑白"};
    private static final int[] COLORS = {0, Color.rgb(255, 200, 150), Color.rgb(150, 200, 255), Color.GRAY};
    private OnBitMapSelectedListener listener;

    public FilterLiveBottomSheet(Context context, TXLivePusher pusher) {
        super(context);
    }

    public void setListener(OnBitMapSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.dl_title)).setText("滤镜");
        ListView list = findViewById(R.id.dl_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 (原图) leaves table null, so COLORS[0] is never read. Position 2 (冷色) gives
            // an 8-by-8 bitmap filled with rgb 150, 200, 255.
            Bitmap table = null;
            if (position > 0) {
                table = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                table.eraseColor(COLORS[position]);
            }
            // Without a listener, a tap only closes the popup.
            if (listener != null) {
                listener.selectedBack(table);
            }
            dismiss();
        });
    }
}
