/*
 * Shows the signed-in user's profile page. The header is filled from a UserMsgPresenter callback,
 * a three-page ViewPager holds the user's videos, follows and likes, and a set of entries mostly
 * open OutLinkActivity with an integer type. initView builds the presenter and the pages.
 * onResume, the video page's refresh callback and a flagged return from EditProfileActivity each
 * ask the presenter again, and it answers through getUserMsg. Tab taps and page swipes both end in
 * selectTab, which keeps the pager position and the tab highlight in step, and a QR scan result
 * comes back through onActivityResult and is passed on as a link.
 */
package com.ixvador.qijianghelp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.example.miaoyin.R;
import com.koloce.kulibrary.adapter.KFragmentAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.ixvador.qijianghelp.activity.mine.chang.EditProfileActivity;
import com.ixvador.qijianghelp.activity.mine.chang.presenter.IUserMsgView;
import com.ixvador.qijianghelp.activity.mine.chang.presenter.UserMsgPresenter;
import com.ixvador.qijianghelp.activity.mine.setting.SettingActivity;
import com.ixvador.qijianghelp.activity.mine.validate.ValidateInfoActivity;
import com.ixvador.qijianghelp.base.BaseFragment;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.event.EventMessage;
import com.ixvador.qijianghelp.outlink.OutLinkActivity;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.ixvador.qijianghelp.view.DrawableTextView;
import com.ixvador.qijianghelp.view.ViewPagerForScrollView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to its own pager so swipes restyle the tabs, and acts as the presenter's view so it gets
 * loading state and profile data back.
 */
public class MineFragment extends BaseFragment implements ViewPager.OnPageChangeListener, IUserMsgView {
    @BindView(R.id.mWorksTabTv)
    TextView mWorksTabTv;
    @BindView(R.id.mCollectTabTv)
    TextView mCollectTabTv;
    @BindView(R.id.mLoveTabTv)
    TextView mLoveTabTv;
    @BindView(R.id.mViewPager)
    ViewPagerForScrollView mViewPager;
    @BindView(R.id.mUserInfoLl)
    LinearLayout mUserInfoLl;
    @BindView(R.id.mIvHeader)
    ImageView mIvHeader;
    @BindView(R.id.mTvFollow)
    TextView mTvFollow;
    @BindView(R.id.mTvFans)
    TextView mTvFans;
    @BindView(R.id.mTvShop)
    TextView mTvShop;
    @BindView(R.id.mTvGiveUp)
    TextView mTvGiveUp;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvAge)
    TextView mTvAge;
    @BindView(R.id.mTvCity)
    TextView mTvCity;
    @BindView(R.id.mQrCodeLl)
    LinearLayout mQrCodeLl;
    @BindView(R.id.mSettingIv)
    ImageView mSettingIv;
    @BindView(R.id.mFeedBackLl)
    LinearLayout mFeedBackLl;
    @BindView(R.id.mContactUsLl)
    LinearLayout mContactUsLl;
    @BindView(R.id.mAboutPlatformLl)
    LinearLayout mAboutPlatformLl;
    @BindView(R.id.icSex)
    ImageView icSex;
    @BindView(R.id.shopIcon)
    DrawableTextView shopIcon;
    @BindView(R.id.user_id)
    TextView user_id;

    /**
     * Filled by initFragments in the order videos, follows, likes, so each index matches the tab
     * position used by selectTab and resetHeight.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Read from UserHelper when the pages are built and handed to each child page.
     */
    private String mUserId = null;

    /**
     * Every profile fetch in this class goes through this field, so it must be set in initView
     * before onResume or any page callback uses it.
     */
    private UserMsgPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View mView) {
        // Created before initFragments because the video page's refresh callback calls into the
        // presenter.
        mPresenter = new UserMsgPresenter(getActivity(), this);
        initFragments();
        // Uses the child fragment manager because the pages live inside this fragment.
        KFragmentAdapter myAdapter = new KFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setCurrentItem(0, false);
        // The greatest distance between any two of the three pages is 2, so a limit of 3 keeps
        // every page alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(myAdapter);
        // Sizes the pager for the first page; onPageSelected repeats this for each newly shown
        // page.
        mViewPager.resetHeight(0);

        // Shows the shop entry if either check passes. For example, canAddGoods false with
        // ordermoney 0 still shows it.
        shopIcon.setVisibility(UserHelper.canAddGoods() || UserHelper.ordermoney() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {

    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mUserId = UserHelper.getUserId();
        // Each page gets the pager itself and the user id; only the video page also gets the
        // "mineType" tag.
        MyVideoFragment myVideoFragment = new MyVideoFragment(mViewPager, mUserId, "mineType");
        MyFollowFragment myFollowFragment = new MyFollowFragment(mViewPager, mUserId);
        MyLoveFragment myLoveFragment = new MyLoveFragment(mViewPager, mUserId);
        mFragments.add(myVideoFragment);
        mFragments.add(myFollowFragment);
        mFragments.add(myLoveFragment);

        // When the video page reports a change, the whole profile is fetched again, so the counts
        // in the header and tab labels update together.
        myVideoFragment.setRefreshVideoNum(new MyVideoFragment.RefreshVideoNum() {
            @Override
            public void videoNum() {
                mPresenter.getUserMsg();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts an empty EventMessage each time this page resumes, so subscribers hear about every
        // return to it.
        EventBus.getDefault().post(new EventMessage());
        // Refetches on every resume so the header shows changes made on other screens.
        mPresenter.getUserMsg();
    }

    @OnClick({R.id.my_coupon,R.id.my_collect,R.id.my_order,R.id.mSettingIv, R.id.mQrCodeLl, R.id.mFeedBackLl, R.id.mContactUsLl
            , R.id.mAboutPlatformLl, R.id.mUserInfoLl, R.id.mWorksTabTv, R.id.mCollectTabTv, R.id.mLoveTabTv, R.id.mLLPay, R.id.mLLSend,
            R.id.mLLReceived, R.id.mLLComment, R.id.mLLService, R.id.mLLGiveUp, R.id.mLLFans, R.id.mLLFollow, R.id.mLLShop, R.id.mShoppingCart, R.id.shopIcon,
            R.id.lastest_scan,R.id.business_allience,R.id.action_wallet,R.id.id_validate,R.id.llRelease,R.id.llService})
    public void onViewClicked(View view) {
        // Every id bound in the annotation above has a case here, so any new id must be added in
        // both places. Most cases differ only in the type number sent to startOutLinkActivity.
        switch (view.getId()) {
            case R.id.mSettingIv:
                toNextActivity(SettingActivity.class);
                break;
            case R.id.mQrCodeLl:
                // Request code 666 is the one onActivityResult checks to read the scanned content.
                startActivityForResult(new Intent(mActivity,CaptureActivity.class),666);
                break;
            case R.id.mShoppingCart:
                startOutLinkActivity(31);
                break;

            case R.id.mAboutPlatformLl:
                startOutLinkActivity(13);
                break;
            case R.id.mUserInfoLl:
                // 0x3001 is matched in onActivityResult, which refetches only when the editor
                // returns needFresh set to true.
                startActivityForResult(new Intent(mActivity, EditProfileActivity.class),0x3001);
                break;
            case R.id.mWorksTabTv:
                // setCurrentItem also fires onPageSelected, which resizes the pager and applies
                // the same tab styles again.
                selectTab(0);
                break;
            case R.id.mCollectTabTv:
                selectTab(1);
                break;
            case R.id.mLoveTabTv:
                selectTab(2);
                break;
            case R.id.mLLPay:
                startOutLinkActivity(6);
                break;
            case R.id.mLLSend:
                startOutLinkActivity(7);
                break;
            case R.id.mLLReceived:
                startOutLinkActivity(8);
                break;
            case R.id.mLLComment:
                startOutLinkActivity(9);
                break;
            case R.id.mLLService:
                startOutLinkActivity(10);
                break;
            case R.id.mLLGiveUp:
                startOutLinkActivity(16);
                break;
            case R.id.mLLFans:
                startOutLinkActivity(17);
                break;
            case R.id.mLLFollow:
                startOutLinkActivity(19);
                break;
            case R.id.mLLShop:
                startOutLinkActivity(26);
                break;
            case R.id.mFeedBackLl:
                startOutLinkActivity(15);
                break;
            case R.id.mContactUsLl:
                startOutLinkActivity(14);
                break;
            case R.id.shopIcon:
                // Unlike startOutLinkActivity, this also sends a userId extra, set to an empty
                // string, with type 23.
                Intent shopIntent = new Intent(mActivity, OutLinkActivity.class);
                shopIntent.putExtra("type", 23);
                shopIntent.putExtra("userId", "");
                startActivity(shopIntent);
                break;
            case R.id.my_coupon:
                startOutLinkActivity(1);
                break;
            case R.id.my_collect:
                startOutLinkActivity(3);
                break;
            case R.id.my_order:
                startOutLinkActivity(5);
                break;
            case R.id.lastest_scan:
                startOutLinkActivity(4);
                break;
            case R.id.business_allience:
                startOutLinkActivity(2);
                break;
            case R.id.action_wallet:
                startOutLinkActivity(12);
                break;
            case R.id.id_validate:
                toNextActivity(ValidateInfoActivity.class);
                break;
            case R.id.llRelease:
                startOutLinkActivity(32);
                break;
            case R.id.llService:
                startOutLinkActivity(33);
                break;
        }
    }

    private void showTips(String msg) {
        // The dialog's one action only dismisses it.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("提示")
                .setMessage(msg)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUIDialog).show();
    }

    /**
     * The type selects which page OutLinkActivity opens. No userId extra is sent here,
     * unlike the shopIcon case.
     */
    public void startOutLinkActivity(int type) {
        Intent intent = new Intent(getActivity(), OutLinkActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void selectTab(int position) {
        // No animation, so the page switch matches the instant restyling below.
        mViewPager.setCurrentItem(position, false);

        // Exactly the tab at position gets white text and the attention background; the others get
        // dark text and the plain background. For example, position 1 highlights only
        // mCollectTabTv. A position outside 0 to 2 highlights none.
        mWorksTabTv.setTextColor(position == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#292722"));
        mWorksTabTv.setBackgroundResource(position == 0 ? R.drawable.shape_button_attention_20 : R.drawable.shape_button_w_20);
        mCollectTabTv.setTextColor(position == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#292722"));
        mCollectTabTv.setBackgroundResource(position == 1 ? R.drawable.shape_button_attention_20 : R.drawable.shape_button_w_20);
        mLoveTabTv.setTextColor(position == 2 ? Color.parseColor("#FFFFFF") : Color.parseColor("#292722"));
        mLoveTabTv.setBackgroundResource(position == 2 ? R.drawable.shape_button_attention_20 : R.drawable.shape_button_w_20);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resizes before restyling so the pager fits the page just shown.
        mViewPager.resetHeight(position);
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void getUserMsg(UserMsgBean info) {
        // A null result leaves whatever the header showed before.
        if(info!=null){
            //设置头像
            Glide.with(this)
                    .load(info.getAvatar())
                    .placeholder(R.mipmap.icon_edit_profile)
                    .into(mIvHeader);

            //设置ID和昵称
            user_id.setText("ID:" + info.getId());
            mTvName.setText(info.getNickname());
            // This age text is replaced with "保密" below when the gender is neither "0" nor "1".
            mTvAge.setText(String.format("%d岁", info.getAge()));
            // Province, city and area are joined with no separator.
            mTvCity.setText(info.getProvince() + info.getCity() + info.getArea());
            mTvGiveUp.setText(String.valueOf(info.getHand_up()));
            mTvFollow.setText(String.valueOf(info.getFollow_user()));
            mTvShop.setText(String.valueOf(info.getCollect_num()));
            mTvFans.setText(String.valueOf(info.getFans()));
            mWorksTabTv.setText(String.format("作品 %d", info.getVideo_num()));
            mCollectTabTv.setText(String.format("收藏 %d", info.getFollow_video()));
            mLoveTabTv.setText(String.format("喜欢 %d", info.getGive_up()));

            // Gender is compared as a string. Any other value, including null, hides the icon and
            // hides the age.
            if ("0".equals(info.getGender())) {
                //表示是女的
                icSex.setVisibility(View.VISIBLE);
                icSex.setImageResource(R.mipmap.icon_mine_girl);
            } else if ("1".equals(info.getGender())) {
                //男
                icSex.setVisibility(View.VISIBLE);
                icSex.setImageResource(R.mipmap.icon_mine_boy);
            }else{
                icSex.setVisibility(View.GONE);
                mTvAge.setText("保密");
            }

        }
    }

    @Override
    public void onHttpStart() {
        // Paired with onHttpFinish, so each fetch shows the loading indicator and then dismisses
        // it.
        showLoading(getActivity());
    }

    @Override
    public void onHttpSuccess(Object info) {

    }

    @Override
    public void onHttpFinish() {
        dissmissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the profile editor the result code is not checked; only a returned intent with
        // needFresh true causes a refetch.
        if (requestCode == 0x3001) {
            if (data != null && data.getBooleanExtra("needFresh", false)) {
                mPresenter.getUserMsg();
            }
        }
        // Passes the result on to the base class before the scan result is handled.
        super.onActivityResult(requestCode, resultCode, data);
        // A scan is used only when it finished with RESULT_OK and returned an intent.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // getStringExtra gives null if the scanner set no "codedContent", and that null is
                // still forwarded as the link.
                String resurt = data.getStringExtra("codedContent");
                LogUtils.d("tester",">>>"+resurt);
                Intent intent = new Intent(getActivity(), OutLinkActivity.class);
                // Type 27 with a "link" extra asks OutLinkActivity to open the scanned content.
                intent.putExtra("type", 27);
                intent.putExtra("link",resurt);
                startActivity(intent);
            }
        }
    }
}
