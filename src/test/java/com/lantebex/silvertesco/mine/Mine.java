package com.lantebex.silvertesco.mine;

import android.app.Activity;
import android.widget.TextView;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.ui.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Test support for the me tab: open it from HomeActivity, read a screen once the looper is idle. */
final class Mine {
    private Mine() {
    }

    /** HomeActivity with the me tab selected and its first userDetail shown. */
    static ActivityController<HomeActivity> meTab() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        TestApp.idle();
        TestApp.select(c.get(), 4);
        TextView name = c.get().findViewById(R.id.tv_fg_me_name);
        TestApp.waitFor(() -> name.getText().length() > 0);
        return c;
    }

    static List<String> texts(Activity a) {
        TestApp.idle();
        return TestApp.texts(a.getWindow().getDecorView());
    }
}
