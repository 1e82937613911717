// Stand-in for the Qiyu customer-service window (com.qiyukf.unicorn, not served): a plain screen,
// built in code, that shows the title it was opened with and the stored user id.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Service screen: first line the title, second line the user id from Unicorn.setUserInfo.
 */
public class ServiceActivity extends Activity {

    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        YSFUserInfo userInfo = Unicorn.sUserInfo;
        setTitle(title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        root.addView(text(title));
        root.addView(text(userInfo == null ? "" : userInfo.userId));
        setContentView(root);
    }

    private TextView text(String value) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setPadding(0, 16, 0, 16);
        return view;
    }
}
