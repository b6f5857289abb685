/*
 * Fragment that wires two click listeners that send the user to other activities, one of them
 * gated on whether a phone number is stored in SharedPrefs. The listeners are set up in
 * initObserver, while initView and initData do nothing. When the view is destroyed, the view cache
 * map is cleared.
 */
package com.soldevan.uboardandroid.ui.main;

import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.base.BaseFragment;
import com.soldevan.uboardandroid.databinding.FragmentFindBinding;
import com.soldevan.uboardandroid.ui.find.FindActivity;
import com.soldevan.uboardandroid.ui.login.PhoneLoginActivity;
import com.soldevan.uboardandroid.ui.question.TestQuestionActivity;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import java.util.HashMap;

public final class FindFragment extends BaseFragment<FragmentFindBinding> {
    private HashMap _$_findViewCache;

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {
        // Opens FindActivity unconditionally, passing null as the last argument to
        // navigateFragmentTo.
        getBinding().c.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseUtilsKt.navigateFragmentTo(FindFragment.this, FindActivity.class, null);

            }
        });
        getBinding().d.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // TextUtils.isEmpty is true for null and for a zero-length string, so a missing
                // stored phone counts as logged out: the global_no_login toast is shown and
                // PhoneLoginActivity opens, otherwise TestQuestionActivity opens.
                if (TextUtils.isEmpty(SharedPrefs.readString("phone"))) {
                    ToastUtils.show(R.string.global_no_login);
                    BaseUtilsKt.navigateFragmentTo(FindFragment.this, PhoneLoginActivity.class, null);
                } else {
                    BaseUtilsKt.navigateFragmentTo(FindFragment.this, TestQuestionActivity.class, null);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this._$_findViewCache;
        // The cache field may still be null, in which case there is nothing to clear.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

}
