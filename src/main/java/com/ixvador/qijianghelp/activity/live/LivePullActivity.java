/*
 * Plays a live stream as a viewer and runs the chat room, gift, follow and product panel around
 * it. The anchor id comes in as the "userId" extra; initView loads the anchor profile and charge
 * options, and onResume asks the server for a play URL, starts the player and joins the IM group
 * named by that same id. Incoming IM custom messages and local actions such as sending text,
 * following or gifting all end in addNewText, which appends to the shared messageData list shown
 * in danmuList. Dialogs report back through onCallback with numeric codes. finish quits the group
 * and releases the player before the activity closes.
 */
package com.ixvador.qijianghelp.activity.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.miaoyin.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaisengao.likeview.like.KsgLikeView;
import com.koloce.kulibrary.utils.ButtonUtils;
import com.koloce.kulibrary.utils.LogUtils;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ixvador.qijianghelp.activity.common.UserDetailActivity;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.LiveInfoBean;
import com.ixvador.qijianghelp.bean.ShowCaseItemBean;
import com.ixvador.qijianghelp.bean.net.BBCoinChargeBean;
import com.ixvador.qijianghelp.bean.net.GiftBean;
import com.ixvador.qijianghelp.bean.net.NetGoodsOutLinkBean;
import com.ixvador.qijianghelp.bean.net.NetPullBean;
import com.ixvador.qijianghelp.dialog.ChargeDialog;
import com.ixvador.qijianghelp.dialog.ChargeTypeDialog;
import com.ixvador.qijianghelp.dialog.GiftDialog;
import com.ixvador.qijianghelp.dialog.GiftListDialog;
import com.ixvador.qijianghelp.event.ChatRoomEvent;
import com.ixvador.qijianghelp.event.GroupTipsEvent;
import com.ixvador.qijianghelp.im.IMHelper;
import com.ixvador.qijianghelp.im.LiveMsgBean;
import com.ixvador.qijianghelp.listener.NetStringCallback;
import com.ixvador.qijianghelp.listener.OnDialogCallbackListener;
import com.ixvador.qijianghelp.outlink.OutLinkActivity;
import com.ixvador.qijianghelp.utils.ButtonHelper;
import com.ixvador.qijianghelp.utils.CommonUtil;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.ixvador.qijianghelp.utils.UserHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * State is shared across the network callbacks, IM callbacks and click handlers. Every callback
 * here updates views directly, without checking whether the activity has already finished.
 */
public class LivePullActivity extends BaseActivity implements OnDialogCallbackListener {

    private static final String TAG = "LivePullActivity";

    /**
     * Rendering surface for the stream. initPlayer attaches it to mLivePlayer, and finish calls
     * onDestroy on it after the player has stopped.
     */
    TXCloudVideoView mPullVideoView;

    CustomRoundView avatar;
    TextView tvAnchorName;
    TextView tvSeeNum;
    TextView tvqq;
    RecyclerView rvFansList;
    ListView danmuList;
    TextView etContent;
    ImageView ivLike;
    KsgLikeView live_view;
    ImageView sendInput;
    LinearLayout llInputParent;
    EditText etInput;
    RelativeLayout giftLayout;
    LinearLayout headLayout;
    TextView tvFollow;
    ImageView ivGift;
    ImageView ivClose;
    CardView goodsPanel;
    QMUIRadiusImageView goodsIcon;
    TextView goodPrice;
    TextView goodTitle;
    ImageView btnRab;
    Button btnOrder;

    /**
     * Set to true when either animator set starts and back to false when it ends. animateToShow
     * and animateToHide start their sets only while it is false.
     */
    private boolean isOpen;
    private TXLivePlayer mLivePlayer;

    /**
     * Holds the trimmed play URL from the last successful getLiveUrl response. It stays empty
     * until then.
     */
    private String pullUrl = "";  //直播播放地址
    /**
     * Anchor id taken from the launch intent. The same value is also the IM group id used for
     * joining, quitting and sending messages.
     */
    private String userId;//主播id
    private ChargeDialog chargeDialog = null;
    private ChargeTypeDialog chargeTypeDialog = null;
    /**
     * Set to userId once a play URL is obtained.
     */
    private String chatRoomId;

    /**
     * Drawables handed to live_view in initView. addFavor on a like tap animates them.
     */
    Integer[] images = new Integer[]{R.drawable.heart1, R.drawable.heart2, R.drawable.heart3,
            R.drawable.heart4, R.drawable.heart5, R.drawable.heart6, R.drawable.heart7};
    /**
     * Product currently offered in the panel, or null when there is none. It is set from the pull
     * response or a "newgoods" message, cleared by "deletegoods", and read by doOrder.
     */
    private ShowCaseItemBean goodsItem;
    private GiftDialog giftDialog;
    /**
     * Both lists stay null until getChargeData succeeds. After that they are cleared and refilled
     * in place, so dialogs holding them see later updates.
     */
    private List<BBCoinChargeBean.ChargeBean> mChargeList;
    private List<BBCoinChargeBean.PayTypeBean> mPayList;
    /**
     * Backing list for the chat view. It only ever grows: sent text, the welcome tip and received
     * messages are all appended.
     */
    private List<String> messageData;
    private MessageAdapter messageAdapter;
    /**
     * Each animator set is reused across calls, so every call adds its animators and listener to
     * the same instance.
     */
    private AnimatorSet animatorSetHide = new AnimatorSet();
    private AnimatorSet animatorSetShow = new AnimatorSet();
    private FansListAdapter adapter = new FansListAdapter();
    /**
     * Kept so onDestroy can pass the same instance to TUIKit.removeIMEventListener.
     */
    private IMEventListener imListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pull;
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy. Without it the two
        // @Subscribe handlers never fire.
        EventBus.getDefault().register(this);
        findView();
        // Read before getAnchor and before any stream request. If it is null or empty, getAnchor
        // and startPull both return without doing anything.
        userId = getIntent().getStringExtra("userId");

        // 添加图片
        live_view.addLikeImages(images);
        //弹幕聊天集合
        messageData = new LinkedList<>();
        messageAdapter = new MessageAdapter(mActivity, messageData);
        danmuList.setAdapter(messageAdapter);
        danmuList.setSelection(0);
        //获取充值列表
        getChargeData();
        // Creates mLivePlayer. onResume calls mLivePlayer.isPlaying and finish stops it, so the
        // player must exist before either of them runs.
        initPlayer();
        getAnchor(userId);
        //嘉宾列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFansList.setLayoutManager(layoutManager);
        rvFansList.setAdapter(adapter);
    }

    /**
     * Binds every view field by id. ivLike is looked up more than once, which leaves the same view
     * in the field.
     */
    private void findView() {
        mPullVideoView = findViewById(R.id.pullVideoView);
        avatar = findViewById(R.id.avatar);
        tvAnchorName = findViewById(R.id.tvAnchorName);
        tvSeeNum = findViewById(R.id.tvSeeNum);
        tvqq = findViewById(R.id.tvqq);
        rvFansList = findViewById(R.id.rvFansList);
        danmuList = findViewById(R.id.danmuList);
        etContent = findViewById(R.id.et_content);
        ivLike = findViewById(R.id.ivLike);
        live_view = findViewById(R.id.live_view);
        sendInput = findViewById(R.id.sendInput);
        llInputParent = findViewById(R.id.llinputparent);
        etInput = findViewById(R.id.etInput);
        ivLike = findViewById(R.id.ivLike);
        giftLayout = findViewById(R.id.rlsentimenttime);
        headLayout = findViewById(R.id.llpicimage);
        tvFollow = findViewById(R.id.tvFollow);
        ivGift = findViewById(R.id.ivGift);
        ivClose = findViewById(R.id.ivClose);
        goodsPanel = findViewById(R.id.goodsPanel);
        goodsIcon = findViewById(R.id.goodsIcon);
        goodPrice = findViewById(R.id.goodPrice);
        goodTitle = findViewById(R.id.goodTitle);
        btnRab = findViewById(R.id.btnRab);
        btnOrder = findViewById(R.id.btnOrder);
        ivLike = findViewById(R.id.ivLike);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stream request runs on every resume while nothing is playing, including the first
        // one. Returning to the screen after playback stopped therefore fetches a fresh URL.
        if (!mLivePlayer.isPlaying()) {
            startPull();
        }
    }

    /**
     * Fetches the anchor profile and redraws the header and fan list. It is also called after
     * follow changes and gifts to refresh the counts. Every call passes the userId field, which is
     * also what the guard checks.
     */
    private void getAnchor(String uid) {
        if (StringUtil.isEmpty(userId))
            return;
        HttpUtil.getLiveInfo(uid, new JsonCallback<ResponseBean<LiveInfoBean>>() {
            @Override
            protected void onResult(ResponseBean<LiveInfoBean> result) {
                //Follow
                int resId;
                String text;
                // Only a status of exactly 1 counts as followed. That shows the "已关注" text on
                // unfollow_bg; any other value shows "关注" on follow_bg.
                if (result.data.getFollow_status() == 1) {
                    text = "已关注";
                    resId = R.drawable.unfollow_bg;
                } else {
                    text = "关注";
                    resId = R.drawable.follow_bg;
                }
                tvFollow.setText(text);
                tvFollow.setBackgroundResource(resId);
                Glide.with(mActivity).load(result.data.getAvatar()).into(avatar);
                tvAnchorName.setText(result.data.getNickname());
                tvqq.setText(String.format("礼物：%d ", result.data.getCredits()));
                // Replaces the horizontal fan list with the log_list of this response.
                adapter.setList(result.data.getLog_list());
                tvSeeNum.setText(result.data.getFollow() + "人关注");
            }
        });
    }

    /**
     * Asks the server whether the anchor is live and for the play URL. On success it starts FLV
     * playback, shows any attached product, joins the chat room and posts the welcome tip. The
     * loading indicator is dismissed on every branch, including onError.
     */
    private void startPull() {
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        showLoading("加载中");
        HttpUtil.getLiveUrl(userId, new NetStringCallback<NetPullBean>() {
            @Override
            public void onResult(NetPullBean result) {
                //获取播放地址
                if (result.getData().getAnchorActive() != 1) {
                    //该用户已下播
                    dissmissLoading();
                    stopPull();
                } else {
                    LogUtils.e(TAG, "pull URL--->" + result.getData().getPlay_url());
                    // A live anchor with an empty URL only gets a toast. The player is not started
                    // and the chat room is not joined.
                    if (TextUtils.isEmpty(result.getData().getPlay_url())) {
                        ToastUtils.showShort("直播获取失败，请稍后再试~");
                        dissmissLoading();
                    } else {
                        dissmissLoading();
                        pullUrl = result.getData().getPlay_url().trim();
                        // The return code of startPlay is only logged. The chat room join and the
                        // product panel below run whatever code it returns.
                        int res = mLivePlayer.startPlay(pullUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                        LogUtils.e(TAG, "onResult:startPull " + res);

                        NetPullBean.ShopBean shop = result.getData().getShop();
                        // The panel is built only when the shop object exists and has a non-empty
                        // id. Otherwise goodsItem keeps its previous value.
                        if (shop != null && !StringUtil.isEmpty(shop.getId())) {
                            goodsItem = new ShowCaseItemBean();
                            goodsItem.setId(shop.getId());
                            goodsItem.setUrl(shop.getThumb());
                            goodsItem.setPrice(shop.getPrice());
                            goodsItem.setTitle(shop.getTitle());
                            goodsItem.setType(shop.getType());
                            showGoodsPanel(true);
                        }

                        //聊天室
                        chatRoomId = userId;
                        IMHelper.joinChatRoom(userId);
                        //显示欢迎
                        addWelcomeTip();
                    }
                }
            }

            // Logs the exception message from the response, so it relies on getException being
            // non-null for this callback.
            @Override
            public void onError(Response<String> response) {
                dissmissLoading();
                ToastUtils.showShort("直播获取失败，请稍后再试~");
                LogUtils.e(TAG, "getLiveUrl onError: " + response.getException().getMessage());
            }

            @Override
            public Type getType() {
                return new TypeToken<NetPullBean>() {
                }.getType();
            }
        });
    }

    /**
     * Fetches a server-side welcome text and appends it with a "温馨提示:" prefix. The list is not
     * scrolled afterwards, unlike addNewText.
     */
    private void addWelcomeTip() {
        HttpUtil.welcome(new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> result) {
                LogUtils.e("welcome", result.msg);
                messageData.add("温馨提示:" + result.msg);
                messageAdapter.NotifyAdapter(messageData);
            }
        });
    }

    /**
     * Shows the panel and the order button only when asked to and goodsItem is set. Any other
     * combination hides both, so show=true with a null goodsItem also hides them.
     */
    public void showGoodsPanel(boolean show) {
        if (show && goodsItem != null) {
            goodsPanel.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            goodTitle.setText(goodsItem.getTitle());
            goodPrice.setText(goodsItem.getPrice());
            CommonUtil.loadVideoCover(mActivity, goodsItem.getUrl(), goodsIcon);
        } else {
            goodsPanel.setVisibility(View.GONE);
            btnOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Every close path goes through here, whether the close button or the exit button of the
     * offline dialog. Quitting the group is asynchronous and only logs its outcome. The player
     * listener is cleared before stopPlay, and the video view is destroyed before super.finish.
     */
    @Override
    public void finish() {
        TIMGroupManager.getInstance().quitGroup(userId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("IMHelper", "退出聊天室失败》》》" + code + "==" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("IMHelper", "退出聊天室成功》》》");
            }
        });
        mLivePlayer.setPlayListener(null);
        mLivePlayer.stopPlay(true);
        mPullVideoView.onDestroy();

        super.finish();
    }

    private void initPlayer() {
        mLivePlayer = new TXLivePlayer(mActivity);
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        //自动调整缓冲
        mPlayConfig.setAutoAdjustCacheTime(true);

        mLivePlayer.setConfig(mPlayConfig);
        mLivePlayer.setPlayerView(mPullVideoView);
    }

    @OnClick({R.id.avatar, R.id.et_content, R.id.ivLike, R.id.sendInput, R.id.tvFollow, R.id.rlsentimenttime, R.id.ivGift, R.id.ivClose, R.id.btnRab, R.id.btnOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_content:
                showChat();
                break;
            case R.id.sendInput:
                sendText();
                break;
            case R.id.tvFollow:
                if (!ButtonUtils.isFastClick()) {
                    followAnchor(userId);
                }
                break;
            case R.id.rlsentimenttime:
                // Opens the gift ranking dialog fragment for this anchor. The activity is passed
                // in as the callback listener.
                GiftListDialog giftListDialog = new GiftListDialog(userId, this);
                giftListDialog.show(getSupportFragmentManager(), "giftListDialog");
                break;
            case R.id.ivGift:
                // A new gift dialog is built on every tap. The field keeps the latest one so
                // showReChargeTypeDialog can dismiss it.
                giftDialog = new GiftDialog(mActivity, userId, this);
                giftDialog.show();
                break;
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivLike:
                live_view.addFavor();
                break;
            case R.id.btnRab:
            case R.id.btnOrder:
                if (ButtonHelper.isFastClick(2000)) {
                    return;
                }
                doOrder();
                break;
            case R.id.avatar:
                Intent intent = new Intent(mActivity, UserDetailActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Resolves the external purchase link for goodsItem and opens it in OutLinkActivity. goodsItem
     * is non-null whenever showGoodsPanel has made these buttons visible, because deletegoods
     * hides the panel right after clearing it. A failure shows a toast and then defers to the base
     * onError.
     */
    private void doOrder() {
        HttpUtil.getGoodsLinkUrl(goodsItem.getId(), goodsItem.getType(),
                new NetStringCallback<NetGoodsOutLinkBean>() {
                    @Override
                    public void onResult(NetGoodsOutLinkBean result) {
                        Intent intent = new Intent(mActivity, OutLinkActivity.class);
                        // Passes 25 under "type" together with the resolved URL under "goods_url".
                        intent.putExtra("type", 25);
                        intent.putExtra("goods_url", result.getData().getUrl());
                        startActivity(intent);
                    }

                    @Override
                    public Type getType() {
                        return new TypeToken<NetGoodsOutLinkBean>() {
                        }.getType();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        toast("网络忙,请稍后再试!");
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void initListener() {
        // Forwards every batch of new IM messages to receiveMessage. The listener is stored so it
        // can be removed again.
        TUIKit.addIMEventListener(imListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                super.onNewMessages(msgs);
                receiveMessage(msgs);
            }
        });

        // Tapping the root view while the input row is open collapses it, restores the bottom
        // buttons and hides the keyboard. While the input row is closed the tap does nothing.
        mView.setOnClickListener(v -> {
            if (llInputParent.getVisibility() == View.VISIBLE) {
                etContent.setVisibility(View.VISIBLE);
                ivLike.setVisibility(View.VISIBLE);
                ivGift.setVisibility(View.VISIBLE);
                llInputParent.setVisibility(View.GONE);
                hideKeyboard();
            }
        });

        // Opens the profile of the tapped fan. The position indexes the activity's adapter field,
        // not the lambda parameter of the same name.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mActivity, UserDetailActivity.class);
                intent.putExtra("userId", LivePullActivity.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        //软键盘监听
        softKeyboardListener();
    }

    /**
     * Toggles follow state. On success the new state is decided from the button's current label
     * rather than from the response: a label of exactly "关注" becomes followed, and anything else
     * becomes unfollowed. A matching followuser or unfollowuser custom message is then sent to the
     * room, and the header is reloaded. The parameter hides the field, so the message and the
     * reload use LivePullActivity.this.userId.
     */
    private void followAnchor(String userId) {
        HttpUtil.followUser(userId, new JsonCallback<ResponseBean<String>>() {

            @Override
            protected void onResult(ResponseBean<String> result) {
                String msgType;
                String text;
                int resId;
                //Follow
                if (tvFollow.getText().equals("关注")) {
                    text = "已关注";
                    msgType = "followuser";
                    resId = R.drawable.unfollow_bg;
                    addNewText(UserHelper.getNickName() + "关注了主播");
                } else {
                    text = "关注";
                    msgType = "unfollowuser";
                    resId = R.drawable.follow_bg;
                    addNewText(UserHelper.getNickName() + "取消关注了主播");
                }
                tvFollow.setText(text);
                tvFollow.setBackgroundResource(resId);

                LiveMsgBean msgBean = new LiveMsgBean(msgType, UserHelper.getUserId(), "",
                        UserHelper.getNickName(), "", UserHelper.getNickName());
                IMHelper.sendCustomMessage(msgBean, LivePullActivity.this.userId);
                getAnchor(LivePullActivity.this.userId);
            }
        });
    }

    /**
     * Swaps the placeholder for the input row and requests the keyboard. The keyboard listener
     * later restores the placeholder when the keyboard hides.
     */
    private void showChat() {
        etContent.setVisibility(View.GONE);
        llInputParent.setVisibility(View.VISIBLE);
        llInputParent.requestFocus();
        showKeyboard();
    }

    /**
     * Waits 100 ms before showing the keyboard so the input row, just made visible, can take focus
     * first. The Timer cancels itself after its single run.
     */
    private void showKeyboard() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 显示软键盘
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
                timer.cancel();
            }
        }, 100);
    }

    /***
     * 发送消息
     */
    private void sendText() {

        // Trimmed input is sent to the group and echoed locally as "nickname: text".
        // Whitespace-only input counts as empty: it only shows a toast and hides the keyboard.
        String content = etInput.getText().toString().trim();

        if (StringUtil.isEmpty(content)) {
            ToastUtil.showToast(mActivity, "请输入消息内容");
            hideKeyboard();
            return;
        }
        IMHelper.sendTextMessage(content, userId);
        messageData.add(UserHelper.getNickName() + ": " + etInput.getText().toString().trim());
        etInput.setText("");
        messageAdapter.NotifyAdapter(messageData);
        // Selecting index size, one past the last item, scrolls the list to its end.
        danmuList.setSelection(messageData.size());
        hideKeyboard();
    }

    /**
     * 关闭软键盘
     */
    public void hideKeyboard() {
        // Uses the window token of etInput. This works while that view is attached, whether or not
        // it has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Loads the charge packages and pay types used by the charge dialogs. A response with null
     * data leaves both lists unchanged, which means they stay null if this is the first load.
     */
    private void getChargeData() {
        HttpUtil.getBBCoinList(new JsonCallback<ResponseBean<BBCoinChargeBean>>() {
            @Override
            protected void onResult(ResponseBean<BBCoinChargeBean> result) {
                if (result.data != null) {
                    BBCoinChargeBean data = result.data;
                    if (mChargeList == null) {
                        mChargeList = new ArrayList<>();
                    }
                    mChargeList.clear();
                    mChargeList.addAll(data.getChargeList());

                    if (mPayList == null) {
                        mPayList = new ArrayList<>();
                    }
                    mPayList.clear();
                    mPayList.addAll(data.getPayType());
                }
            }

            @Override
            public void onError(Response<ResponseBean<BBCoinChargeBean>> response) {
                LogUtils.e(TAG, "onError: 数据获取失败");
                super.onError(response);
            }
        });
    }

    /**
     * Slides giftLayout in from the left and headLayout down from the top over 300 ms. For
     * example, a layout 200 px wide moves from translationX -200 to 0. The start is skipped while
     * any show or hide animation is running.
     */
    private void animateToShow() {
        ObjectAnimator ivCloseAnim = ObjectAnimator.ofFloat(ivClose, "translationX", -ivClose.getWidth(), 0);
        ObjectAnimator leftAnim = ObjectAnimator.ofFloat(giftLayout, "translationX", -giftLayout.getWidth(), 0);
        ObjectAnimator topAnim = ObjectAnimator.ofFloat(headLayout, "translationY", -headLayout.getHeight(), 0);
        animatorSetShow.playTogether(leftAnim, topAnim);
        animatorSetShow.setDuration(300);
        animatorSetShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }
        });

        if (!isOpen) {
            animatorSetShow.start();
        }
    }

    /**
     * The mirror of animateToShow: both layouts move from 0 to minus their own width or height,
     * ending just off screen.
     */
    private void animateToHide() {
        ObjectAnimator leftAnim = ObjectAnimator.ofFloat(giftLayout, "translationX", 0, -giftLayout.getWidth());
        ObjectAnimator topAnim = ObjectAnimator.ofFloat(headLayout, "translationY", 0, -headLayout.getHeight());
        animatorSetHide.playTogether(leftAnim, topAnim);
        animatorSetHide.setDuration(300);
        animatorSetHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }
        });

        if (!isOpen) {
            animatorSetHide.start();
        }
    }

    /**
     * Resizes the chat list to 100 dp while the keyboard is up and to 150 dp when it hides. The
     * hide handler also closes the input row and restores the buttons.
     */
    private void softKeyboardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ivLike.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                dynamicChangeListviewH(100);
            }

            @Override
            public void keyBoardHide(int height) {
                etContent.setVisibility(View.VISIBLE);
                ivLike.setVisibility(View.VISIBLE);
                ivGift.setVisibility(View.VISIBLE);
                llInputParent.setVisibility(View.GONE);
                dynamicChangeListviewH(150);
            }
        });
    }

    /**
     * Converts the dp offset to pixels for the current display, for example 150 dp at density 2.0
     * gives 300 px, and reapplies the layout params so the list re-measures.
     */
    private void dynamicChangeListviewH(int offset) {
        ViewGroup.LayoutParams layoutParams = danmuList.getLayoutParams();
        layoutParams.height = DisplayUtil.dip2px(this, offset);
        danmuList.setLayoutParams(layoutParams);
    }

    /**
     * 主播关闭直播
     */
    private void stopPull() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        alertDialog.setTitle("提醒");
        alertDialog.setMessage("该用户暂时没在直播");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Undoes both registrations made in initView and initListener. The player itself is released
     * in finish, not here.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        TUIKit.removeIMEventListener(imListener);
        super.onDestroy();
    }

    /**
     * Passes the current list references, which are still null if getChargeData has not succeeded
     * yet.
     */
    private void showChargeDialog() {
        chargeDialog = new ChargeDialog(mActivity, mChargeList, mPayList, this);
        chargeDialog.show();
    }

    /**
     * Closes any open gift dialog first. The pay-type dialog is built once and reused, with only
     * its value id replaced on each call.
     */
    private void showReChargeTypeDialog(String valueId) {
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        if (chargeTypeDialog == null) {
            chargeTypeDialog = new ChargeTypeDialog(mActivity, mPayList, valueId, this);
        }
        chargeTypeDialog.setValueId(valueId);
        chargeTypeDialog.show();
    }

    @Override
    public void onCallback(Intent data, int callbackType) {
        switch (callbackType) {
            case 4097:
                showChargeDialog();
                break;
            case 4098:
                if (data != null) {
                    String valueId = data.getStringExtra("valueId");
                    if (!StringUtil.isEmpty(valueId)) {
                        showReChargeTypeDialog(valueId);
                    }
                }
                break;
            case 4099:
                UserHelper.updateMoney();
                break;

            // After a gift purchase the balance and the anchor header are refreshed. If the intent
            // carries a serializable "gift" extra, a sendGift custom message goes to the room and
            // the same line is added locally; a missing gift returns early.
            case 4103:
                //更新余额
                UserHelper.updateMoney();
                getAnchor(userId);
                //礼物购买接口的回调，通知所有人该用户购买了礼物
                if (data != null) {
                    GiftBean gift = (GiftBean) data.getSerializableExtra("gift");
                    if (gift == null)
                        return;
                    // The custom message's msg field is "赠送了" plus the gift title, and the gift
                    // title is also stored as goodsType. Receivers display name + ":" + msg.
                    LiveMsgBean msgBean = new LiveMsgBean("sendGift", userId,
                            gift.getThumb(), "赠送了" + gift.getTitle(), "", UserHelper.getNickName());
                    msgBean.setGoodsType(gift.getTitle());
                    IMHelper.sendCustomMessage(msgBean, userId);
                    //本地模拟聊天消息//XXX:赠送了礼物
                    addNewText(UserHelper.getNickName() + ":赠送了" + gift.getTitle());
                }

                break;
        }
    }

    /**
     * Type 1 only logs the success flag. Type 2 announces this viewer to the room with a joinroom
     * custom message; other types are ignored.
     */
    @Subscribe
    public void onChatRoomEvent(ChatRoomEvent event) {
        if (event.getType() == 1) {
            LogUtils.e(TAG, "onChatRoomEvent: create " + event.isSuccess());
        } else if (event.getType() == 2) {
            LiveMsgBean msgBean = new LiveMsgBean("joinroom", userId,
                    "", UserHelper.getNickName(), "", UserHelper.getNickName());
            IMHelper.sendCustomMessage(msgBean, userId);
        }
    }

    /**
     * Overload taking group tip events. It only logs when a Join tip arrives.
     */
    @Subscribe
    public void onChatRoomEvent(GroupTipsEvent event) {
        if (event == null)
            return;
        TIMGroupTipsElem elem = event.getElem();
        if (TIMGroupTipsType.Join == elem.getTipsType()) {
            LogUtils.e(TAG, "onChatRoomEvent: " + elem.getOpUser() + "join chatroom");
        }
    }

    /**
     * Only custom elements are handled. Their bytes are decoded with the platform default charset
     * and parsed by Gson into LiveMsgBean, and the type field then selects the action. Text, image
     * and other element kinds are skipped, as are type values not listed, and "anchorquit" matches
     * but does nothing.
     */
    private void receiveMessage(List<TIMMessage> msgs) {
        for (TIMMessage message : msgs) {
            for (int i = 0; i < message.getElementCount(); ++i) {
                TIMElem elem = message.getElement(i);
                if (elem.getType() == TIMElemType.Custom) {
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    String json = new String(customElem.getData());
                    LogUtils.e(TAG, "receiveMessage: " + json);
                    LiveMsgBean msgBean = new Gson().fromJson(json, new TypeToken<LiveMsgBean>() {
                    }.getType());
                    if (msgBean == null) {
                        continue;
                    }
                    switch (msgBean.getType()) {
                        // A newgoods message replaces the current product. The message's msg field
                        // supplies the title and goodsType supplies the product type.
                        case "newgoods":
                            ShowCaseItemBean goodsBean = new ShowCaseItemBean();
                            goodsBean.setId(msgBean.getId());
                            goodsBean.setUrl(msgBean.getThumb());
                            goodsBean.setPrice(msgBean.getPrice());
                            goodsBean.setTitle(msgBean.getMsg());
                            goodsBean.setType(msgBean.getGoodsType());
                            this.goodsItem = goodsBean;
                            showGoodsPanel(true);
                            break;
                        case "deletegoods":
                            this.resetGoods();
                            showGoodsPanel(false);
                            break;
                        // Gift, follow and unfollow messages also reload the anchor header, so
                        // gift and follower counts update for every viewer.
                        case "sendGift":
                            addNewText(msgBean.getName() + ":" + msgBean.getMsg());
                            getAnchor(userId);
                            break;
                        case "textmessage":
                            addNewText(msgBean.getName() + ": " + msgBean.getMsg());
                            break;
                        case "joinroom":
                            addNewText(msgBean.getName() + "进入直播间");
                            break;
                        case "userleave":
                            addNewText(msgBean.getName() + "离开了直播间");
                            break;
                        case "followuser":
                            getAnchor(userId);
                            addNewText(msgBean.getName() + "关注了主播");
                            break;
                        case "unfollowuser":
                            getAnchor(userId);
                            addNewText(msgBean.getName() + "取消关注了主播");
                            break;
                        case "anchorquit":
                            break;
                    }
                }
            }

        }
    }

    /**
     * Clears the current product. The caller hides the panel right after, which keeps the order
     * buttons from acting on a null goodsItem.
     */
    private void resetGoods() {
        goodsItem = null;
    }

    /**
     * Appends a line, refreshes the adapter and scrolls to the end. The null check on danmuList
     * does not cover messageData or messageAdapter, which initView must already have created.
     */
    private void addNewText(String msg) {
        messageData.add(msg);
        messageAdapter.NotifyAdapter(messageData);
        if (danmuList != null) {
            danmuList.setSelection(messageData.size());
        }
    }

    /**
     * Launch helper that puts the anchor id under the "userId" extra read in initView. It starts
     * the activity through ActivityUtils, so no Context result is needed from the caller.
     */
    public static void invoke(Context context, String userId) {
        Intent intent = new Intent(context, LivePullActivity.class);
        intent.putExtra("userId", userId);
        ActivityUtils.startActivity(intent);
    }
}
