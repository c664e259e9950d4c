/*
 * Base for the bottom-anchored list dialogs. The constructor inflates dialog_list, pins the window
 * to the bottom at full width, and binds a string adapter to the list. Subclasses fill rows and
 * override onRowClick, which receives the tapped position in rows. setAction shows the action view
 * with its text and handler.
 */
package com.ixvador.qijianghelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.miaoyin.R;

import java.util.ArrayList;

/** A title, rows to tap and an optional button, along the bottom of the screen. */
public class ListDialog extends Dialog {
    /**
     * Subclasses add to and clear this adapter directly; its positions are the ones onRowClick
     * receives.
     */
    protected final ArrayAdapter<String> rows;
    private final TextView titleTv;
    private final TextView actionTv;

    public ListDialog(Context context, String title) {
        super(context);
        setContentView(R.layout.dialog_list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTv = findViewById(R.id.dl_title);
        actionTv = findViewById(R.id.dl_action);
        titleTv.setText(title);
        rows = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.dl_list);
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(view, position));
    }

    /**
     * Empty here, so a plain ListDialog ignores taps on its rows.
     */
    protected void onRowClick(View row, int position) {
    }

    protected void setTitleText(String title) {
        titleTv.setText(title);
    }

    /**
     * Forces the action view visible; without this call it keeps whatever visibility the layout
     * gives it.
     */
    protected void setAction(String text, View.OnClickListener listener) {
        actionTv.setText(text);
        actionTv.setVisibility(View.VISIBLE);
        actionTv.setOnClickListener(listener);
    }
}
