/*
 * Base screen that wraps each subclass layout in a shared shell with a status bar, title bar, back
 * arrow and divider line. onCreate inflates the shell, inflates the subclass's data-binding layout
 * into the shell's container, then calls the init hooks in a fixed order; onDestroy undoes the
 * registrations. Marker annotations on the subclass decide whether it joins EventBus and the Netty
 * listener list held by MyApp. The title helpers look up shell views by id, and a lazily built
 * dialog serves as the loading indicator.
 */
package com.soldevan.uboardandroid.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.listener.NettyActionListener;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.listener.TypeTargetMarker;
import com.soldevan.uboardandroid.utils.ActivityStackManager;
import com.soldevan.uboardandroid.utils.DisplayUtils;
import com.soldevan.uboardandroid.utils.ResourceUtils;
import com.soldevan.uboardandroid.utils.StatusBarUtils;
import com.soldevan.uboardandroid.widget.CenteredDarkDialog;
import com.soldevan.uboardandroid.widget.StatusBarHeightView;

import java.io.IOException;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity implements BaseClickListener, CustomAdapt, NettyActionListener {

    /**
     * Null when getLayoutId() returns 0, because no layout is inflated then. It is set before
     * initView runs.
     */
    protected VB binding;

    protected Context context;

    /**
     * Created on the first showLoading(true) call and reused afterwards.
     */
    private CenteredDarkDialog loadingDialog;

    public final View getLineView() {
        return findViewById(R.id.view_line);
    }

    protected final VB getBinding() {
        return this.binding;
    }

    /**
     * The binding under the name the screens use (Kotlin mBinding, Java getMBinding()).
     */
    protected final VB getMBinding() {
        return this.binding;
    }

    /**
     * The context under the name the screens use (Kotlin mContext).
     */
    protected final Context getMContext() {
        return this.context;
    }

    protected final Context requireContextOrThrow() {
        return this.context;
    }

    public final StatusBarHeightView getStatusBarView() {
        View findViewById = findViewById(R.id.status_view);
        return (StatusBarHeightView) findViewById;
    }

    public final Group getTitleGroup() {
        View findViewById = findViewById(R.id.layout_title);
        return (Group) findViewById;
    }

    public final void hideTitleBar() {
        setStatusBarVisible(false);
        setTitleBarVisible(false);
    }

    /**
     * getStatusBarView() casts whatever R.id.status_view is, so the shell layout must hold a
     * StatusBarHeightView under that id.
     */
    public final void setStatusBarVisible(boolean visible) {
        getStatusBarView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * color is a color resource id, not an ARGB value; ResourceUtils resolves it before it is
     * applied.
     */
    public final void setStatusBarColor(int color) {
        View findViewById = findViewById(R.id.viewStatus);
        if (findViewById != null) {
            findViewById.setBackgroundColor(ResourceUtils.ColorResUtils.getColor(color));
        }
    }

    public final void setTitleRes(int stringRes) {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setText(ResourceUtils.ColorResUtils.getString(stringRes));
        }
    }

    public final void setTitle(String title) {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override
    public float getSizeInDp() {
        // AutoSize design width: a screen that requested landscape is sized against the tablet
        // width level, and any other orientation against the phone level.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? DisplayUtils.INSTANCE.getTabletWidthLevel() : DisplayUtils.INSTANCE.getPhoneWidthLevel();
    }

    public final void setTitleBarVisible(boolean visible) {
        getTitleGroup().setVisibility(visible ? View.VISIBLE : View.GONE);
        getLineView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches the shell to the black back icon and black title text, and removes the divider
     * line.
     */
    public final void setBackArrowStyle() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_back);
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.ic_back_black);
        }
        TextView textView = (TextView) findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setTextColor(ResourceUtils.ColorResUtils.getColor(R.color.black));
        }
        View lineView = getLineView();
        lineView.setVisibility(View.GONE);
    }

    /**
     * Calling with false before any true call does nothing, because the dialog does not exist yet.
     * Repeated true calls reuse one dialog.
     */
    public final void showLoading(boolean visible) {
        if (visible) {
            if (loadingDialog == null) {
                loadingDialog = new CenteredDarkDialog(this);
            }
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        } else {
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Pushed before super.onCreate, so the stack already holds this screen while the subclass
        // hooks run. It is removed again at the very end of onDestroy.
        ActivityStackManager.INSTANCE.push(this);
        getWindow().addFlags(1024);
        super.onCreate(savedInstanceState);
        // The shell goes in first and the subclass layout is attached to its R.id.container
        // FrameLayout, so title-bar lookups by id find views in the shell.
        setContentView(R.layout.activity_base);
        StatusBarUtils.init(this);
        StatusBarUtils.setStatusBarMode(this, true);
        final FrameLayout layout = (FrameLayout) findViewById(R.id.container);
        if (getLayoutId() != 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), layout, true);
            this.binding = (VB) binding;
        }
        // Assigned after inflation but before the hooks, so initView and the later hooks can use
        // context.
        context = this;
        initView();
        initData();
        initListener();
        initObserver();
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                // This listener is attached only to the shell's back arrow, so a tap on it closes
                // the screen.
                if (it.getId() == R.id.iv_back) {
                    finish();
                }
            }

        };
        View backView = findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(clickListener);
        }
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (getClass().isAnnotationPresent(TypeTargetMarker.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getClass().isAnnotationPresent(RuntimeTypeMarker.class)) {
            // Added here and removed in onDestroy, so the screen can receive handle() calls for
            // its whole lifetime.
            MyApp.Companion.getInstance().addNettyListener(this);
        }
    }

    @Override
    public void onClick(final View v) {
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // These are the same annotation checks as in onCreate, so only screens that registered are
        // unregistered, and this happens before super.onDestroy.
        if (getClass().isAnnotationPresent(TypeTargetMarker.class) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (getClass().isAnnotationPresent(RuntimeTypeMarker.class)) {
            MyApp.Companion.getInstance().removeNettyListener(this);
        }
        super.onDestroy();
        ActivityStackManager.INSTANCE.remove(this);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void initListener() {
    }

    public abstract void initData();

    public abstract void initObserver();

    public void onReceiveEvent(final EventMessage msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final EventMessage msg) {
        onReceiveEvent(msg);
    }

    @Override
    public void handle(final BaseNettyAction action) throws IOException {
    }

}
