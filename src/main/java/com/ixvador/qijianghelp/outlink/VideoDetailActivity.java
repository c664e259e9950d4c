/*
 * Shows one video fetched by id. initView reads the "videoId" extra, looks up the views, starts
 * loading coin charge options and requests the video record. When the record arrives, updateVideo
 * stores it in the shared data field, starts looping playback and fills the labels. Every handler
 * reached through viewClick works on that field, so clicks wait for the fetch. The comment popup
 * and the gift, charge and charge-type dialogs reply through onCallback with integer type codes,
 * which chain gift to charge to pay-type selection. Playback pauses, resumes and is released with
 * the activity lifecycle through Jzvd's static calls.
 */
package com.ixvador.qijianghelp.outlink;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.example.miaoyin.R;
import com.google.gson.reflect.TypeToken;
import com.koloce.kulibrary.utils.ButtonUtils;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.chat.ChatActivity;
import com.ixvador.qijianghelp.activity.common.UserDetailActivity;
import com.ixvador.qijianghelp.activity.live.LivePullActivity;
import com.ixvador.qijianghelp.adapter.comment.CommentPopup;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.net.BBCoinChargeBean;
import com.ixvador.qijianghelp.bean.net.SingleVideoNetBean;
import com.ixvador.qijianghelp.dialog.ChargeDialog;
import com.ixvador.qijianghelp.dialog.ChargeTypeDialog;
import com.ixvador.qijianghelp.dialog.GiftDialog;
import com.ixvador.qijianghelp.dialog.ShareDialog;
import com.ixvador.qijianghelp.listener.MyUMShareListener;
import com.ixvador.qijianghelp.listener.NetStringCallback;
import com.ixvador.qijianghelp.listener.OnDialogCallbackListener;
import com.ixvador.qijianghelp.utils.AppConfig;
import com.ixvador.qijianghelp.utils.CommonUtil;
import com.ixvador.qijianghelp.utils.DownloadUtil;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.ShareHelper;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.ixvador.qijianghelp.view.MarqueeTextView;
import com.ixvador.qijianghelp.view.tiktok.JzvdStdTikTok;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnDialogCallbackListener so the comment popup and the gift, charge and charge-type
 * dialogs can all be given this activity and answer through onCallback.
 */
public class VideoDetailActivity extends BaseActivity implements OnDialogCallbackListener {

    private static final String TAG = "VideoDetailActivity";
    private CircleImageView circleImageView;
    JzvdStdTikTok mVideoView;
    ImageView txFollow;

    /**
     * Comes from the launching intent; if it is null or empty the fetch is skipped, data stays
     * null and every click through viewClick is ignored.
     */
    private String videoId;

    QMUIRoundButton tagGoods, tagAd;
    TextView mLikeNumTv, mCommentTv, nickName, mVideoTitle;
    MarqueeTextView mMusicName;
    QMUIRadiusImageView avatar;
    ImageView lvIcon;

    /**
     * Set by VideoDetailActivity_ViewBinding, which also sends its clicks to viewClick; it is
     * shown only when the video record has a shop.
     */
    @BindView(R.id.shop)
    QMUIRoundLinearLayout shop;
    /**
     * Set in updateVideo by comparing the uploader's id with the logged-in user's id, and read
     * only there to hide the follow button.
     */
    private boolean isSelf = true;

    private CommentPopup commentDialog = null;

    @OnClick(R.id.imBack)
    public void clickBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        // Must be read before getVideoInfo, which returns early on an empty id.
        videoId = getIntent().getStringExtra("videoId");
        setStatusTxtWhite();
        // findView has to run before getVideoInfo, because updateVideo writes into these views.
        findView();
        initValues();
        getVideoInfo();
    }

    private void initValues() {
        // The lists exist empty from the start, so a charge dialog opened before the request
        // returns gets empty lists rather than null.
        mChargeList = new ArrayList<>();
        mPayList = new ArrayList<>();
        getChargeData();
    }


    /**
     * Refills the charge options and pay types in place: clearing and re-adding keeps the same
     * list objects that are later handed to ChargeDialog and ChargeTypeDialog.
     */
    private void getChargeData() {
        HttpUtil.getBBCoinList(new JsonCallback<ResponseBean<BBCoinChargeBean>>() {
            @Override
            protected void onResult(ResponseBean<BBCoinChargeBean> result) {
                // A reply with a null payload leaves the previous lists unchanged.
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
                ToastUtil.showToast(mActivity, "数据获取失败");
                super.onError(response);
            }
        });
    }

    /**
     * Null until the video fetch succeeds. viewClick checks it, and clickLike and clickFollow
     * change its like and follow values in place.
     */
    SingleVideoNetBean.DataBean data = null;

    private void updateVideo(SingleVideoNetBean.DataBean dataBean) {
        data = dataBean;
        // The title is passed to the player together with the video URL; looping makes the clip
        // restart when it ends.
        JZDataSource jzDataSource = new JZDataSource(dataBean.getVideo(), data.getTitle());
        jzDataSource.looping = true;
        mVideoView.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
        Glide.with(mActivity).load(data.getCover()).into(mVideoView.posterImageView);
        // The player is set up even without a video URL, but playback starts only when there is
        // one.
        if (!StringUtil.isEmpty(data.getVideo())) {
            mVideoView.startVideo();
        }
        txFollow.setVisibility(View.VISIBLE);
        //隐藏商品和广告标签
        tagGoods.setVisibility(View.GONE);
        tagAd.setVisibility(View.GONE);
        // Counts above 10000 are shown in units of ten thousand with a W: 15000 gives 1 +
        // 5000/10000 = 1.5, shown as "1.5W". 10000 itself stays "10000". getGive_up must parse as
        // an int.
        mLikeNumTv.setText(Integer.parseInt(data.getGive_up()) > 10000 ?
                (Integer.parseInt(data.getGive_up()) / 10000 + (double) (Integer.parseInt(data.getGive_up()) % 10000) / 10000) + "W" :
                data.getGive_up());
        // An empty music name falls back to "@nickname" followed by the original-sound label.
        mMusicName.setText("".equals(data.getMusic()) ? "@" + data.getNickname() + "创作的原声" : data.getMusic());
        nickName.setText("@" + data.getNickname());
        mCommentTv.setText(data.getComment_num());
        shop.setVisibility(data.getShop() != null ? View.VISIBLE : View.GONE);

        // getUser_id must not be null, since equals is called on it.
        isSelf = dataBean.getUser_id().equals(UserHelper.getUserId());
        if (isSelf) {
            txFollow.setVisibility(View.INVISIBLE);
        } else {
            // A follow value of 1 means the uploader is already followed, so the button is hidden.
            txFollow.setVisibility(dataBean.getFollow() == 1 ? View.INVISIBLE : View.VISIBLE);
        }
        // The like icon follows Me_give; clickLike repeats this call after each toggle.
        CommonUtil.triggerLike(data.getMe_give(), lvIcon, mActivity);
        mVideoTitle.setText(data.getTitle());
        CommonUtil.loadUserAvatar(mActivity, data.getAvatar(), avatar);
    }

    /**
     * Looks up every view except shop, which the binding class sets, then starts the music icon
     * spinning.
     */
    private void findView() {
        circleImageView = findViewById(R.id.mMusicIcon);
        mVideoView = findViewById(R.id.mVideoView);
        txFollow = findViewById(R.id.tx_follow);

        tagGoods = findViewById(R.id.tagGoods);
        tagAd = findViewById(R.id.tagAd);
        mLikeNumTv = findViewById(R.id.mLikeNumTv);
        mMusicName = findViewById(R.id.mMusicName);
        nickName = findViewById(R.id.nickName);
        mCommentTv = findViewById(R.id.mCommentTv);
        lvIcon = findViewById(R.id.lv_icon);
        mVideoTitle = findViewById(R.id.mVideoTitle);
        avatar = findViewById(R.id.avatar);

        // The icon turns once around its own centre every 4000 ms, at constant speed, and repeats
        // forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation
                .RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(4000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        circleImageView.startAnimation(rotateAnimation);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shared handler for the seven views that VideoDetailActivity_ViewBinding routes here.
     */
    @OnClick({R.id.shop, R.id.temp_avatar, R.id.mLikeLl, R.id.mChatLl,
            R.id.mInvitationLl, R.id.mShareLl, R.id.tx_follow})
    public void viewClick(View view) {
        // Each of these acts on the video, so nothing happens before it has loaded.
        if (data == null) return;
        switch (view.getId()) {
            case R.id.temp_avatar://头像
                clickUserAvatar();
                break;
            case R.id.mUserInfoLl:
                toNextActivity(LivePullActivity.class);
                break;
            case R.id.shop://商品详情
                toGoodsDetailActivity();
                break;
            case R.id.mLikeLl://点赞
                clickLike();
                break;
            case R.id.mChatLl://评论
                clickComment();
                break;
            case R.id.mInvitationLl://打赏
                showGiftDialog();
                break;
            case R.id.mShareLl://分享
                showShareDialog();
                break;
            case R.id.tx_follow://关注
                clickFollow();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the uploader's profile, passing the id under "userId".
     */
    private void clickUserAvatar() {
        Intent intent = new Intent(mActivity, UserDetailActivity.class);
        intent.putExtra("userId", data.getUser_id());
        startActivity(intent);
    }

    /**
     * Uses getShop_id, while the shop view's visibility depends on getShop, so the view can be
     * shown and still end in this toast when the id is empty.
     */
    private void toGoodsDetailActivity() {
        String shopId = data.getShop_id();
        if (StringUtil.isEmpty(shopId)) {
            toast("shop id is null!!!");
            return;
        }
        Intent intent = new Intent(mActivity, OutLinkActivity.class);
        intent.putExtra("type", 20);
        intent.putExtra("id", shopId);
        startActivity(intent);
    }


    /**
     * Only the user id is sent. On a success code the local value flips: 0 becomes 1 and the
     * button hides, while 1 becomes 0 and the button shows again.
     */
    private void clickFollow() {
        HttpUtil.followUser(data.getUser_id(), new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> result) {
                if (result.code == App.SUCCESS_CODE) {
                    boolean follow = data.getFollow() != 1;
                    txFollow.setVisibility(follow ? View.INVISIBLE : View.VISIBLE);
                    data.setFollow(follow ? 1 : 0);
                } else {
                    ToastUtil.showToast(mActivity, "操作失败请稍后重试!");
                }
            }
        });
    }

    /**
     * 打开评论窗口
     */
    private void clickComment() {
        //点击太快拦截
        if (ButtonUtils.isFastClick()) {
            LogUtils.e("onItemChildClick", "阻止快速点击");
            return;
        }
        showCommentDialog();
    }

    /**
     * 新评论
     */
    private void showCommentDialog() {
        // moveUpToKeyboard(false) keeps the popup in place when the keyboard opens. The user and
        // video ids must parse as ints, and the popup reports new comment counts back through
        // onCallback.
        new XPopup.Builder(mActivity)
                .moveUpToKeyboard(false)
                .asCustom(new CommentPopup(mActivity, Integer.parseInt(data.getUser_id()), Integer.parseInt(data.getId()), this))
                .show();
    }

    /**
     * 打开送礼物窗口
     */
    private GiftDialog giftDialog = null;

    private void showGiftDialog() {
        // Builds a new dialog on every opening; the field is kept so showReChargeTypeDialog can
        // close it.
        giftDialog = new GiftDialog(this, data.getUser_id(), this);
        giftDialog.show();
    }

    /**
     * 打开分享菜单
     */
    private ShareDialog shareDialog;

    private void showShareDialog() {
        // Created on first use and reused for later openings.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mActivity, "0");
        }
        shareDialog.setOnOkClickListener(new ShareDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog, Context context, View view, int pos) {
                // Positions not listed, such as 5, do nothing. Only positions 1 to 3 close the
                // dialog here, through shareVideo.
                switch (pos) {
                    case 0://发送给朋友
                        startConversation();
                        break;
                    case 1:
                        shareVideo(17);
                        break;
                    case 2:
                        shareVideo(18);
                        break;
                    case 3:
                        shareVideo(19);
                        break;
                    case 4://保存本地
                        saveVideo();
                        break;
                    case 6://收藏
                        collectVideo();
                        break;
                    default:
                        break;
                }
            }
        });
        shareDialog.show();
    }

    /**
     * 收藏视频
     */
    private void collectVideo() {
        // Network errors and non-success codes both show the same failure toast.
        HttpUtil.collectVideo(data.getId(), new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> result) {
                if (result.code == App.SUCCESS_CODE) {
                    ToastUtil.showToast(mActivity, "操作成功!");
                } else {
                    ToastUtil.showToast(mActivity, "操作失败!");
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                ToastUtil.showToast(mActivity, "操作失败!");
            }
        });
    }

    /**
     * 发送视频
     */
    private void startConversation() {
        // Opens a one-to-one chat with the uploader, using the uploader's user id as the
        // conversation id and the nickname as the chat title.
        if (data != null) {
            String userName = data.getNickname();
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(data.getUser_id());
            chatInfo.setChatName(userName);
            Intent intent = new Intent(mActivity, ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            startActivity(intent);
        }
    }

    /**
     * 分享视频
     */
    private void shareVideo(int type) {
        // The dialog is closed even when there is no video to share.
        if (data != null) {
            ShareHelper.shareVideo(mActivity, type, data, new MyUMShareListener(VideoDetailActivity.this));
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * 点赞
     */
    private void clickLike() {
        // Toggles the like on screen before the server replies. Me_give 0 adds one; Me_give 1
        // subtracts one but not below zero, so "0" stays "0".
        String count = null;
        if (data.getMe_give() == 0) {
            int likes = Integer.parseInt(data.getGive_up()) + 1;
            data.setMe_give(1);
            count = String.valueOf(likes);
        } else {
            int likes = Integer.parseInt(data.getGive_up()) - 1;
            if (likes < 0) likes = 0;
            data.setMe_give(0);
            count = String.valueOf(likes);
        }
        data.setGive_up(count);
        mLikeNumTv.setText(count);
        CommonUtil.triggerLike(data.getMe_give(), lvIcon, mActivity);
        // The request carries only the video id, and the local change stays whatever the server
        // answers.
        likeVideo();
    }

    private void likeVideo() {
        HttpUtil.likeVideo(Integer.parseInt(data.getId()), new JsonCallback<ResponseBean>() {
            @Override
            protected void onResult(ResponseBean result) {
                if (result.code == App.SUCCESS_CODE) {
                    LogUtils.e(TAG, "onResult: 操作成功");
                }
            }
        });
    }

    /**
     * 保存视频到本地
     */
    private void saveVideo() {
        showLoading();
        DownloadUtil downloadUtil = new DownloadUtil();
        // Both kinds of slash in the title become underscores so the name stays a single file
        // name; for example, id 7 with title "a/b" gives "7a_b.mp4".
        String fileName = (data.getId() + data.getTitle() + ".mp4")
                .replace('/', '_')
                .replace('\\', '_');
        String url = data.getVideo();
        // The loading indicator is cleared in onError, and in onSuccess only when the file path is
        // non-empty.
        downloadUtil.download(url, AppConfig.VIDEO_PATH, fileName, url, new DownloadUtil.Callback() {
            @Override
            public void onSuccess(File file) {
                if (!StringUtil.isEmpty(file.getAbsolutePath())) {
                    dissmissLoading();
                    LogUtils.e(TAG, "onSuccess: " + file.getAbsolutePath());
                }
            }

            @Override
            public void onProgress(int progress) {
                LogUtils.e(TAG, "onProgress: " + progress);
            }

            @Override
            public void onError(Throwable e) {
                dissmissLoading();
                toast("保存视频失败");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes and pauses playback together with the activity.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    private void getVideoInfo() {
        // Without an id there is no request and no loading indicator.
        if (StringUtil.isEmpty(videoId)) return;
        showLoading();
        HttpUtil.getSingleVideoInfo(videoId, new NetStringCallback<SingleVideoNetBean>() {
            @Override
            public void onError(Response<String> response) {
                toast("加载视频失败");
                dissmissLoading();
                LogUtils.e(TAG, "onError: " + response.getException());
                super.onError(response);
            }

            @Override
            public void onResult(SingleVideoNetBean result) {
                // A reply without data leaves the screen empty but still clears the loading
                // indicator.
                if (result.getData() != null) {
                    updateVideo(result.getData());
                }
                dissmissLoading();
            }

            @Override
            public Type getType() {
                // The anonymous TypeToken subclass keeps the full generic type so Gson can parse
                // the response string.
                return new TypeToken<SingleVideoNetBean>() {
                }.getType();
            }
        });
    }


    private ChargeDialog chargeDialog = null;

    /**
     * 打开充值窗口
     */
    private ChargeTypeDialog chargeTypeDialog = null;

    /**
     * Builds a new dialog on every opening with the current lists, which may still be empty if
     * getChargeData has not returned.
     */
    private void showChargeDialog() {
        chargeDialog = new ChargeDialog(mActivity, mChargeList, mPayList, this);
        chargeDialog.show();
    }

    /**
     * paytype
     */
    private List<BBCoinChargeBean.ChargeBean> mChargeList;
    private List<BBCoinChargeBean.PayTypeBean> mPayList;

    /**
     * Closes the gift dialog first so the two don't stack. The pay-type dialog is built once with
     * the pay list; later calls only change its selected value id.
     */
    private void showReChargeTypeDialog(String value) {
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        if (chargeTypeDialog == null) {
            chargeTypeDialog = new ChargeTypeDialog(mActivity, mPayList, value, this);
        }
        chargeTypeDialog.setValueId(value);
        chargeTypeDialog.show();
    }


    @Override
    public void onCallback(Intent data, int type) {
        switch (type) {
            case 4097://打开充值窗口
                showChargeDialog();
                break;
            case 4098://选择充值类型
                if (data != null) {
                    String valueId = data.getStringExtra("valueId");
                    if (StringUtil.isEmpty(valueId)) return;
                    showReChargeTypeDialog(valueId);
                }
                break;
            case 4099://更新余额
                UserHelper.updateMoney();
                break;
            case 4102://评论回调
                if (data != null) {
                    String commentNum = data.getStringExtra("commentNum");
                    if (!StringUtils.isEmpty(commentNum)) {
                        mCommentTv.setText(commentNum);
                    }
                }
                break;
            case 4103://打赏回调
                UserHelper.updateMoney();
                ToastUtil.showToast(mActivity, "打赏成功");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the Jzvd players before the activity is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * The given context only builds the intent; ActivityUtils performs the launch.
     */
    public static void invoke(Context context, String videoId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        ActivityUtils.startActivity(intent);
    }
}
