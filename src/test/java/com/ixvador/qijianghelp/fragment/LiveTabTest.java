/*
 * Drives the live tab of MainActivity under Robolectric against the test server held by
 * AppTestBase. The tests use that base class's helpers in the same order each time: signIn, start,
 * selectTab or liveTab, click, then waitFor, nextStarted or waitForStart to see the result. The
 * first test covers the three top labels and the followed and nearby lists, then the search and
 * start icons. The second covers the recommend page's banner, its category tabs and how a newly
 * created room shows up in one category and not another.
 */
package com.ixvador.qijianghelp.fragment;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.activity.SearchActivity;
import com.ixvador.qijianghelp.activity.live.LivePullActivity;
import com.ixvador.qijianghelp.activity.videorecord.utils.LocationHelper;
import com.ixvador.qijianghelp.adapter.BaseFragmentPagerAdapter;
import com.ixvador.qijianghelp.bean.RoomInfoBean;
import com.ixvador.qijianghelp.fragment.live.LiveAttentionFragment;
import com.ixvador.qijianghelp.fragment.live.NearbyFragment;
import com.ixvador.qijianghelp.fragment.live.RecommndFragment;
import com.ixvador.qijianghelp.trtcvoiceroom.ui.room.VoiceRoomAnchorActivity;
import com.ixvador.qijianghelp.trtcvoiceroom.ui.room.VoiceRoomAudienceActivity;
import com.ixvador.qijianghelp.utils.banner.ChangeBanner;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live tab and its recommend page. */
public class LiveTabTest extends AppTestBase {
    /**
     * Selects the tab labelled 直播 and then picks the LiveFragment out of the activity's top-level
     * fragments by class, so it needs an activity that has already been started.
     */
    private Fragment liveTab(MainActivity main) {
        selectTab(main, "直播");
        return page(main.getSupportFragmentManager().getFragments(), LiveFragment.class);
    }

    @Test
    public void liveTabListsLivesSearchesAndStartsARoom() throws Exception {
        // The location fix is stored in LocationHelper before MainActivity starts, so it is
        // already there when the tab's pages load.
        signIn("13900000002");
        AMapLocation fix = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
        fix.setCity("重庆市");
        LocationHelper.setLocationBean(fix);
        MainActivity main = start(MainActivity.class);
        Fragment live = liveTab(main);
        // Ids and texts are paired by index, so mRecommendTv must read 关注, mHotTv 推荐 and mNearbyTv
        // 附近.
        int[] labels = {R.id.mRecommendTv, R.id.mHotTv, R.id.mNearbyTv};
        String[] texts = {"关注", "推荐", "附近"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(texts[i], ((TextView) live.getView().findViewById(labels[i])).getText().toString());
        }
        // A bold 推荐 label with its underline visible means the middle page is selected when the
        // tab opens.
        assertTrue(((TextView) live.getView().findViewById(R.id.mHotTv)).getTypeface().isBold());
        assertEquals(View.VISIBLE, live.getView().findViewById(R.id.mHotLine).getVisibility());
        // The pages are looked up by class in this list each time they are needed.
        List<Fragment> pages = live.getChildFragmentManager().getFragments();
        // mRecommendRl holds the 关注 label, so this opens the followed page, and waitFor polls
        // until exactly one live is listed.
        live.getView().findViewById(R.id.mRecommendRl).performClick();
        Fragment followed = page(pages, LiveAttentionFragment.class);
        waitFor("followed lives", () -> listed(followed) == 1);
        ((RecyclerView) followed.getView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the only followed live opens LivePullActivity, with the streamer's account id
        // from the test server as the userId extra.
        android.content.Intent watch = nextStarted();
        assertEquals(LivePullActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(String.valueOf(server.account("13900000001").id()), watch.getStringExtra("userId"));
        live.getView().findViewById(R.id.mNearbyRl).performClick();
        waitFor("nearby lives", () -> listed(page(pages, NearbyFragment.class)) == 1);

        // The search and start icons belong to the main activity, so they are clicked through main
        // and not through the live fragment.
        click(main, R.id.search_img);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.start_img);
        android.content.Intent room = waitForStart(VoiceRoomAnchorActivity.class);
        // The new room is named after the signed-in account's nickname followed by 的房间.
        assertEquals(server.account("13900000002").field("nickname") + "的房间", ((RoomInfoBean) room.getSerializableExtra("room")).getRoomName());
    }

    @Test
    public void recommendPageShowsBannerCategoriesAndRooms() throws Exception {
        // Opens the recommend page as a child of the live tab, then checks one banner item and 8
        // category tabs.
        signIn("13900000003");
        MainActivity main = start(MainActivity.class);
        Fragment recommend = page(liveTab(main).getChildFragmentManager().getFragments(), RecommndFragment.class);
        assertEquals(1, ((ChangeBanner) recommend.getView().findViewById(R.id.banner)).getRealCount());
        QMUITabSegment tabs = recommend.getView().findViewById(R.id.tabs);
        assertEquals(8, tabs.getTabCount());
        int red = QMUIResHelper.getAttrColor(main, com.qmuiteam.qmui.R.attr.qmui_config_color_red);
        // Guards the colour checks below: if the attribute resolved to 0, a tab colour of 0 would
        // also pass.
        assertNotEquals(0, red);
        assertEquals(red, tabs.getTab(1).getNormalColor(tabs));
        assertEquals(QMUIResHelper.getAttrColor(main, com.qmuiteam.qmui.R.attr.qmui_config_color_black), tabs.getTab(1).getSelectColor(tabs));
        // A room is created before the category lists are read, so the server already has it.
        click(main, R.id.start_img);
        waitForStart(VoiceRoomAnchorActivity.class);

        QMUIViewPager pager = recommend.getView().findViewById(R.id.qm_view_pager);
        // Switches to page 2 and back to 1, idling the main looper after each switch so the
        // pager's callbacks run before the selected tab index is checked.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getSelectedIndex());
        // Lets the category pages finish loading before their lists are read.
        waitForNetwork();
        String name = server.account("13900000003").field("nickname") + "的房间";
        // Item 1 of the pager adapter is the 聊天 page and item 2 the 电台 page. The new room must be
        // listed only on the first.
        Fragment chat = ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(1);
        assertTrue("聊天 lists the new room", rooms(chat).contains(name));
        assertFalse("电台 does not", rooms(((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(2)).contains(name));
        RecyclerView list = chat.getView().findViewById(R.id.recyclerView);
        // The room's index in rooms() is also its adapter position, so the matching row is tapped
        // and should open VoiceRoomAudienceActivity.
        list.findViewHolderForAdapterPosition(rooms(chat).indexOf(name)).itemView.performClick();
        assertEquals(VoiceRoomAudienceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The names of the rooms a category page lists. */
    private static List<String> rooms(Fragment page) {
        List<String> names = new ArrayList<>();
        // Reads the page's recyclerView adapter as a BaseQuickAdapter and takes each data item as
        // a RoomInfoBean, so names come out in adapter order. Any item of another type would throw
        // ClassCastException.
        for (Object room : ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            names.add(((RoomInfoBean) room).getRoomName());
        }
        return names;
    }
}
