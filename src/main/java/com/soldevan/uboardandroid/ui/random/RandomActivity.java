/*
 * Drives the random student picker screen. Setting up the view asks the view model to open a
 * random session. The user can step a number in tvNumber between 1 and the reported student count,
 * and each change is shown and sent through the view model. When the student count is positive,
 * either random button swaps the start panel for the result panel and requests a pick. Incoming
 * actions reach handle and are applied on the UI thread: they set the student count, fill the
 * result list with names, sync the number, or close the screen, and onDestroy closes the session.
 */
package com.soldevan.uboardandroid.ui.random;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.adapter.RandomListAdapter;
import com.soldevan.uboardandroid.bean.RandomModel;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseRandomAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseRandomStudentCountAction;
import com.soldevan.uboardandroid.bean.netty.response.random.ResponseRandomCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.random.ResponseRandomNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.random.ResponseRandomStartAction;
import com.soldevan.uboardandroid.databinding.ActivityRandomBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.utils.ByteArrayUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import java.util.ArrayList;

@RuntimeTypeMarker
public final class RandomActivity extends Hilt_RandomActivity<ActivityRandomBinding> {
    /**
     * Resolves the RandomViewModel from this activity's store and default factory on first
     * getValue, not in the constructor.
     */
    private final Lazy viewModel$delegate;
    /**
     * Starts at 1, and the buttons keep it within 1 and studentCount, though an incoming number
     * action may set any value.
     */
    private int currentNumber;
    /**
     * Stays 0 until a count action arrives, which blocks both the up button and the random
     * buttons.
     */
    private int studentCount;
    public RandomListAdapter adapter;

    /**
     * Cleared and refilled on each result action, then handed to the adapter.
     */
    private ArrayList<RandomModel> models;

    public RandomActivity() {
        // Both producers call back into the activity, so the store and factory are read only on
        // first access rather than at construction.
        viewModel$delegate = new ViewModelLazy<RandomViewModel>(Reflection.getOrCreateKotlinClass(RandomViewModel.class), new RandomActivityViewModelStoreProducer(this), new RandomActivityViewModelFactoryProducer(this));
        currentNumber = 1;
        models = new ArrayList<>();
    }

    public final RandomListAdapter getAdapter() {
        RandomListAdapter randomAdapter = this.adapter;
        if (randomAdapter == null) {
            // Reaching here means initData has not yet assigned the adapter, so the Kotlin runtime
            // helper throws instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("mRandomAdapter");
        }

        return randomAdapter;
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initView() {
        // Opens the random session on the connection as soon as the view is set up.
        this.getViewModel().startRandom();
    }

    @Override
    public void initData() {
        // Binds this activity as the layout's click variable so that layout clicks reach onClick.
        this.getBinding().setClick(this);
        this.setStatusBarColor(R.color.md_theme_light_background);
        this.setTitleRes(R.string.random_title);
        this.setBackArrowStyle();
        // The adapter starts with no data, and result actions later supply the list through
        // getAdapter.
        adapter = new RandomListAdapter(null);
        RecyclerView lvRandomName = this.getBinding().lvRandomName;
        Intrinsics.checkExpressionValueIsNotNull(lvRandomName, "mBinding.lvRandomName");
        RandomListAdapter randomAdapter = this.adapter;
        if (randomAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRandomAdapter");
        }

        lvRandomName.setAdapter(randomAdapter);
    }

    @Override
    public void onClick(View v) {
        View rlStart;
        LinearLayout llResult;
        Intrinsics.checkNotNullParameter(v, "v");
        switch(v.getId()) {
            case R.id.rlUpNumber:
                // The upper bound is studentCount: with 30 students and a current number of 30, a
                // press does nothing, and with 0 students it never increments.
                if (this.currentNumber < this.studentCount) {
                    ++this.currentNumber;
                    TextView tvNumber = this.getBinding().tvNumber;
                    Intrinsics.checkExpressionValueIsNotNull(tvNumber, "mBinding.tvNumber");
                    tvNumber.setText(String.valueOf(this.currentNumber));
                    // The new value is both shown and sent, so the other side stays in step with
                    // the label.
                    this.getViewModel().sendNumber(this.currentNumber);
                }
                break;
            case R.id.rlDownNumber:
                // The lower bound is 1, so the down button never takes the number below one.
                if (this.currentNumber > 1) {
                    --this.currentNumber;
                    TextView tvNumber = this.getBinding().tvNumber;
                    Intrinsics.checkExpressionValueIsNotNull(tvNumber, "mBinding.tvNumber");
                    tvNumber.setText(String.valueOf(this.currentNumber));
                    this.getViewModel().sendNumber(this.currentNumber);
                }
                break;
            case R.id.rlRandom:
            case R.id.rlRandomAgain:
                // If no students have been reported yet, the press is ignored and the start panel
                // stays visible.
                if (this.studentCount > 0) {
                    rlStart = this.getBinding().rlStart;
                    Intrinsics.checkExpressionValueIsNotNull(rlStart, "mBinding.rlStart");
                    rlStart.setVisibility(View.GONE);

                    llResult = this.getBinding().llResult;
                    Intrinsics.checkExpressionValueIsNotNull(llResult, "mBinding.llResult");
                    llResult.setVisibility(View.VISIBLE);

                    // stopRandom requests the pick, and the names come back later as a result
                    // action handled in handle.
                    this.getViewModel().stopRandom();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the random session on the connection when the screen is destroyed.
        this.getViewModel().disconnect();
    }

    @Override
    public void handle(final BaseNettyAction nettyAction) {
        Intrinsics.checkNotNullParameter(nettyAction, "action");
        // handle may be called from another thread, and runOnUiThread posts the work to the main
        // thread, or runs it at once if already there, so view updates and the studentCount and
        // currentNumber writes happen on the same thread as onClick.
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                View rlStart;
                LinearLayout llResult;
                if (nettyAction instanceof ResponseRandomStudentCountAction) {
                    studentCount = ((ResponseRandomStudentCountAction)nettyAction).number;
                    // The label is refreshed only when the count is zero, showing 0, and a
                    // positive count leaves the current number as it is.
                    if (studentCount == 0) {
                        TextView tvNumber = getBinding().tvNumber;
                        Intrinsics.checkExpressionValueIsNotNull(tvNumber, "mBinding.tvNumber");
                        tvNumber.setText(String.valueOf(studentCount));
                    }
                } else {
                    String nameResult;
                    if (nettyAction instanceof ResponseRandomAction) {
                        rlStart = getBinding().rlStart;
                        Intrinsics.checkExpressionValueIsNotNull(rlStart, "mBinding.rlStart");
                        rlStart.setVisibility(View.GONE);

                        llResult = getBinding().llResult;
                        Intrinsics.checkExpressionValueIsNotNull(llResult, "mBinding.llResult");
                        llResult.setVisibility(View.VISIBLE);

                        nameResult = ByteArrayUtils.parseContent(((ResponseRandomAction)nettyAction).content);
                        models.clear();
                        Intrinsics.checkExpressionValueIsNotNull(nameResult, "nameResult");
                        // names are separated by backslashes
                        String name = "";

                        // Each single backslash closes the name built so far: for A\B\C the loop
                        // adds A and B, and the add after the loop adds C, while two backslashes
                        // in a row produce an empty name.
                        for(int index = 0, length = nameResult.length(); index < length; ++index) {
                            if (!Intrinsics.areEqual(String.valueOf(nameResult.charAt(index)), "\\")) {
                                name = name + String.valueOf(nameResult.charAt(index));
                            } else {
                                models.add(new RandomModel(name));
                                name = "";
                            }
                        }

                        // Adds the text after the last separator, which would otherwise be
                        // dropped.
                        models.add(new RandomModel(name));
                        getAdapter().setList(models);
                    } else {
                        if (nettyAction instanceof ResponseRandomCloseAction) {
                            // A close action ends the screen, and the resulting onDestroy also
                            // calls disconnect.
                            finish();
                            return;
                        }

                        // A number action overwrites currentNumber and the label with the other
                        // side's value, replacing anything set by the buttons, while start actions
                        // are not acted on here.
                        if (!(nettyAction instanceof ResponseRandomStartAction) && nettyAction instanceof ResponseRandomNumberAction) {
                            currentNumber = ((ResponseRandomNumberAction)nettyAction).number;
                            TextView tvNumber = getBinding().tvNumber;
                            Intrinsics.checkExpressionValueIsNotNull(tvNumber, "mBinding.tvNumber");
                            tvNumber.setText(String.valueOf(currentNumber));
                        }
                    }
                }

            }
        });
    }

    private final RandomViewModel getViewModel() {
        // The first call builds the view model through the lazy delegate, and later calls return
        // the same instance.
        return (RandomViewModel)viewModel$delegate.getValue();
    }

    public final ArrayList<RandomModel> getModels() {
        return models;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_random;
    }
}
