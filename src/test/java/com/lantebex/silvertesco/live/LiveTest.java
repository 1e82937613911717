/*
 * Drives the home screen's live tab and the live-room screen under Robolectric, against a stubbed
 * chat-room store that setUp empties and each test seeds through ChatRoomStore.post. Every screen
 * is built through start, which records its controller so tearDown can destroy them all. meTab
 * clears the saved chat account and waits for the me tab to save it again; a room entered without
 * that step still refuses to send with a joining toast, as the unjoined-member test shows.
 * enterRoom reaches the room through the live tab's first row, and rows and holder read a list by
 * binding each position into a new holder, so rows that are not scrolled in are read too.
 */
package com.lantebex.silvertesco.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.ui.ChannelActivity;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.fragment.bottom.BusinessFragment;
import com.lantebex.silvertesco.ui.home.GreenHandActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.netease.nimlib.sdk.chatroom.ChatRoomStore;
import com.qiyukf.unicorn.api.ServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J19 live hall, J20 live room, J30 customer service; then the room's chat and send rules. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * The room the live hall's first row opens and the one posts target; a post to another id, as
     * 10002 in the history test, must not show here.
     */
    private static final String ROOM = "10001";
    /**
     * Posts from this account land in the second list (live_recyclerview_two) and all others in
     * the chat list, as the history test checks.
     */
    private static final String ANCHOR = "analyst1";
    /**
     * Every controller start built, in order; the back test removes the one it destroys itself, so
     * tearDown does not destroy it twice.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Shared by meTab, liveTab, enterRoom and tradingPage; while it is null the next meTab or
     * liveTab starts a new home screen, which is how a test switches to another logged-in member.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // The history assertions compare exact rows, so posts left in the store by an earlier test
        // would break them.
        ChatRoomStore.reset();
    }

    /** Destroys what the test started, so its EventBus subscribers and the room's timer end. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            // Lifecycle order pause, stop, destroy, as a real exit runs it.
            c.pause().stop().destroy();
        }
        // Runs main-looper work posted during the destroys before the next test starts.
        TestApp.idle();
    }

    @Test
    public void liveHallShowsBannersAndRoomsAndOpensOnlyLiveOnes() {
        TestApp.loginDemo();
        RecyclerView rooms = liveTab();
        // The banner's first child is its ViewPager, with one page per banner.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_fg_directtv_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // The first page's click must start nothing, while the second opens GreenHandActivity with
        // the beginners' page in imgUrl.
        banner.getChildAt(0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        banner.getChildAt(1).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(GreenHandActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("imgUrl").endsWith("/page/beginners.html"));
        assertEquals(Arrays.asList("直播\t09:00", "陈老师"), TestApp.texts(rooms.getChildAt(0)));
        assertEquals(Arrays.asList("空闲\t13:30", "刘老师"), TestApp.texts(rooms.getChildAt(1)));
        assertEquals(Arrays.asList("直播录制\t20:00", "赵老师"), TestApp.texts(rooms.getChildAt(2)));
        assertEquals(Arrays.asList("禁用\t21:00", "孙老师"), TestApp.texts(rooms.getChildAt(3)));
        // The status cell's background tells the live room (green477) from the idle one (black80).
        assertEquals(color(R.color.green477), background(rooms.getChildAt(0)));
        assertEquals(color(R.color.black80), background(rooms.getChildAt(1)));

        SwipeRefreshLayout srl = home.findViewById(R.id.srl_fg_direct_tv_refresh);
        // After a pull-to-refresh ends the list still has four rooms, so a refresh replaces the
        // rows rather than appending a second copy.
        TestApp.pull(srl);
        TestApp.waitFor(() -> !srl.isRefreshing());
        assertEquals(4, rooms.getAdapter().getItemCount());

        // The idle second row only toasts and starts no room.
        rooms.getChildAt(1).performClick();
        assertEquals("该直播室暂未直播!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        TestApp.idle();
        rooms.getChildAt(0).performClick();
        // The extras the room screen is started with: title, room id, anchor account, stream path,
        // cover and viewer count.
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("白银早间直播", room.getStringExtra("title"));
        assertEquals(ROOM, room.getStringExtra("roomId"));
        assertEquals(ANCHOR, room.getStringExtra("accid"));
        assertEquals("rtmp://127.0.0.1/live/10001", room.getStringExtra("mVideoPath"));
        assertTrue(room.getStringExtra("cover").endsWith("/img/room1.png"));
        assertEquals("1280", room.getStringExtra("watchNum"));
    }

    @Test
    public void liveRoomPlaysJoinsChatSendsAndCountsViewers() {
        TestApp.loginDemo();
        String nick = TestApp.me().getNickname();
        // Seeded before entering, so both rows must come from the room's history: the anchor's in
        // the text list, the other in the chat list.
        ChatRoomStore.post(ROOM, ANCHOR, "陈老师", "", "早盘：白银逢低做多");
        ChatRoomStore.post(ROOM, "acc900", "张三2", "", "大家好");
        meTab();
        ChannelActivity room = enterRoom();
        RecyclerView chat = room.findViewById(R.id.live_recyclerview);
        RecyclerView text = room.findViewById(R.id.live_recyclerview_two);
        List<String> shown = TestApp.texts(room.getWindow().getDecorView());
        assertEquals(Arrays.asList("白银早间直播", "白银早间直播", "播放中"), shown.subList(0, 3));
        // A nick's trailing digit becomes the badge and is cut from the name: 张三2 shows as V2 and
        // 张三.
        assertEquals(Arrays.asList(Arrays.asList("V2", "张三", "大家好")), rows(chat));
        assertEquals(Arrays.asList(Arrays.asList("陈老师", "早盘：白银逢低做多")), rows(text));

        // Posts made after joining arrive live and append to the matching list.
        ChatRoomStore.post(ROOM, "acc901", "李四4", "", "看多");
        ChatRoomStore.post(ROOM, ANCHOR, "陈老师", "", "午盘：注意回调");
        TestApp.idle();
        assertEquals(Arrays.asList("V4", "李四", "看多"), rows(chat).get(1));
        assertEquals(Arrays.asList("陈老师", "午盘：注意回调"), rows(text).get(1));

        EditText input = room.findViewById(R.id.live_et_message);
        // The member's own message is appended locally with badge V3 and the saved nick, and the
        // input is cleared.
        input.setText("我来了");
        TestApp.click(room, R.id.live_send_message);
        assertEquals(3, chat.getAdapter().getItemCount());
        assertEquals(Arrays.asList("V3", nick, "我来了"), rows(chat).get(2));
        assertEquals("", input.getText().toString());

        // The count starts at the hall's 1280 and reaches 1281 once this member has joined.
        TestApp.waitFor(() -> "在线人数:1281人".contentEquals(((TextView) room.findViewById(R.id.tv_top_title_right)).getText()));

        ((TabLayout) room.findViewById(R.id.live_tab_layout)).getTabAt(1).select();
        assertEquals(View.GONE, room.findViewById(R.id.layout_message).getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.GONE, chat.getVisibility());

        // tv_pc closes the room and, after HomeActivity's delay, leaves the trading tab on page 1;
        // tv_jc below leaves it on page 0.
        room.findViewById(R.id.tv_pc).performClick();
        assertTrue(room.isFinishing());
        assertEquals(1, tradingPage());

        ChannelActivity again = enterRoom();
        // The message sent in the closed room comes back as history in the new one.
        assertEquals(Arrays.asList("V3", nick, "我来了"), rows(again.findViewById(R.id.live_recyclerview)).get(2));
        again.findViewById(R.id.tv_jc).performClick();
        assertTrue(again.isFinishing());
        assertEquals(0, tradingPage());
    }

    @Test
    public void customerServiceOpensFromMeTabAndLiveRoomWithMemberId() {
        TestApp.loginDemo();
        String memberId = TestApp.memberId();
        meTab();
        TestApp.click(home, R.id.rl_fg_me_online);
        assertEquals(Arrays.asList("银乐购客服", memberId), TestApp.texts(service(home).getWindow().getDecorView()));

        ChannelActivity room = enterRoom();
        TestApp.click(room, R.id.tv_kf);
        assertEquals(Arrays.asList("示例商城客服", memberId), TestApp.texts(service(room).getWindow().getDecorView()));
    }

    @Test
    public void unjoinedMemberIsNotCountedAndSendRefusesBelowLevelTwoEmptyTextAndMuted() {
        // A new member starts at level 1, below the level sending needs.
        TestApp.newMember();
        assertEquals(1, TestApp.me().getLevel());
        // Home is started directly, skipping meTab, so the chat account is not saved for this
        // member: the room refuses to send while joining and the count stays at 1280.
        home = start(HomeActivity.class, null);
        ChannelActivity early = enterRoom();
        TestApp.type(early, R.id.live_et_message, "你好");
        early.findViewById(R.id.live_send_message).performClick();
        assertEquals("正在登录聊天室,请稍后....", ShadowToast.getTextOfLatestToast());
        TestApp.waitFor(() -> "在线人数:1280人".contentEquals(((TextView) early.findViewById(R.id.tv_top_title_right)).getText()));

        // After meTab the member has joined, so the refusal is now for the level.
        meTab();
        ChannelActivity low = enterRoom();
        TestApp.type(low, R.id.live_et_message, "你好");
        low.findViewById(R.id.live_send_message).performClick();
        assertEquals("等级必须大于1级才能发言！", ShadowToast.getTextOfLatestToast());

        // Dropping home makes meTab start a new home screen for the demo member logged in here.
        TestApp.loginDemo();
        home = null;
        meTab();
        ChannelActivity room = enterRoom();
        EditText input = room.findViewById(R.id.live_et_message);
        // Text of spaces only counts as empty.
        input.setText("   ");
        room.findViewById(R.id.live_send_message).performClick();
        assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());
        TestApp.idle();
        // Mutes the account meTab saved, i.e. the demo member's own one.
        ChatRoomStore.mute(ROOM, SPKUtils.getS("accIdUser"), true);
        input.setText("我被禁言了吗");
        TestApp.click(room, R.id.live_send_message);
        assertEquals("您已经被禁言13004", ShadowToast.getTextOfLatestToast());
        // None of the refused messages were added to the chat list.
        assertEquals(0, room.<RecyclerView>findViewById(R.id.live_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void historyKeepsOrderSkipsNicklessAndSplitsByAnchor() {
        TestApp.loginDemo();
        ChatRoomStore.post(ROOM, "acc900", "张三2", "", "一");
        ChatRoomStore.post(ROOM, ANCHOR, "陈老师", "", "观点一");
        ChatRoomStore.post(ROOM, "acc901", null, "", "无名");
        ChatRoomStore.post(ROOM, ANCHOR, null, "", "无名观点");
        ChatRoomStore.post(ROOM, "acc902", "王五9", "", "二");
        ChatRoomStore.post(ROOM, ANCHOR, "陈老师", "", "观点二");
        ChatRoomStore.post("10002", "acc903", "赵六5", "", "别的房间");
        meTab();
        ChannelActivity room = enterRoom();
        assertEquals(Arrays.asList(Arrays.asList("V2", "张三", "一"), Arrays.asList("V9", "王五", "二")),
                rows(room.findViewById(R.id.live_recyclerview)));
        assertEquals(Arrays.asList(Arrays.asList("陈老师", "观点一"), Arrays.asList("陈老师", "观点二")),
                rows(room.findViewById(R.id.live_recyclerview_two)));
    }

    @Test
    public void rankBadgeColourFollowsTheNicksLastDigit() {
        // Badge colour by the nick's last digit: 1 and 8 give redbb27, 2 chense, 4 green477, 7
        // zise; 己 has no digit and gets no badge.
        TestApp.loginDemo();
        ChatRoomStore.post(ROOM, "acc91", "甲1", "", "a");
        ChatRoomStore.post(ROOM, "acc92", "乙2", "", "b");
        ChatRoomStore.post(ROOM, "acc94", "丙4", "", "c");
        ChatRoomStore.post(ROOM, "acc97", "丁7", "", "d");
        ChatRoomStore.post(ROOM, "acc98", "戊8", "", "e");
        ChatRoomStore.post(ROOM, "acc99", "己", "", "f");
        meTab();
        RecyclerView chat = enterRoom().findViewById(R.id.live_recyclerview);
        int[] colours = {R.color.redbb27, R.color.chense, R.color.green477, R.color.zise, R.color.redbb27};
        for (int i = 0; i < colours.length; i++) {
            ImageView badge = holder(chat, i).itemView.findViewById(R.id.iv_rank);
            assertEquals("row " + i, color(colours[i]), ((ColorDrawable) badge.getDrawable()).getColor());
        }
        // A row recycled from a ranked nick to one without a rank shows no rank.
        RecyclerView.ViewHolder recycled = holder(chat, 0);
        // Rebinding row 0's holder (甲1, red badge) to row 5 checks the bind clears the badge
        // rather than keeping the old one.
        chat.getAdapter().bindViewHolder(recycled, 5);
        assertEquals(Arrays.asList("己", "f"), TestApp.texts(recycled.itemView));
        assertNull(((ImageView) recycled.itemView.findViewById(R.id.iv_rank)).getDrawable());
    }

    @Test
    public void backLeavesFullScreenFirstAndAClosedRoomHearsNoMore() {
        // Landscape hides the top bar; the first back only brings it back, the second finishes the
        // room.
        TestApp.loginDemo();
        meTab();
        ChannelActivity room = enterRoom();
        View top = room.findViewById(R.id.rl_top_title_top);
        Configuration land = new Configuration(room.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        room.onConfigurationChanged(land);
        assertEquals(View.GONE, top.getVisibility());
        back(room);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertFalse(room.isFinishing());
        back(room);
        assertTrue(room.isFinishing());

        // Taken out of started before destroying it here, so tearDown does not destroy it a second
        // time.
        ActivityController<?> closed = started.remove(started.size() - 1);
        closed.pause().stop().destroy();
        RecyclerView old = room.findViewById(R.id.live_recyclerview);
        // After the new post the old room's count must not change while the new room gets it, so a
        // destroyed room stops taking chat messages.
        int before = old.getAdapter().getItemCount();
        ChannelActivity again = enterRoom();
        ChatRoomStore.post(ROOM, "acc900", "张三2", "", "还在吗");
        TestApp.idle();
        // Only the new post: setUp emptied the store, so the room has no history.
        assertEquals(1, again.<RecyclerView>findViewById(R.id.live_recyclerview).getAdapter().getItemCount());
        assertEquals(before, old.getAdapter().getItemCount());
    }

    /**
     * A down then an up event, as a hardware back press sends them.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    // ---- helpers ----

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        // setup runs the activity up to resumed; idle then runs the work it posted.
        T activity = c.setup().get();
        TestApp.idle();
        return activity;
    }

    /** Opens the me tab (a new home screen if none), which saves the chat account, nick and rank. */
    private void meTab() {
        if (home == null) {
            home = start(HomeActivity.class, null);
        }
        // Cleared first so the wait below sees the value the me tab saves now, not one left from
        // an earlier member.
        SPKUtils.remove("accIdUser");
        TestApp.select(home, 4);
        TestApp.waitFor(() -> !SPKUtils.getS("accIdUser").isEmpty());
    }

    private RecyclerView liveTab() {
        if (home == null) {
            home = start(HomeActivity.class, null);
        }
        // Tab 3 is the live tab; waiting for four laid-out children as well as four items keeps
        // the callers' getChildAt(0..3) from returning null.
        TestApp.select(home, 3);
        RecyclerView rooms = home.findViewById(R.id.rv_fg_directtv_list);
        TestApp.waitFor(() -> rooms.getAdapter().getItemCount() == 4 && rooms.getChildCount() == 4);
        return rooms;
    }

    /** Live tab, tap the live room, open the screen it starts and wait for its history. */
    private ChannelActivity enterRoom() {
        // The first row is the live room; the intent its click started is used to build the room
        // screen.
        TestApp.click(liveTab().getChildAt(0));
        ChannelActivity room = start(ChannelActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView chat = room.findViewById(R.id.live_recyclerview);
        // The chat list gets its adapter only once the room has its history.
        TestApp.waitFor(() -> chat.getAdapter() != null);
        return room;
    }

    /** Waits out HomeActivity's 500 ms hand-over and returns the trading tab's shown page. */
    private int tradingPage() {
        // 600 ms covers HomeActivity's 500 ms delay before it shows the trading tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BusinessFragment) {
                // The trading tab must be the one shown, not just created.
                assertFalse(f.isHidden());
                return ((BusinessFragment) f).mVp.getCurrentItem();
            }
        }
        throw new AssertionError("no trading tab");
    }

    /**
     * Checks the last started screen is the service screen and then builds it from that intent.
     */
    private ServiceActivity service(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), next.getComponent().getClassName());
        return start(ServiceActivity.class, next);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder of the row's own view type, bound directly, so the result does not depend on
        // what is scrolled in or on recycled views.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Every row of the list as the user sees it (bound one by one, whatever is scrolled in). */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(TestApp.texts(holder(list, i).itemView));
        }
        return out;
    }

    private static int background(View cell) {
        // The status cell's background must be a ColorDrawable, or the cast fails.
        return ((ColorDrawable) cell.findViewById(R.id.tv_item_direct_fg_num).getBackground()).getColor();
    }

    private int color(int res) {
        // Resolves against home, so home must already be started.
        return ContextCompat.getColor(home, res);
    }
}
