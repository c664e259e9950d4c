package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for TUIKit's conversation list: a row per conversation (initial, title, last message). */
public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo info);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo info);
    }

    private final List<ConversationInfo> data = new ArrayList<>();
    private int avatarRadius;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(row(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
                // Rows show the title's first character on a plain colored circle, where TUIKit's
                // conversation list shows each conversation's avatar image.
                final ConversationInfo info = data.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                ((TextView) row.getChildAt(0)).setText(info.getTitle().isEmpty() ? "" : info.getTitle().substring(0, 1));
                ((GradientDrawable) row.getChildAt(0).getBackground()).setCornerRadius(avatarRadius);
                ((TextView) row.getChildAt(1)).setText(info.getTitle() + (info.isTop() ? "  [置顶]" : "") + "\n" + info.getLastMessage());
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onItemClick(v, holder.getAdapterPosition(), info);
                    }
                });
                row.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (longClickListener != null) longClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
    }

    private static View row(Context context) {
        int unit = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(2 * unit, unit, 2 * unit, unit);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView avatar = new TextView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setColor(Color.parseColor("#4FC3F7"));
        avatar.setBackground(circle);
        avatar.setGravity(Gravity.CENTER);
        avatar.setTextColor(Color.WHITE);
        row.addView(avatar, new LinearLayout.LayoutParams(6 * unit, 6 * unit));
        TextView text = new TextView(context);
        text.setPadding(2 * unit, 0, 0, 0);
        row.addView(text);
        return row;
    }

    void setData(List<ConversationInfo> conversations) {
        data.clear();
        data.addAll(conversations);
        getAdapter().notifyDataSetChanged();
    }

    public List<ConversationInfo> getData() {
        return data;
    }

    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }
}
