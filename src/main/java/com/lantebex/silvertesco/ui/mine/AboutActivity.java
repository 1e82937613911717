/*
 * Fills the screen once in setUpView with the title, the application label that the PackageManager
 * resolves, and a version line; the back icon is its only action and simply finishes the activity.
 */
package com.lantebex.silvertesco.ui.mine;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.base.BaseActivity;

/**
 * 关于我们: shows the app's name and the version name from its package info.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_about_name)
    TextView mTvAboutName;
    @BindView(R.id.tv_about_version)
    TextView mTvAboutVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("关于我们");
        PackageManager pm = getPackageManager();
        mTvAboutName.setText(getApplicationInfo().loadLabel(pm));
        String versionName;
        try {
            // The app looks up its own package with no flags; should that lookup throw
            // NameNotFoundException, the version part is left blank instead of failing the screen.
            versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        // With version name "1.2.0" the line reads "版本号 V1.2.0"; with no version name it reads
        // just "版本号 V".
        mTvAboutVersion.setText("版本号 V" + (versionName == null ? "" : versionName));
    }

    @OnClick(R.id.iv_top_title_back)
    public void onClick(View view) {
        finish();
    }
}
