/*
 * Hosts the three-page live section in a ViewPager with a tab row, plus a search icon and a button
 * that opens a voice room for the signed-in user. Tab taps and swipes both go through selectTab,
 * which moves the pager and restyles the three tabs. The layout reuses the home screen's tab ids
 * but binds them to differently named fields. The mRecommend views are the attention tab, the mHot
 * views the recommend tab and the mNearby views the nearby tab. No location or event-bus work is
 * done here.
 */
package com.ixvador.qijianghelp.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.koloce.kulibrary.adapter.KFragmentAdapter;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.SearchActivity;
import com.ixvador.qijianghelp.base.BaseFragment;
import com.ixvador.qijianghelp.fragment.live.LiveAttentionFragment;
import com.ixvador.qijianghelp.fragment.live.NearbyFragment;
import com.ixvador.qijianghelp.fragment.live.RecommndFragment;
import com.ixvador.qijianghelp.trtcvoiceroom.ui.room.VoiceRoomAnchorActivity;

import java.util.ArrayList;

public class LiveFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private static final String TAG = "LiveFragment";

    @BindView(R.id.mRecommendTv)
    TextView attention_tv;
    @BindView(R.id.mRecommendLine)
    View attention_v;
    @BindView(R.id.mRecommendRl)
    RelativeLayout attention_rl;

    @BindView(R.id.mHotTv)
    TextView recommend_tv;
    @BindView(R.id.mHotLine)
    View recommend_v;
    @BindView(R.id.mHotRl)
    RelativeLayout recommend_rl;

    @BindView(R.id.mNearbyTv)
    TextView nearby_tv;
    @BindView(R.id.mNearbyLine)
    View nearby_v;
    @BindView(R.id.mNearbyRl)
    RelativeLayout nearby_rl;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.start_img)
    ImageView startImg;


    private ArrayList<Fragment> mFragments;
    LiveAttentionFragment attentionFragment;
    NearbyFragment nearbyFragment;
    RecommndFragment recommndFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView(View mView) {
        initFragments();
        KFragmentAdapter myAdapter = new KFragmentAdapter(getChildFragmentManager(), mFragments);
        // A limit of 3 keeps all three pages alive across tab switches.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(myAdapter);
        mViewPager.setCurrentItem(0, false);
        mViewPager.addOnPageChangeListener(this);
        // The pager starts on page 0 and selectTab moves it to page 1, so the section opens on the
        // recommend page. Because the current and target pages differ, the call would go ahead
        // even with isChange set to false.
        selectTab(1, true);
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        attentionFragment = new LiveAttentionFragment();
        nearbyFragment = new NearbyFragment();
        recommndFragment = new RecommndFragment();
        // Insertion order fixes the page indices: 0 attention, 1 recommend, 2 nearby. These match
        // the tab rows bound to mRecommendRl, mHotRl and mNearbyRl.
        mFragments.add(attentionFragment);
        mFragments.add(recommndFragment);
        mFragments.add(nearbyFragment);
    }

    @Override
    protected void initListener() {
        //搜索
        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(SearchActivity.class);
            }
        });

        startImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every argument except the last two comes from App's user model, read fresh on
                // each tap. The room title is the user's name followed by a fixed suffix, and the
                // avatar fills two arguments.
                VoiceRoomAnchorActivity.createRoom(
                        getContext(),
                        App.getInstance().getUsermodel().getName() + "的房间",
                        App.getInstance().getUsermodel().getId(),
                        App.getInstance().getUsermodel().getName(),
                        App.getInstance().getUsermodel().getAvatar(),
                        App.getInstance().getUsermodel().getAvatar(),
                        2,
                        false);
            }
        });
    }

    @OnClick({R.id.mRecommendRl, R.id.mHotRl, R.id.mNearbyRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRecommendRl:
                selectTab(0, false);
                break;
            case R.id.mHotRl:
                selectTab(1, false);
                break;
            case R.id.mNearbyRl:
                selectTab(2, false);
                break;
        }
    }

    /**
     * Static and separate from HomeFragment.homeIndex. It records the last tab requested here and
     * is set before the early-return check.
     */
    public static int homeIndex = 0;

    private void selectTab(int index, boolean isChange) {
        int currentIndex = mViewPager.getCurrentItem();
        homeIndex = index;
        // A repeat tap on the tab already shown returns early. initView and onPageSelected pass
        // true so the tabs are restyled regardless.
        if (currentIndex == index && !isChange) {
            return;
        }
        // Changing the page fires onPageSelected, which re-enters here with isChange true and
        // repeats the same styling.
        mViewPager.setCurrentItem(index, false);
        attention_tv.setTextColor(Color.parseColor("#000000"));
        // The chosen tab gets 18sp bold black text and a visible underline; the others get 14sp
        // normal text with an invisible underline. For example, index 1 styles only recommend_tv
        // and recommend_v as chosen.
        attention_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 0 ? 18 : 14);
        attention_tv.setTypeface(Typeface.defaultFromStyle(index == 0 ? Typeface.BOLD : Typeface.NORMAL));
        attention_v.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);

        recommend_tv.setTextColor(Color.parseColor("#000000"));
        recommend_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 1 ? 18 : 14);
        recommend_tv.setTypeface(Typeface.defaultFromStyle(index == 1 ? Typeface.BOLD : Typeface.NORMAL));
        recommend_v.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);

        nearby_tv.setTextColor(Color.parseColor("#000000"));
        nearby_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 2 ? 18 : 14);
        nearby_tv.setTypeface(Typeface.defaultFromStyle(index == 2 ? Typeface.BOLD : Typeface.NORMAL));
        nearby_v.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes restyle the tabs through here, with isChange true because the pager's current
        // item already equals position.
        selectTab(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }





}
