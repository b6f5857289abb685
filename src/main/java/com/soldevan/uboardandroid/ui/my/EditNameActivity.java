/*
 * Screen for changing the user's name. It reads the current name from the launching intent,
 * pre-fills the text field and, on save, checks the input before asking MyInfoViewModel to change
 * it. A "changePersonalName" result closes the screen, and each error is shown as a toast.
 */
package com.soldevan.uboardandroid.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelLazy;

import com.hjq.toast.ToastUtils;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.Data;
import com.soldevan.uboardandroid.databinding.ActivityEditnameBinding;
import com.soldevan.uboardandroid.ui.my.viewmodel.MyInfoViewModel;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.ResourceUtils;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * 描述:修改个人信息 - 修改姓名
 */
public final class EditNameActivity extends Hilt_EditNameActivity<ActivityEditnameBinding> {

    /**
     * Resolved on the first getValue. The lambdas run at that point, so the store and the
     * Hilt-aware default factory come from this activity after it exists.
     */
    private final Lazy viewModel=new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MyInfoViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory());
    private String userName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editname;
    }

    @Override
    public void initView() {
        getMBinding().setClick(this);

        Intent intent = getIntent();
        // Null when the activity has no intent or the extra is absent; initData then leaves the
        // field empty.
        userName = intent!=null?intent.getStringExtra("userName"):null;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {
        // Both observers follow this activity's lifecycle; actions other than changePersonalName
        // are ignored.
        getViewModel().getLiveData().observe(this, (Data d) -> {
            switch (d.getAction()) {
                case "changePersonalName"://修改用户信息
                    finish();
                    break;
                default:
                    break;
            }
        });
        getViewModel().getErrorLiveData().observe(this, ErrorToastObserver.INSTANCE);

    }

    @Override
    public void initData() {
        setTitleBarVisible(false);
        if (!TextUtils.isEmpty(userName)) {
            getMBinding().etName.setText(userName);
            // Places the cursor after the pre-filled text.
            getMBinding().etName.setSelection(userName.length());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_save) {
            EditText et_name = getMBinding().etName;
            String name = et_name.getText().toString();
            if (!TextUtils.isEmpty(name)) {
                // The saved "user" value is decrypted and compared with the input. An unchanged
                // name shows a hint instead of sending a request, and an empty name shows a
                // different hint.
                String user = AesCrypto.decrypt(SharedPrefs.readString("user"));
                if (!name.equals(user)) {
                    getViewModel().changePersonalName(name);
                } else {
                    ToastUtils.show(ResourceUtils.Companion.getString(R.string.personal_name_hint1));
                }
            } else {
                ToastUtils.show(ResourceUtils.Companion.getString(R.string.personal_name_hint2));
            }
        } else if (id == R.id.btn_close) {
            finish();
        }
    }
    /**
     * Every call goes through the Lazy, so after the first call the same MyInfoViewModel is
     * returned.
     */
    private MyInfoViewModel getViewModel() {
        return (MyInfoViewModel) viewModel.getValue();
    }

}
