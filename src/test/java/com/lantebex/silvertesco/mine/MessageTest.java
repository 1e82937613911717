package com.lantebex.silvertesco.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.model.me.MessageCenter;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.mine.MessageCenterActivity;
import com.lantebex.silvertesco.ui.mine.MessageDetailActivity;
import com.lantebex.silvertesco.utils.SPKUtils;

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
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_fg_me_notice).getVisibility());
        Mine.click(home, R.id.rl_fg_me_message);
        MessageCenterActivity center = Mine.next(home, MessageCenterActivity.class);
        RecyclerView list = center.findViewById(R.id.rv_message_center_list);
        TestApp.waitFor(() -> list.getChildCount() >= 3);
        View row = list.getChildAt(0);
        View dot = row.findViewById(R.id.iv_item_message_center_notice);
        assertEquals(View.VISIBLE, dot.getVisibility());
        row.findViewById(R.id.rl_item_message_center_outer).performClick();
        MessageDetailActivity detail = Mine.next(center, MessageDetailActivity.class);
        TestApp.waitFor(() -> dot.getVisibility() == View.GONE);
        assertTrue(Mine.texts(detail).contains("请勿向任何人透露您的登录密码与短信验证码。"));
        assertTrue(messages().get(0).isIsRead());

        Mine.click(detail, R.id.tv_top_title_right);
        Mine.toast("删除成功");
        assertTrue(detail.isFinishing());
        Mine.idle();
        assertEquals(2, messages().size());
        assertFalse(Mine.texts(center).contains("安全提示"));

        Mine.click(center, R.id.tv_top_title_right);
        Mine.toast("清空成功");
        assertTrue(center.isFinishing());
        assertTrue(messages().isEmpty());
        homeC.pause().resume();
        TestApp.waitFor(() -> home.findViewById(R.id.iv_fg_me_notice).getVisibility() == View.GONE);
    }

    private static List<MessageCenter.ListBean> messages() {
        return Api.getApiService().getMessageList(SPKUtils.getS("token"), SPKUtils.getS("memberId"), 1)
                .blockingFirst().getData().getList();
    }
}
