/*
 * Tests the mine tab, the full profile page and the fans and follows screen against the test
 * server from AppTestBase. Each test signs in, or skips signing in for the logged-out case, and
 * starts a screen. It waits for the network-filled header or stats, then clicks entries and checks
 * the next started intent. Some intents are results from started-for-result screens, which are fed
 * back through Robolectric's ShadowActivity. Expected counts come either from fixed numbers or
 * from server.fans for the same account.
 */
package com.ixvador.qijianghelp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.activity.message.FanActivity;
import com.ixvador.qijianghelp.activity.mine.FeedbackActivity;
import com.ixvador.qijianghelp.activity.mine.MineInviteActivity;
import com.ixvador.qijianghelp.activity.mine.MineRealNameActivity;
import com.ixvador.qijianghelp.activity.mine.MineUserInfoActivity;
import com.ixvador.qijianghelp.activity.mine.PropShopActivity;
import com.ixvador.qijianghelp.activity.mine.chang.EditProfileActivity;
import com.ixvador.qijianghelp.activity.mine.minewallet.MineWalletActivity;
import com.ixvador.qijianghelp.activity.mine.setting.SettingActivity;
import com.ixvador.qijianghelp.activity.mine.validate.ValidateInfoActivity;
import com.ixvador.qijianghelp.fragment.fan.AttentionUserFragment;
import com.ixvador.qijianghelp.fragment.fan.FanFragment;
import com.ixvador.qijianghelp.outlink.OutLinkActivity;
import com.ixvador.qijianghelp.view.ViewPagerForScrollView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the full profile page. */
public class MineTabTest extends AppTestBase {

    /**
     * Reads the text of a TextView by id; the cast fails if the id is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabFillsTheHeaderAndOpensItsEntries() throws Exception {
        signIn("13900000001");
        String id = String.valueOf(server.account("13900000001").id());
        MainActivity main = start(MainActivity.class);
        selectTab(main, "我的");
        // The header is filled after a network reply, so the test waits for "ID：" plus the account
        // id before checking the other fields.
        waitFor("header", () -> ("ID：" + id).equals(text(main, R.id.user_id)));
        assertEquals("山城小鱼", text(main, R.id.mTvName));
        assertEquals("1", text(main, R.id.attention_num));
        assertEquals(String.valueOf(server.fans("13900000001")), text(main, R.id.fans_num));

        // Entries and screens are paired by index. Follows and fans both open FanActivity, told
        // apart by currentItem: 1 for mine_attentionll and 0, or no extra, for every other entry.
        int[] entries = {R.id.propshopll, R.id.readlNamell, R.id.mine_set_up_ll, R.id.mine_yijianfankuill, R.id.mine_walletll,
                R.id.mine_attentionll, R.id.mine_fansll, R.id.mine_invite_ll, R.id.mIvHeader, R.id.editInfo_tv};
        Class<?>[] screens = {PropShopActivity.class, MineRealNameActivity.class, SettingActivity.class, FeedbackActivity.class,
                MineWalletActivity.class, FanActivity.class, FanActivity.class, MineInviteActivity.class,
                MineUserInfoActivity.class, EditProfileActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(entries[i] == R.id.mine_attentionll ? 1 : 0, next.getIntExtra("currentItem", 0));
        }
        // Detaches and reattaches MineFragment with commitNow, so its view is torn down and
        // rebuilt at once. The test fails if that throws.
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment mine = page(fragments.getFragments(), com.ixvador.qijianghelp.fragment.mine.MineFragment.class);
        fragments.beginTransaction().detach(mine).commitNow();
        fragments.beginTransaction().attach(mine).commitNow();
    }

    @Test
    public void mineTabToastsAnotherCode() throws Exception {
        selectTab(start(MainActivity.class), "我的");
        waitForToast("请先登录");
    }

    @Test
    public void profilePageShowsStatsAndTheTabsLists() throws Exception {
        signIn("13900000001");
        MineUserInfoActivity page = start(MineUserInfoActivity.class);
        // Each tab label joins a name and a count with a space, e.g. 作品 2 for two works.
        waitFor("stats", () -> "作品 2".equals(text(page, R.id.mWorksTabTv)));
        assertEquals("收藏 1", text(page, R.id.mCollectTabTv));
        assertEquals("喜欢 1", text(page, R.id.mLoveTabTv));
        assertEquals("2", text(page, R.id.mTvGiveUp));
        assertEquals(String.valueOf(server.fans("13900000001")), text(page, R.id.mTvFans));
        assertEquals(View.VISIBLE, page.findViewById(R.id.icSex).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.shopIcon).getVisibility());
        // Each of these three entries keeps its first child's text on a single line.
        for (int entry : new int[]{R.id.mFeedBackLl, R.id.mContactUsLl, R.id.mAboutPlatformLl}) {
            assertEquals(1, ((TextView) ((ViewGroup) page.findViewById(entry)).getChildAt(0)).getLineCount());
        }

        ViewPagerForScrollView pager = page.findViewById(R.id.mViewPager);
        // The tab pages live in the child fragment manager of the activity's first fragment, and
        // each one is picked out by class.
        List<Fragment> all = page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        List<Fragment> tabs = Arrays.asList(page(all, MyVideoFragment.class), page(all, MyFollowFragment.class), page(all, MyLoveFragment.class));
        // Waits until the works page lists 2 items and the pager has been given a positive height.
        waitFor("works", () -> listed(tabs.get(0)) == 2 && pager.getLayoutParams().height > 0);
        // Clicking the collect label moves the pager to item 1 and turns that label white.
        click(page, R.id.mCollectTabTv);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) page.findViewById(R.id.mCollectTabTv)).getCurrentTextColor());
        waitFor("collected", () -> listed(tabs.get(1)) == 1);

        // A second sign-in and a new page show the other account, 二丫. One more start checks that
        // this account gets no shop icon.
        signIn("13900000003");
        MineUserInfoActivity other = start(MineUserInfoActivity.class);
        waitFor("other profile", () -> "二丫".equals(text(other, R.id.mTvName)));
        assertEquals(View.GONE, start(MineUserInfoActivity.class).findViewById(R.id.shopIcon).getVisibility());
    }

    @Test
    public void profilePageLinksScanAndRefreshAfterEditing() throws Exception {
        signIn("13900000002");
        MineUserInfoActivity page = start(MineUserInfoActivity.class);
        waitFor("profile", () -> "阿杰".equals(text(page, R.id.mTvName)));
        click(page, R.id.mSettingIv);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(page, R.id.id_validate);
        assertEquals(ValidateInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The shop icon starts a screen with type 23 and an empty userId.
        click(page, R.id.shopIcon);
        Intent shop = nextStarted();
        assertEquals(23, shop.getIntExtra("type", 0));
        assertEquals("", shop.getStringExtra("userId"));

        // The QR entry starts CaptureActivity for a result. Feeding back RESULT_OK with
        // codedContent must open OutLinkActivity with that same link.
        click(page, R.id.mQrCodeLl);
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "https://example.com/u/7"));
        Intent link = nextStarted();
        assertEquals(OutLinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://example.com/u/7", link.getStringExtra("link"));

        click(page, R.id.mUserInfoLl);
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(EditProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The nickname is changed on the server before the edit result comes back, so a reload is
        // visible as the new name.
        server.account("13900000002").set("nickname", "阿杰杰");
        // A result code of 0x3001 with needFresh true must make the page fetch the profile again.
        shadowOf(page).receiveResult(edit.intent, 0x3001, new Intent().putExtra("needFresh", true));
        waitFor("refreshed", () -> "阿杰杰".equals(text(page, R.id.mTvName)));
    }

    @Test
    public void fansAndFollowsListTheirUsers() throws Exception {
        signIn("13900000001");
        // currentItem 1 opens FanActivity on its follows page.
        FanActivity fans = start(FanActivity.class, new Intent(RuntimeEnvironment.getApplication(), FanActivity.class).putExtra("currentItem", 1));
        List<Fragment> pages = fans.getSupportFragmentManager().getFragments();
        assertEquals(1, ((ViewPager) fans.findViewById(R.id.mViewPager)).getCurrentItem());
        // The selected tab label is drawn in #292722, both for follows here and for fans after the
        // click below.
        assertEquals(Color.parseColor("#292722"), ((TextView) fans.findViewById(R.id.mAttentionTabTv)).getCurrentTextColor());
        waitFor("follows", () -> listed(page(pages, AttentionUserFragment.class)) == 1);
        click(fans, R.id.mFanTabTv);
        assertEquals(Color.parseColor("#292722"), ((TextView) fans.findViewById(R.id.mFanTabTv)).getCurrentTextColor());
        // The fans page must list as many users as the server counts for this account.
        waitFor("fans", () -> listed(page(pages, FanFragment.class)) == server.fans("13900000001"));
    }
}
