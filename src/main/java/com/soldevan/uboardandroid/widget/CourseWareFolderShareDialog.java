/*
 * Bottom sheet for sharing a courseware item, with two pages inside one layout. One page lists
 * share targets plus a summary of the chosen validity period and encryption; the other holds the
 * period list and an encryption toggle. The constructor sizes the window, builds the four-entry
 * period adapter and hooks its item clicks. onClick swaps pages by toggling view visibility and,
 * on a share target, calls shareListener with a target tag, the item, the selected period index
 * and the encryption flag. selectedPeriod and encryptionEnabled are shared by the adapter
 * callback, the toggle and the share calls, and they persist across showings of the same instance.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soldevan.uboardandroid.adapter.SharePeriodAdapter;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.databinding.DialogCoursewarefoldershareBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CourseWareFolderShareDialog extends Dialog implements BaseClickListener {
    private DialogCoursewarefoldershareBinding binding;
    /**
     * Index into periods, 0 to 3. It starts at 3, so the last entry is preselected until the user
     * picks another. It is also passed unchanged as the period argument of shareListener.
     */
    private int selectedPeriod = 3;
    /**
     * Filled once by loadPeriods with four resource strings; adapter positions map one-to-one onto
     * these indexes.
     */
    private List<String> periods = new ArrayList<>();
    /**
     * 1 when the encryption toggle image is selected, 0 otherwise. It starts at 0 and changes only
     * through the toggle's click.
     */
    private int encryptionEnabled;
    /**
     * Created in loadPeriods; the getter and the other readers throw
     * UninitializedPropertyAccessException if it is read before that.
     */
    public SharePeriodAdapter sharePeriodAdapter;
    public CourseWareBean courseWare;
    /**
     * Receives a target tag ("wechat", "qrcode", "moments" or "link"), the item, the period index
     * and the encryption flag (0 or 1).
     */
    public Function4<? super String, ? super CourseWareBean, ? super Integer, ? super Integer, Unit> shareListener;

    /**
     * Must run after loadPeriods, since it attaches to the adapter that call creates.
     */
    private void initPeriodClickListener() {
        SharePeriodAdapter sharePeriodAdapter2 = this.sharePeriodAdapter;
        if (sharePeriodAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePeriodAdapter");
        }
        sharePeriodAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // Updates the adapter's highlight and the dialog's index together, so the list and
                // the value later sent to shareListener stay in step. Positions 0 to 3 map
                // directly to entries of periods.
                CourseWareFolderShareDialog.this.getSharePeriodAdapter().setSelectedPosition(position);
                CourseWareFolderShareDialog.this.setSelectedPeriod(position);
            }
        });
    }

    private void loadPeriods() {
        // Order matters: index 3 is the entry the dialog preselects, and the one whose string
        // onClick shows unformatted in tvEncryptionTime.
        this.periods.add(ResourceUtils.colorRes.getString(R.string.share_encryption_time_one_days));
        this.periods.add(ResourceUtils.colorRes.getString(R.string.share_encryption_time_senven_days));
        this.periods.add(ResourceUtils.colorRes.getString(R.string.share_encryption_time_thirty_days));
        this.periods.add(ResourceUtils.colorRes.getString(R.string.share_encryption_time_forver));
        this.sharePeriodAdapter = new SharePeriodAdapter(this.periods);
        SharePeriodAdapter sharePeriodAdapter2 = this.sharePeriodAdapter;
        if (sharePeriodAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePeriodAdapter");
        }
        // Highlights the default index before the adapter is attached, so the first render already
        // shows it selected.
        sharePeriodAdapter2.setSelectedPosition(this.selectedPeriod);
        RecyclerView recyclerView = this.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.recyclerView");
        SharePeriodAdapter sharePeriodAdapter3 = this.sharePeriodAdapter;
        if (sharePeriodAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePeriodAdapter");
        }
        recyclerView.setAdapter(sharePeriodAdapter3);
    }

    public final SharePeriodAdapter getSharePeriodAdapter() {
        SharePeriodAdapter sharePeriodAdapter2 = this.sharePeriodAdapter;
        if (sharePeriodAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePeriodAdapter");
        }
        return sharePeriodAdapter2;
    }

    public CourseWareFolderShareDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        DialogCoursewarefoldershareBinding inflate = DialogCoursewarefoldershareBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "DialogCoursewarefoldersh…utInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }
        // 80 is Gravity.BOTTOM; attrs.y then lifts the sheet 35dp above that edge.
        window.setGravity(80);
        Window window2 = getWindow();
        if (window2 == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(window2, "window!!");
        WindowManager.LayoutParams attrs = window2.getAttributes();
        attrs.flags = 2;//背景变暗
        attrs.y = BaseUtilsKt.dpToPx(context, 35f);
        // Fixed height of 225dp whatever the orientation.
        attrs.height = BaseUtilsKt.dpToPx(context, 225f);
        // Portrait (taller than wide) gets MATCH_PARENT (-1). In landscape the width is set to the
        // screen height, the shorter side, so the sheet keeps its portrait width instead of
        // spanning the screen. For example, a 2000x1200 landscape screen gives a 1200px-wide
        // sheet.
        if (BaseUtilsKt.getScreenHeight(context) > BaseUtilsKt.getScreenWidth(context)) {
            attrs.width = -1;
        } else {
            attrs.width = BaseUtilsKt.getScreenHeight(context);
        }
        Window window3 = getWindow();
        if (window3 == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(window3, "window!!");
        // The edited attributes must be written back for the position, size and dim flag to apply.
        window3.setAttributes(attrs);
        binding.setClickListener(this);
        // loadPeriods has to come before initPeriodClickListener, because the latter reads the
        // adapter the former creates.
        loadPeriods();
        initPeriodClickListener();
    }

    public final void setShareListener(Function4<? super String, ? super CourseWareBean, ? super Integer, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        shareListener = listener;
    }

    /**
     * Only records the index; the adapter highlight is updated separately by the item-click
     * handler.
     */
    public final void setSelectedPeriod(int i) {
        selectedPeriod = i;
    }

    public final void showCourseWare(@NotNull CourseWareBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Stores the item but resets no page or selection, so a reused dialog reopens with the
        // page, period and encryption state it was left with.
        show();
        this.courseWare = item;
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Two kinds of ids are handled. Page switches and the toggle only change views or fields,
        // while share targets forward to shareListener.
        switch (v.getId()) {
            // Returns to the share page: it shows the target list and encryption summary and hides
            // the back icon, switch row and period list (0 is VISIBLE, 8 is GONE). It then
            // rebuilds the summary from the current state.
            case R.id.iv_back:
                TextView textView = this.binding.tvTitle;
                Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTitle");
                textView.setText(ResourceUtils.colorRes.getString(R.string.my_diaolog_share_title));
                ImageView imageView = this.binding.ivBack;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivBack");
                imageView.setVisibility(8);
                ViewGroup viewGroup = this.binding.layoutShareList;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "mBinding.layoutShareList");
                viewGroup.setVisibility(0);
                ViewGroup viewGroup2 = this.binding.layoutEncryption;
                Intrinsics.checkNotNullExpressionValue(viewGroup2, "mBinding.layoutEncryption");
                viewGroup2.setVisibility(0);
                ViewGroup viewGroup3 = this.binding.layoutEncryptionSwitch;
                Intrinsics.checkNotNullExpressionValue(viewGroup3, "mBinding.layoutEncryptionSwitch");
                viewGroup3.setVisibility(8);
                ViewGroup viewGroup4 = this.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(viewGroup4, "mBinding.recyclerView");
                viewGroup4.setVisibility(8);
                TextView textView2 = this.binding.tvEncryptionTime;
                Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvEncryptionTime");
                SharePeriodAdapter sharePeriodAdapter2 = this.sharePeriodAdapter;
                if (sharePeriodAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharePeriodAdapter");
                }
                // First sets the raw period label. For indexes 0 to 2 it is replaced below by a
                // formatted HTML string, and for 3 by a plain string. An index outside the four
                // entries makes the list lookup throw IndexOutOfBoundsException.
                textView2.setText((CharSequence) sharePeriodAdapter2.getData().get(this.selectedPeriod));
                int i = this.selectedPeriod;
                // Each of 0 to 2 inserts a different string resource into the same format resource
                // and renders the result with Html.fromHtml. Index 3 uses the same string resource
                // as periods[3], without formatting.
                if (i == 0) {
                    TextView textView3 = this.binding.tvEncryptionTime;
                    Intrinsics.checkNotNullExpressionValue(textView3, "mBinding.tvEncryptionTime");
                    textView3.setText(Html.fromHtml(ResourceUtils.colorRes.getFormattedString(R.string.share_encryption_text, ResourceUtils.colorRes.getString(R.string.share_encryption_time_one))));
                } else if (i == 1) {
                    TextView textView4 = this.binding.tvEncryptionTime;
                    Intrinsics.checkNotNullExpressionValue(textView4, "mBinding.tvEncryptionTime");
                    textView4.setText(Html.fromHtml(ResourceUtils.colorRes.getFormattedString(R.string.share_encryption_text, ResourceUtils.colorRes.getString(R.string.share_encryption_time_senven))));
                } else if (i == 2) {
                    TextView textView5 = this.binding.tvEncryptionTime;
                    Intrinsics.checkNotNullExpressionValue(textView5, "mBinding.tvEncryptionTime");
                    textView5.setText(Html.fromHtml(ResourceUtils.colorRes.getFormattedString(R.string.share_encryption_text, ResourceUtils.colorRes.getString(R.string.share_encryption_time_thirty))));
                } else if (i == 3) {
                    TextView textView6 = this.binding.tvEncryptionTime;
                    Intrinsics.checkNotNullExpressionValue(textView6, "mBinding.tvEncryptionTime");
                    textView6.setText(ResourceUtils.colorRes.getString(R.string.share_encryption_time_forver));
                }
                TextView textView7 = this.binding.tvEncryption;
                Intrinsics.checkNotNullExpressionValue(textView7, "mBinding.tvEncryption");
                // The summary label picks one of two strings from encryptionEnabled; only the
                // value 1 selects the first.
                textView7.setText(this.encryptionEnabled == 1 ? ResourceUtils.colorRes.getString(R.string.share_encryption) : ResourceUtils.colorRes.getString(R.string.share_no_encryption));
                break;
            // Toggles the encryption switch image and derives the flag from its new state; for
            // example, going from unselected to selected gives encryptionEnabled = 1. The summary
            // text is not touched here; it is rebuilt when the share page is shown again.
            case R.id.layoutEncryptionSwitch:
                ImageView imageView2 = this.binding.ivControl;
                Intrinsics.checkNotNullExpressionValue(imageView2, "mBinding.ivControl");
                boolean isSelected = imageView2.isSelected();
                imageView2.setSelected(!isSelected);
                this.encryptionEnabled = imageView2.isSelected() ? 1 : 0;
                break;
            // Opens the settings page, the mirror image of the share-page case. It shows the back
            // icon, switch row and period list, and hides the target list and summary.
            case R.id.layoutEncryption:
                TextView textView8 = this.binding.tvTitle;
                Intrinsics.checkNotNullExpressionValue(textView8, "mBinding.tvTitle");
                textView8.setText(ResourceUtils.colorRes.getString(R.string.share_setting));
                ImageView imageView5 = this.binding.ivBack;
                Intrinsics.checkNotNullExpressionValue(imageView5, "mBinding.ivBack");
                imageView5.setVisibility(0);
                ViewGroup viewGroup5 = this.binding.layoutShareList;
                Intrinsics.checkNotNullExpressionValue(viewGroup5, "mBinding.layoutShareList");
                viewGroup5.setVisibility(8);
                ViewGroup viewGroup6 = this.binding.layoutEncryption;
                Intrinsics.checkNotNullExpressionValue(viewGroup6, "mBinding.layoutEncryption");
                viewGroup6.setVisibility(8);
                ViewGroup viewGroup7 = this.binding.layoutEncryptionSwitch;
                Intrinsics.checkNotNullExpressionValue(viewGroup7, "mBinding.layoutEncryptionSwitch");
                viewGroup7.setVisibility(0);
                ViewGroup viewGroup8 = this.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(viewGroup8, "mBinding.recyclerView");
                viewGroup8.setVisibility(0);
                break;
            // Every share target reads the same state. The listener and item must be set through
            // setShareListener and showCourseWare, or UninitializedPropertyAccessException is
            // thrown. Period and flag go out boxed as Integer; for example, the untouched default
            // state sends ("wechat", item, 3, 0).
            case R.id.layoutWechat:
                Function4<? super String, ? super CourseWareBean, ? super Integer, ? super Integer, Unit> function4 = this.shareListener;
                if (function4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                }
                CourseWareBean courseWareBean = this.courseWare;
                if (courseWareBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                }
                function4.invoke("wechat", courseWareBean, Integer.valueOf(this.selectedPeriod), Integer.valueOf(this.encryptionEnabled));
                break;
            // Same contract as the case above, with the tag "qrcode".
            case R.id.layoutQrcode:
                Function4<? super String, ? super CourseWareBean, ? super Integer, ? super Integer, Unit> function42 = this.shareListener;
                if (function42 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                }
                CourseWareBean courseWareBean2 = this.courseWare;
                if (courseWareBean2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                }
                function42.invoke("qrcode", courseWareBean2, Integer.valueOf(this.selectedPeriod), Integer.valueOf(this.encryptionEnabled));
                break;
            // Same contract, with the tag "moments".
            case R.id.layoutMoments:
                Function4<? super String, ? super CourseWareBean, ? super Integer, ? super Integer, Unit> function43 = this.shareListener;
                if (function43 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                }
                CourseWareBean courseWareBean3 = this.courseWare;
                if (courseWareBean3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                }
                function43.invoke("moments", courseWareBean3, Integer.valueOf(this.selectedPeriod), Integer.valueOf(this.encryptionEnabled));
                break;
            // Same contract, with the tag "link"; ids not listed fall out of the switch with no
            // effect.
            case R.id.layoutLink:
                Function4<? super String, ? super CourseWareBean, ? super Integer, ? super Integer, Unit> function44 = this.shareListener;
                if (function44 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                }
                CourseWareBean courseWareBean4 = this.courseWare;
                if (courseWareBean4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                }
                function44.invoke("link", courseWareBean4, Integer.valueOf(this.selectedPeriod), Integer.valueOf(this.encryptionEnabled));
                break;
        }
    }
}
