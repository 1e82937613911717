/*
 * Walks a fresh member's message centre through three steps, checking each both on screen and
 * through getMessageList. Opening the first message marks it read. Deleting it from the detail
 * screen leaves two messages. Clearing the rest finishes the centre. The home controller is kept
 * so the me tab can be paused and resumed at the end; that reload lets the unread dot disappear
 * once no messages remain.
 */
package com.lantebex.silvertesco.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.me.MessageCenter;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.mine.MessageCenterActivity;
import com.lantebex.silvertesco.ui.mine.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J22 messages: list, read, delete, clear. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void readDeleteAndClearMessages() {
        TestApp.newMember();
        ActivityController<HomeActivity> homeC = Mine.meTab();
        HomeActivity home = homeC.get();
        // A new member starts with unread messages, so the dot is shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_fg_me_notice).getVisibility());
        TestApp.click(home, R.id.rl_fg_me_message);
        MessageCenterActivity center = TestApp.next(home, MessageCenterActivity.class);
        RecyclerView list = center.findViewById(R.id.rv_message_center_list);
        TestApp.waitFor(() -> list.getChildCount() >= 3);
        // The first row is the security notice, whose text is checked in the detail and whose
        // title is gone after the delete.
        View row = list.getChildAt(0);
        View dot = row.findViewById(R.id.iv_item_message_center_notice);
        assertEquals(View.VISIBLE, dot.getVisibility());
        TestApp.click(row, R.id.rl_item_message_center_outer);
        MessageDetailActivity detail = TestApp.next(center, MessageDetailActivity.class);
        // The dot view was captured before opening, and it hides once the message is read.
        TestApp.waitFor(() -> dot.getVisibility() == View.GONE);
        assertTrue(Mine.texts(detail).contains("请勿向任何人透露您的登录密码与短信验证码。"));
        assertTrue(messages().get(0).isIsRead());

        TestApp.click(detail, R.id.tv_top_title_right);
        TestApp.waitToast("删除成功");
        assertTrue(detail.isFinishing());
        // Lets the centre process the detail screen's finish and reload before the list and texts
        // are read.
        TestApp.idle();
        // A fresh member has exactly three messages, so one deletion leaves two.
        assertEquals(2, messages().size());
        assertFalse(Mine.texts(center).contains("安全提示"));

        TestApp.click(center, R.id.tv_top_title_right);
        TestApp.waitToast("清空成功");
        assertTrue(center.isFinishing());
        assertTrue(messages().isEmpty());
        homeC.pause().resume();
        // With no messages left, the resumed tab hides the dot.
        TestApp.waitFor(() -> home.findViewById(R.id.iv_fg_me_notice).getVisibility() == View.GONE);
    }

    private static List<MessageCenter.ListBean> messages() {
        // Only page 1 is read, which is enough for the three messages involved.
        return TestApp.api().getMessageList(TestApp.token(), TestApp.memberId(), 1)
                .blockingFirst().getData().getList();
    }
}
