/*
 * Runs the host's side of a live stream on Tencent's push SDK and IM kit. initView starts a camera
 * preview, and each onResume calls startPush, which begins pushing to the push_url extra once and
 * creates the chat room under the user's id. While isPushing is true, incoming IM custom payloads
 * are parsed into LiveMsgBean and update the chat list, anchor info and goods panel. The host's
 * text and goods changes go out through IMHelper to the room named by userId, with itemBean
 * holding the goods item on show. Confirming the end dialog runs stopPush, and finish then
 * dismisses the room and releases the pusher and video view.
 */
package com.ixvador.qijianghelp.activity.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.miaoyin.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koloce.kulibrary.utils.LogUtils;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ixvador.qijianghelp.activity.common.ShowcaseActivity;
import com.ixvador.qijianghelp.activity.common.UserDetailActivity;
import com.ixvador.qijianghelp.activity.videorecord.listener.OnBitMapSelectedListener;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.LiveInfoBean;
import com.ixvador.qijianghelp.bean.ShowCaseItemBean;
import com.ixvador.qijianghelp.dialog.GiftListDialog;
import com.ixvador.qijianghelp.event.ChatRoomEvent;
import com.ixvador.qijianghelp.event.GroupTipsEvent;
import com.ixvador.qijianghelp.im.IMHelper;
import com.ixvador.qijianghelp.im.LiveMsgBean;
import com.ixvador.qijianghelp.listener.OnDialogCallbackListener;
import com.ixvador.qijianghelp.utils.CommonUtil;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.ixvador.qijianghelp.view.DrawableTextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:主播直播间
 */
public class LivePushActivity extends BaseActivity implements OnDialogCallbackListener {
    private static final String TAG = "LivePushActivity";
    @BindView(R.id.rvFansList)
    RecyclerView rvFansList;
    @BindView(R.id.pusherVideoView)
    TXCloudVideoView mPusherView;
    @BindView(R.id.sendInput)
    ImageView sendInput;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.btn_camera)
    DrawableTextView btnCamera;
    @BindView(R.id.danmuList)
    ListView danmuList;
    @BindView(R.id.btnRab)
    ImageView btnRab;
    @BindView(R.id.btn_stop)
    Button btnStop;
    @BindView(R.id.imgAddGood)
    ImageView imgAddGood;
    @BindView(R.id.btnOrder)
    Button btnOrder;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.llinputparent)
    LinearLayout llInputParent;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvAnchorName)
    TextView tvAnchorName;
    @BindView(R.id.tvSeeNum)
    TextView tvSeeNum;
    @BindView(R.id.avatar)
    CustomRoundView avatar;

    @BindView(R.id.tvqq)
    TextView tvqq;
    @BindView(R.id.rlsentimenttime)
    RelativeLayout giftLayout;
    @BindView(R.id.llpicimage)
    LinearLayout headLayout;
    @BindView(R.id.goodsPanel)
    CardView goodsPanel;

    @BindView(R.id.goodTitle)
    TextView goodTitle;
    @BindView(R.id.goodPrice)
    TextView goodPrice;
    @BindView(R.id.goodsIcon)
    QMUIRadiusImageView goodsIcon;


    /**
     * Stays null until startPush first starts pushing, which sets it to userId. finish dismisses
     * the group only when it is non-empty.
     */
    private String chatRoomId;


    /**
     * Backs the chat ListView through messageAdapter. Entries are ready-to-show strings that
     * sendText and addNewText append, and nothing in this class removes them.
     */
    private List<String> messageData = new LinkedList<>();
    /**
     * Both sets are reused across calls to animateToHide and animateToShow, so new animators are
     * added to the same set each time.
     */
    private AnimatorSet animatorSetHide = new AnimatorSet();
    private AnimatorSet animatorSetShow = new AnimatorSet();

    private TXLivePusher mLivePusher;
    private String userId;

    private FansListAdapter adapter = new FansListAdapter();
    private IMEventListener imListener;
    /**
     * Set true when a show or hide animation starts and false when it ends. Both animate methods
     * skip starting while it is true, so a second slide cannot begin mid-animation.
     */
    private boolean isOpen;

    private MessageAdapter messageAdapter;


    /**
     * Set true once startPush begins pushing and false in stopPush. It stops repeated onResume
     * calls from starting the pusher twice, and incoming IM messages are ignored while it is
     * false.
     */
    private boolean isPushing = false;
    /**
     * Replaced in initView by the push_url extra. startPush does not start the pusher unless
     * StringUtil.isEmpty reports this as non-empty.
     */
    private String pushUrl = "";

    /**
     * Created on the first beauty click and reused after that, so its settings stay with the same
     * mLivePusher.
     */
    BeautyDialog beautyDialog;
    private BasePopupView filterDialog;//美颜特效弹窗

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_push;
    }


    @Override
    protected void initView() {
        // EventBus is registered before startPush creates the chat room, so the ChatRoomEvent
        // posted for that room can reach onChatRoomEvent.
        EventBus.getDefault().register(this);
        userId = UserHelper.getUserId();
        pushUrl = getIntent().getStringExtra("push_url");
        // A goods item passed in here is shown by startPush once pushing begins.
        itemBean = (ShowCaseItemBean) getIntent().getSerializableExtra("goods_item");
        messageAdapter = new MessageAdapter(mActivity, messageData);
        danmuList.setAdapter(messageAdapter);
        // Selecting index size() scrolls the list to its last row. Both sendText and addNewText
        // repeat this after each append.
        danmuList.setSelection(messageData.size());
        // initPusher must run before intFilterDialog, because the filter sheet is built with
        // mLivePusher.
        initPusher();
        getAnchor(UserHelper.getUserId());
        intFilterDialog();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFansList.setLayoutManager(layoutManager);
        rvFansList.setAdapter(adapter);

    }


    private void intFilterDialog() {
        // The sheet gets the pusher directly, and any bitmap the user picks is applied as the
        // pusher's filter.
        FilterLiveBottomSheet filterBottomSheet = new FilterLiveBottomSheet(mActivity, mLivePusher);
        filterBottomSheet.setListener(new OnBitMapSelectedListener() {
            @Override
            public void selectedBack(Bitmap bitmap) {
                mLivePusher.setFilter(bitmap);
            }
        });
        // The popup is built once here, with no shadow behind it, and the btn_filter click shows
        // it.
        filterDialog = new XPopup.Builder(getApplicationContext())
                .hasShadowBg(false)
                .asCustom(filterBottomSheet);
    }

    private void initPusher() {
        mLivePusher = new TXLivePusher(this);
        // A default TXLivePushConfig is used. The preview starts before any push, so the host sees
        // the camera while startPush waits for onResume.
        mLivePusher.setConfig(new TXLivePushConfig());
        mLivePusher.startCameraPreview(mPusherView);
        changeUI();

    }

    /**
     * Called from every onResume, so it does real work only on the first call with a non-empty
     * URL. The loading indicator and push listener are still set on each call.
     */
    private void startPush() {
        showLoading("加载中");
        //用userid作为房间号
        if (!isPushing && !StringUtil.isEmpty(pushUrl)) {
            // The return code is only logged, and isPushing becomes true whatever it is.
            int ret = mLivePusher.startPusher(pushUrl);
            isPushing = true;
            changeUI();
            LogUtils.e(TAG, "获取推流url res:" + ret);
            LogUtils.e(TAG, "创建聊天室");
            // Any group already named by chatRoomId is dismissed before a new chat room is created
            // under the user's id. chatRoomId is then set to that same id for later dismissal.
            IMHelper.dismissGroup(chatRoomId);
            IMHelper.createChatRoom(UserHelper.getUserId());
            chatRoomId = userId;
            // Shows the goods_item extra read in initView, if one was passed.
            if (itemBean!=null){
                showGoodsPanel(true);
            }
        }
        //RTMP 推流消息回调监听
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle bundle) {
                com.blankj.utilcode.util.LogUtils.e(TAG, "===" + event + "===" + bundle);
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                com.blankj.utilcode.util.LogUtils.e(TAG, "===" + bundle);
            }
        });
        dissmissLoading();
    }

    /**
     * Fetches live info for the given id and fills the avatar, nickname, gift count, fans row and
     * follower count. receiveMessage calls it again after follow, unfollow and gift messages so
     * these figures refresh. For example, credits 12 and follow 5 show "礼物：12 " and "5人关注".
     */
    private void getAnchor(String id) {
        HttpUtil.getLiveInfo(id, new JsonCallback<ResponseBean<LiveInfoBean>>() {

            @Override
            protected void onResult(ResponseBean<LiveInfoBean> result) {
                Glide.with(mActivity).load(result.data.getAvatar()).into(avatar);
                tvAnchorName.setText(result.data.getNickname());
                // %d needs an integral credits value. String.format raises
                // IllegalFormatConversionException for any other type.
                tvqq.setText(String.format("礼物：%d ", result.data.getCredits()));
                adapter.setList(result.data.getLog_list());
                tvSeeNum.setText(result.data.getFollow() + "人关注");
            }


        });
    }

    private void changeUI() {
    }



    /**
     * The listener is cleared before stopPusher, so no further push events are logged during
     * shutdown. The server is then told the stream ended, and finish runs on success and on error
     * alike, so a failed request still closes the activity.
     */
    public void stopPush() {
        IMHelper.finishLiving();
        isPushing = false;
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        showLoading();
        HttpUtil.stopLiving(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dissmissLoading();

                LivePushActivity.this.finish();
            }

            @Override
            public void onError(Response<String> response) {
                dissmissLoading();
                LivePushActivity.this.finish();

            }
        });

    }

    /**
     * Cancel only closes the dialog. Confirm runs stopPush and also dismisses the chat room group.
     */
    private void showMessagePositiveDialog() {
        new QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle("提示")
                .setMessage("要结束直播吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // stopPush finishes the activity only from its HTTP callback, so the
                        // dismissGroup call on the next line runs before finish.
                        dialog.dismiss();
                        stopPush();
                        IMHelper.dismissGroup(chatRoomId);
                    }
                })
                .create(R.style.QMUIDialog).show();
    }

    /**
     * Swaps the tappable placeholder for the input row and requests focus before the delayed
     * keyboard request in showKeyboard.
     */
    private void showChat() {
        etContent.setVisibility(View.GONE);
        llInputParent.setVisibility(View.VISIBLE);
        llInputParent.requestFocus();
        showKeyboard();
    }

    /**
     * Blank or whitespace-only input shows a toast and closes the keyboard without sending.
     * Otherwise the trimmed text goes to the room named by userId and is echoed locally. For
     * example, "hi " becomes "nick: hi", where nick is the host's nickname.
     */
    private void sendText() {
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
        danmuList.setSelection(messageData.size());
        hideKeyboard();
    }

    public void hideKeyboard() {
        // Uses etInput's window token, which closes the keyboard whichever view opened it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    private void showKeyboard() {
        // The 100 ms delay lets llInputParent take focus before the keyboard is requested. Each
        // call creates a new Timer, which ends once the keyboard is requested.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
                timer.cancel();
            }
        }, 100);
    }

    @Override
    protected void initListener() {
        // The listener is kept in imListener so onDestroy can remove it. Messages that arrive
        // before pushing starts or after stopPush are dropped.
        TUIKit.addIMEventListener(imListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                super.onNewMessages(msgs);
                if (isPushing) {
                    receiveMessage(msgs);
                }

            }
        });

        // A tap on mView while the input row is open collapses it back to the placeholder and
        // hides the keyboard.
        mView.setOnClickListener(v -> {
            if (llInputParent.getVisibility() == View.VISIBLE) {
                etContent.setVisibility(View.VISIBLE);
                llInputParent.setVisibility(View.GONE);
                hideKeyboard();
            }
        });

        // Opens the profile of the tapped fan, taking the id from the adapter's current data at
        // that position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mActivity, UserDetailActivity.class);
                intent.putExtra("userId",
                        LivePushActivity.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        softKeyboardListener();
    }

    //解析收到的消息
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
                    if (null != msgBean) {
                        switch (msgBean.getType()) {
                            case "newgoods"://新发布的商品

                                // Builds a new itemBean from the message. msg becomes the title
                                // and thumb becomes the image URL, matching the fields
                                // onActivityResult sends in a newgoods message.
                                itemBean =new ShowCaseItemBean();
                                itemBean.setId(msgBean.getId());
                                itemBean.setTitle(msgBean.getMsg());
                                itemBean.setPrice(msgBean.getPrice());
                                itemBean.setUrl(msgBean.getThumb());
                                itemBean.setType(msgBean.getGoodsType());
                                showGoodsPanel(true);
                                break;
                            case "followuser"://增加关注
                                // Re-fetches anchor info so the follower count matches the new
                                // follow.
                                getAnchor(UserHelper.getUserId());
                                addNewText(msgBean.getName() + "关注了主播");
                                break;
                            case "unfollowuser"://取消关注
                                getAnchor(UserHelper.getUserId());
                                addNewText(msgBean.getName() + "取消关注了主播");
                                break;
                            // Sent by this activity when the host removes goods. On receipt, the
                            // current item is cleared and the panel hidden.
                            case "deletegoods":
                                resetGoods();
                                showGoodsPanel(false);
                                break;
                            case "joinroom"://进入直播间
                                addNewText(msgBean.getMsg() + "进入直播间");
                                break;
                            case "textmessage":
                                addNewText(msgBean.getName() + ": " + msgBean.getMsg());
                                break;
                            case "userleave"://离开直播间
                                addNewText(msgBean.getMsg() + "离开了直播间");
                                break;
                            // The gift line is added and anchor info re-fetched, which refreshes
                            // the gift count shown in tvqq.
                            case "sendGift":
                                addNewText(msgBean.getName() + ":" + msgBean.getMsg());
                                getAnchor(UserHelper.getUserId());
                                break;
                        }

                    }

                } else if (elem.getType() == TIMElemType.GroupSystem) {


                }
            }
        }

    }

    /**
     * Appends one line and scrolls to the end. The scroll is skipped if danmuList is null.
     */
    private void addNewText(String msg) {
        messageData.add(msg);
        messageAdapter.NotifyAdapter(messageData);
        if (danmuList != null) {
            danmuList.setSelection(messageData.size());
        }
    }

    /**
     * While the keyboard is up, the chat list shrinks to 100 dp. When it hides, the list returns
     * to 150 dp and the input row collapses back to the placeholder.
     */
    private void softKeyboardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                dynamicChangeListviewH(100);
            }

            @Override
            public void keyBoardHide(int height) {
                etContent.setVisibility(View.VISIBLE);
                llInputParent.setVisibility(View.GONE);
                dynamicChangeListviewH(150);
            }
        });
    }

    /**
     * heightDp is in dp and converted to pixels. The list is 100 dp tall while the keyboard is up
     * and 150 dp when it is hidden.
     */
    private void dynamicChangeListviewH(int heightDp) {
        ViewGroup.LayoutParams layoutParams = danmuList.getLayoutParams();
        layoutParams.height = DisplayUtil.dip2px(this, heightDp);
        danmuList.setLayoutParams(layoutParams);
    }

    /**
     * Slides giftLayout in from the left by its own width and headLayout down from above by its
     * own height, both to 0 over 300 ms. For example, a 200 px wide giftLayout animates
     * translationX from -200 to 0.
     */
    private void animateToShow() {
        ObjectAnimator rightAnim = ObjectAnimator.ofFloat(ivClose, "translationX", -ivClose.getWidth(), 0f);
        ObjectAnimator leftAnim = ObjectAnimator.ofFloat(giftLayout, "translationX", -giftLayout.getWidth(), 0f);
        ObjectAnimator topAnim = ObjectAnimator.ofFloat(headLayout, "translationY", -headLayout.getHeight(), 0f);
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
     * Reverses animateToShow over 300 ms. giftLayout moves from 0 to minus its width and
     * headLayout from 0 to minus its height, leaving both off screen.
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

    @Override
    protected void onDestroy() {
        // Matches the register call in initView and the IM listener added in initListener.
        EventBus.getDefault().unregister(this);
        TUIKit.removeIMEventListener(imListener);
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (!StringUtil.isEmpty(chatRoomId)) {
            IMHelper.dismissGroup(chatRoomId);
        }
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(true);
        // The pusher and camera preview are stopped and the video view released before the
        // activity finishes, both here and in the stopPush path.
        mPusherView.onDestroy();
        super.finish();
    }

    /**
     * Maps the bound views to actions. btn_stop and ivClose both ask for confirmation, and
     * btnOrder and btnRab share the remove-goods path.
     */
    @OnClick({R.id.btnOrder,R.id.btn_camera,R.id.btn_filter, R.id.btn_beauty, R.id.rlsentimenttime, R.id.sendInput, R.id.btn_stop, R.id.imgAddGood, R.id.et_content, R.id.ivClose, R.id.btnRab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                clickCamera();
                break;
            case R.id.btn_beauty://美颜
                // Created lazily on the first click so it wraps the already-built mLivePusher.
                if (beautyDialog == null)
                    beautyDialog = new BeautyDialog(mLivePusher);
                beautyDialog.show(getSupportFragmentManager(),"beauty");
                break;
            case R.id.btn_filter://滤镜
                filterDialog.show();
                break;
            case R.id.btnOrder:
            case R.id.btnRab:
                // Removing goods clears the local item, tells viewers with a deletegoods message
                // carrying the host's nickname, and hides the panel.
                resetGoods();
                LiveMsgBean bean=new LiveMsgBean("deletegoods","","","","",UserHelper.getNickName());
                IMHelper.sendCustomMessage(bean, userId);
                showGoodsPanel(false);
                break;
            case R.id.ivClose:
            case R.id.btn_stop:
                showMessagePositiveDialog();
                break;
            case R.id.sendInput:
                sendText();
                break;
            case R.id.et_content:
                showChat();
                break;
            case R.id.imgAddGood:
                // The picker opens only when no item is on show. Its result comes back to
                // onActivityResult under the same request code.
                if (itemBean == null) {
                    Intent intent = new Intent(mActivity, ShowcaseActivity.class);
                    startActivityForResult(intent, 12290);
                }

                break;
            case R.id.rlsentimenttime:
                // Passes this activity as the callback listener, so the dialog's result arrives in
                // onCallback.
                new GiftListDialog(userId, this).show(getSupportFragmentManager(), "giftListDialog");
                break;
        }
    }

    private void resetGoods() {
        itemBean=null;
    }

    @Override
    public void onCallback(Intent data, int type) {
        if (type == 4103) {
            if (data != null) {
                String num = data.getStringExtra("gift");

                if (!StringUtil.isEmpty(num)) {
                    tvqq.setText(String.format("礼物%s", num));
                }
            }
        }
    }

    @Subscribe
    public void onChatRoomEvent(ChatRoomEvent event) {
        if (event.getType() == 1) {
            LogUtils.e(TAG, "onChatRoomEvent: create " + event.isSuccess());
        } else if (event.getType() == 2) {
            LiveMsgBean bean = new LiveMsgBean("joinroom", userId, "", UserHelper.getNickName(), "", UserHelper.getNickName());
            IMHelper.sendCustomMessage(bean, userId);
        }
    }

    @Subscribe
    public void onChatRoomEvent(GroupTipsEvent event) {
        if (event == null) {
            return;
        }
        TIMGroupTipsElem elem = event.getElem();
        //用户进群
        if (TIMGroupTipsType.Join == elem.getTipsType()) {
            LogUtils.e(TAG, "onChatRoomEvent: " + elem.getOpUser() + "join chatroom");
        }
    }


    /**
     * The goods item now on show, or null for none. It is set from the goods_item intent extra, a
     * newgoods message or the ShowcaseActivity result, and cleared by resetGoods.
     */
    ShowCaseItemBean itemBean =null;

    /**
     * The panel and order button are shown only when show is true and itemBean is non-null. Any
     * other combination hides both, so showGoodsPanel(true) with no item acts as a hide.
     */
    public void showGoodsPanel(boolean show) {
        if (show&&itemBean != null) {
            goodsPanel.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            goodTitle.setText(itemBean.getTitle());
            goodPrice.setText(itemBean.getPrice());
            CommonUtil.loadVideoCover(mActivity,itemBean.getUrl(), goodsIcon);
        } else {
            goodsPanel.setVisibility(View.GONE);
            btnOrder.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pushing starts here rather than in initView, so it follows the activity into the
        // foreground. startPush's isPushing guard prevents a restart on later resumes.
        startPush();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==12290){
            if (data!=null){
                ShowCaseItemBean pickedItem = (ShowCaseItemBean) data.getSerializableExtra("goods_item");
                itemBean=pickedItem;
                if (pickedItem!=null){
                    LiveMsgBean bean=new LiveMsgBean("newgoods",pickedItem.getId(),
                            itemBean.getUrl(),itemBean.getTitle(),itemBean.getPrice(),
                            UserHelper.getNickName());
                    bean.setGoodsType(itemBean.getType());
                    IMHelper.sendCustomMessage(bean,userId);
                    showGoodsPanel(true);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void clickCamera() {
        // Switches between cameras on the existing pusher. The null check covers a click before
        // initPusher has run.
        if (mLivePusher != null) {
            mLivePusher.switchCamera();
        }
    }
}
