/*
 * Checks the home tab and search against videos served by the test server. The first test fakes a
 * GPS fix and installs a geocoder shadow, so the same-city page and the district label have a
 * place to use. It then counts the videos on each home page, checks the tab indicators and follows
 * clicks. The second test drives search through a match, an empty query and a miss, and opens a
 * video list and a live room from the results.
 */
package com.ixvador.qijianghelp.fragment;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.activity.SearchActivity;
import com.ixvador.qijianghelp.activity.common.VideoDetailListActivity;
import com.ixvador.qijianghelp.activity.live.LivePullActivity;
import com.ixvador.qijianghelp.activity.videorecord.utils.LocationHelper;
import com.ixvador.qijianghelp.fragment.home.FollowFragment;
import com.ixvador.qijianghelp.fragment.home.RecommendFragment;
import com.ixvador.qijianghelp.fragment.home.SameCityFragment;
import com.ixvador.qijianghelp.fragment.live.NearbyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and search. */
public class HomeTest extends AppTestBase {

    /** The device's geocoder, which names every place 重庆市 渝中区. */
    @Implements(Geocoder.class)
    public static class ChongqingGeocoder {
        /**
         * Ignores the coordinates and the result limit, and always returns a single address in 重庆市
         * 渝中区.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setLocality("重庆市");
            place.setSubLocality("渝中区");
            return Collections.singletonList(place);
        }
    }

    @Test
    @Config(shadows = ChongqingGeocoder.class)
    public void homeTabsListVideosAndShowTheLocatedDistrict() throws Exception {
        signIn("13900000002");
        // Gives the location helper a location before the main screen starts.
        LocationHelper.setLocationBean(new AMapLocation(new Location(LocationManager.GPS_PROVIDER)));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Stamps the simulated fix with the current time, so it is a recent fix from an enabled
        // GPS provider.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        MainActivity main = start(MainActivity.class);
        Fragment home = page(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        TextView city = main.findViewById(R.id.mHotTv);
        // Converts pixels back to sp by dividing by scaledDensity. The selected tab's text must be
        // 22sp within 0.1.
        assertEquals(22, city.getTextSize() / city.getResources().getDisplayMetrics().scaledDensity, 0.1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mHotLine).getVisibility());
        List<Fragment> all = home.getChildFragmentManager().getFragments();
        Fragment[] pages = {page(all, RecommendFragment.class), page(all, SameCityFragment.class), page(all, FollowFragment.class)};
        waitFor("same city", () -> listed(pages[1]) == 4);
        // Once the same-city page has loaded, the hot tab shows the district from the geocoder
        // shadow.
        assertEquals("渝中区", city.getText().toString());
        waitFor("nearby lives", () -> listed(page(page(main.getSupportFragmentManager().getFragments(), LiveFragment.class)
                .getChildFragmentManager().getFragments(), NearbyFragment.class)) == 1);

        click(main, R.id.mRecommendRl);
        waitFor("recommended", () -> listed(pages[0]) == 5);
        ((ViewPager) home.getView().findViewById(R.id.mViewPager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mNearbyLine).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.mRecommendLine).getVisibility());
        waitFor("followed", () -> listed(pages[2]) == 3);

        RecyclerView followed = pages[2].getView().findViewById(R.id.recyclerView);
        followed.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the second followed video passes its position, 1, to the screen it starts.
        assertEquals(1, nextStarted().getIntExtra("position", -1));
        click(main, R.id.ivSearch);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void searchFiltersPagesAndOpensVideosOrLive() throws Exception {
        signIn("13800000130");
        SearchActivity search = start(SearchActivity.class);
        assertEquals(View.VISIBLE, search.findViewById(R.id.llPlaceholder).getVisibility());
        RecyclerView results = search.findViewById(R.id.recyclerView);
        EditText text = search.findViewById(R.id.searchEdt);
        text.setText("火锅");
        // Sends the keyboard's search action, as pressing search on the keyboard would.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("one result", () -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, search.findViewById(R.id.llPlaceholder).getVisibility());

        text.setText("");
        click(search, R.id.search_image);
        // An empty query lists every video, five here.
        waitFor("all", () -> results.getAdapter().getItemCount() == 5);
        results.findViewHolderForAdapterPosition(3).itemView.performClick();
        android.content.Intent list = nextStarted();
        assertEquals(VideoDetailListActivity.class.getName(), list.getComponent().getClassName());
        // Tapping a result passes the whole result list, all five videos, to the detail list
        // screen.
        assertEquals(5, ((List<?>) list.getSerializableExtra("list")).size());
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txLivingTag).performClick();
        android.content.Intent live = nextStarted();
        assertEquals(LivePullActivity.class.getName(), live.getComponent().getClassName());
        // The live tag on the first result opens the live room of the account that owns it.
        assertEquals(String.valueOf(server.account("13900000001").id()), live.getStringExtra("userId"));
        text.setText("没有这种视频");
        click(search, R.id.search_image);
        // A query that matches nothing empties the list.
        waitFor("none", () -> results.getAdapter().getItemCount() == 0);
    }
}
