/*
 * Shows a list of gift records passed in through the launching intent. initView sets up a
 * VirtualLayoutManager with a DelegateAdapter that holds one SimpleDelegateAdapter. initListener
 * starts an automatic refresh which, after a one-second delay, fills that adapter from the
 * "comments" parcelable list extra. The boolean "isLive" extra chooses what going back does: when
 * true, both the toolbar's left text and the back key reopen VoiceRoomAudienceActivity before
 * finishing; otherwise the activity simply finishes.
 */
package com.ixvador.qijianghelp.trtcvoiceroom.ui.room;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.example.miaoyin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvador.qijianghelp.adapter.base.SimpleDelegateAdapter;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.GiftEntity;
import com.ixvador.qijianghelp.view.TopBar;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GiftActivity extends BaseActivity {
    @BindView(com.ixvador.uilibrary.R.id.toolbar)
    TopBar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SimpleDelegateAdapter<GiftEntity> simpleDelegateAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Handed to delegateAdapter only inside the refresh callback, so nothing is shown until the
     * first refresh completes.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    private List<GiftEntity> giftData = new ArrayList<>();

    public List<GiftEntity> getGiftData() {
        return giftData;
    }

    public void setGiftData(List<GiftEntity> giftData) {
        this.giftData = giftData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }
    /**
     * Read once in initView from the "isLive" extra, defaulting to false, and read again by
     * onKeyDown.
     */
    private boolean islive =false;
    @Override
    protected void initView() {
        toolbar.setTitle("礼物记录");
        islive = getIntent().getBooleanExtra("isLive",false);
        if (islive){
            // Replaces the toolbar's default left action so that the left text returns to the
            // audience room instead of only closing this screen.
            toolbar.clearLeftClick();
            toolbar.setOnLeftTextClickListener(new TopBar.onLeftTextClickListener() {
                @Override
                public void onLeftTextClickListener(View view) {
                    finshActivity();
                }
            });
        }else {
            toolbar.setLeftClick();
        }
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Lets the shared pool keep up to 20 spare views of view type 0 before further ones are
        // discarded.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);
        simpleDelegateAdapter = new SimpleDelegateAdapter<GiftEntity>(R.layout.room_gift_item, new LinearLayoutHelper()) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, GiftEntity item) {
                holder.text(R.id.sender_name,item.getUserName());
                holder.text(R.id.recvie_name,item.getReviceName());
                // The gift URL is parsed into a Uri for the image view; the other three fields are
                // set as plain text.
                holder.image(R.id.gift_logo,Uri.parse(item.getGiftUrl()));
                holder.text(R.id.gift_name,item.getGiftName());
            }
        };
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        adapters.add(simpleDelegateAdapter);
        recyclerView.setAdapter(delegateAdapter);

    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                // Reads the list from the intent extras on every refresh, so pulling to refresh
                // reloads the same records rather than fetching new ones; this runs 1000 ms after
                // the refresh starts.
                simpleDelegateAdapter.refresh(getIntent().getExtras().getParcelableArrayList("comments"));
                // Sets the same single-adapter list on every refresh.
                delegateAdapter.setAdapters(adapters);
                refreshLayout.finishRefresh();
            }, 1000);
        });
        // Fires the refresh listener above straight away, and that is what loads the first data.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (islive){
                finshActivity();
            }else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not run as
            // well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finshActivity() {
        Intent intent = new Intent(getApplicationContext(), VoiceRoomAudienceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wraps the intent in a PendingIntent built from the application context, with request
        // code 0 and no PendingIntent flags.
        PendingIntent pi =PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        try {

            pi.send();
            // finish runs only after send succeeds; if the PendingIntent was cancelled, the
            // exception is printed and this screen stays open.
            finish();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

}
