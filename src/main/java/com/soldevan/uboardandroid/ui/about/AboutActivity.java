/*
 * About screen: it registers itself as the binding's click listener, shows the app version name
 * formatted into a string resource, hides the title bar, and closes when the back view is clicked.
 */
package com.soldevan.uboardandroid.ui.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.databinding.ActivityAboutBinding;

import java.util.Arrays;

public final class AboutActivity extends Hilt_AboutActivity {

    @Override
    public void initView() {
        ((ActivityAboutBinding) getBinding()).setListener(this);
        try {
            // Flag 0 asks for no extra package details. If a NameNotFoundException is thrown it is
            // only printed, and the version text stays unset.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (packageInfo != null) {
                String appVersionName = packageInfo.versionName;
                TextView textView = ((ActivityAboutBinding) getBinding()).appVersionNameTv;
                String string = getString(R.string.ck_link_version_all_name);
                // The version name with a fixed suffix appended fills the resource's single format
                // argument. A null versionName appears as the text "null".
                String format = String.format(string, Arrays.copyOf(new Object[]{appVersionName + "(202005121)"}, 1));
                textView.setText(format);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        setTitleBarVisible(false);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled; any other click does nothing.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
