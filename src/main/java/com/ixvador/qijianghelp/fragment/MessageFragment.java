/*
 * Message tab screen. Each time it resumes, it asks the server for fan, like and comment counts
 * and shows them as badges. It also rebuilds the chat conversation list, with a long-press popup
 * for pinning or deleting a conversation. Tapping a conversation opens ChatActivity with a
 * ChatInfo built from it. Tapping a count label or one of the system rows opens OutLinkActivity
 * with a type code. The popup actions live in mConversationPopActions, which initPopMenuAction
 * refills and showItemPopMenu reads and relabels in place.
 */
package com.ixvador.qijianghelp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.chat.ChatActivity;
import com.ixvador.qijianghelp.base.BaseFragment;
import com.ixvador.qijianghelp.bean.PromptBean;
import com.ixvador.qijianghelp.outlink.OutLinkActivity;
import com.ixvador.qijianghelp.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {
    /**
     * These views are filled by MessageFragment_ViewBinding; tvFans, tvLike and tvReply also route
     * their clicks to clickView.
     */
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.titleBar)
    TextView titleBar;
    @BindView(R.id.tvFansNumber)
    QMUIRoundButton tvFansNumber;
    @BindView(R.id.tvLikeNumber)
    QMUIRoundButton tvLikeNumber;
    @BindView(R.id.tvReplyNumber)
    QMUIRoundButton tvReplyNumber;

    /**
     * Looked up again on every onResume rather than in initView.
     */
    private ConversationLayout conversationList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View mView) {
        // Copies only the current width and height into new LinearLayout params, then pushes the
        // title bar down by the status bar height; for a status bar of 72 px, the top margin
        // becomes 72.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(titleBar.getLayoutParams());
        lp.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        titleBar.setLayoutParams(lp);
    }

    private void getPrompt() {

        // Runs asynchronously; the badges are updated only when the response arrives, and any
        // non-success code shows the server's msg as a toast instead.
        HttpUtil.prompt(new JsonCallback<ResponseBean<PromptBean>>() {
            @Override
            protected void onResult(ResponseBean<PromptBean> result) {
                if (result.code == App.SUCCESS_CODE) {
                    PromptBean data = result.data;
                    // A badge is hidden when its count is empty or exactly "0" and otherwise shows
                    // the raw string; for example, "12" shows 12, while "" and "0" hide it. The
                    // same rule is repeated for likes and comments.
                    if (TextUtils.isEmpty(data.getFans()) || "0".equals(data.getFans())) {
                        tvFansNumber.setVisibility(View.GONE);
                    } else {
                        tvFansNumber.setVisibility(View.VISIBLE);
                        tvFansNumber.setText(data.getFans());
                    }

                    if (TextUtils.isEmpty(data.getGive_num()) || "0".equals(data.getGive_num())) {
                        tvLikeNumber.setVisibility(View.GONE);
                    } else {
                        tvLikeNumber.setVisibility(View.VISIBLE);
                        tvLikeNumber.setText(data.getGive_num());
                    }

                    if (TextUtils.isEmpty(data.getComment_num()) || "0".equals(data.getComment_num())) {
                        tvReplyNumber.setVisibility(View.GONE);
                    } else {
                        tvReplyNumber.setVisibility(View.VISIBLE);
                        tvReplyNumber.setText(data.getComment_num());
                    }
                } else {
                    ToastUtils.showShort(result.msg);
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Refreshes the counts and reinitialises the conversation layout on every resume, so badges
     * and the list reflect changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        getPrompt();

        conversationList = mView.findViewById(R.id.conversation_layout);
        conversationList.initDefault();
        conversationList.getConversationList().setItemAvatarRadius(80);
        conversationList.getTitleBar().setVisibility(View.GONE);
        // Must run before the long-click listener can fire, since showItemPopMenu returns without
        // showing anything while the action list is empty.
        initPopMenuAction();
        conversationList.getConversationList().setOnItemClickListener((view, position, conversationInfo) -> {
            // 开始聊天
            startChatActivity(conversationInfo);
        });

        // The popup is anchored using the whole conversation layout passed as the view, not the
        // pressed item.
        conversationList.getConversationList().setOnItemLongClickListener((view, position, conversationInfo) -> startPopShow(conversationList, position, conversationInfo));
    }

    /**
     * Builds two actions, pin and delete, each forwarding the long-pressed position and
     * ConversationInfo to the conversation layout.
     */
    private void initPopMenuAction() {
        // 会话界面长按
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener((position, data) -> conversationList.setConversationTop(position, (ConversationInfo) data));
        conversationPopActions.add(action);
        action = new PopMenuAction();
        action.setActionClickListener((position, data) -> conversationList.deleteConversation(position, (ConversationInfo) data));
        action.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(action);
        // Clearing before adding keeps the list at exactly two entries even though onResume calls
        // this again on every resume.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    /**
     * Shared between initPopMenuAction, which replaces its contents, and showItemPopMenu, which
     * renames the pin entry in place, so a label change persists until the next refill.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    /**
     * Holds the most recently shown popup; both the item click and the delayed timeout dismiss
     * whatever it refers to when they run.
     */
    private PopupWindow mConversationPopWindow;

    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        // Places the menu at the view's left edge and vertical middle; a layout at y = 200 with
        // height 1000 gives y = 200 + 500 = 700.
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    private void showItemPopMenu(int index, ConversationInfo conversationInfo, float locationX, float locationY) {
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        ListView mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        // The list row position selects the action, while index is the conversation's position
        // captured from the long press; the popup is dismissed even if the action has no listener.
        mConversationPopList.setOnItemClickListener((parent, view, position, id) -> {
            PopMenuAction action = mConversationPopActions.get(position);
            if (action.getActionClickListener() != null) {
                action.getActionClickListener().onActionClick(index, conversationInfo);
            }
            mConversationPopWindow.dismiss();
        });
        // Relabels the pin entry to match the conversation's state by comparing its name to the
        // string resources. A pinned conversation turns chat_top into quit_chat_top. An unpinned
        // one turns it back, which is needed because the renamed entry stays in the shared list.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        PopDialogAdapter mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // Each long press inflates a fresh layout and adapter and replaces the stored popup.
        mConversationPopWindow = PopWindowUtil.popupWindow(itemPop, mView, (int) locationX, (int) locationY);
        // Auto-dismisses after 10 seconds; the lambda reads the field when it runs, so it closes
        // whichever popup was shown last.
        mView.postDelayed(() -> mConversationPopWindow.dismiss(), 10000);
    }


    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats and all others as one-to-one chats; the id and
        // title carry over unchanged.
        chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        // Starts from the application context instead of the fragment, which is why
        // FLAG_ACTIVITY_NEW_TASK is added below.
        Intent intent = new Intent(App.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    @OnClick({R.id.mSystemFeedBack, R.id.mSystemMsgRl,R.id.mZhuShouRl, R.id.tvFans, R.id.tvLike, R.id.tvReply})
    void clickView(View view) {
        // Each clicked view sets a numeric type for OutLinkActivity, and the three count labels
        // also pass a read value naming their count.
        Intent intent = new Intent(mActivity, OutLinkActivity.class);
        switch (view.getId()) {
            case R.id.mZhuShouRl://小小秘书
                intent.putExtra("type", 21);
                break;
            case R.id.mSystemMsgRl:// 系统通知
                intent.putExtra("type", 22);
                break;
            case R.id.mSystemFeedBack://系统反馈
                intent.putExtra("type", 30);
                break;
            case R.id.tvLike:
                intent.putExtra("type", 16);
                intent.putExtra("read", "give");
                break;
            case R.id.tvFans:
                intent.putExtra("type", 17);
                intent.putExtra("read", "fans");
                break;
            case R.id.tvReply:
                intent.putExtra("type", 24);
                intent.putExtra("read", "comment");
                break;
        }
        // An id not listed in the switch still starts OutLinkActivity, just without a type extra.
        startActivity(intent);
    }

}
