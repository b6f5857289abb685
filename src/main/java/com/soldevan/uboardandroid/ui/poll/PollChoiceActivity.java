/*
 * Runs a button-style vote in letter or number mode, picked by comparing the "title" extra with
 * the english_option and number_option strings. The user sets an option count and single or
 * multiple choice, and each change goes to PollChoiceViewModel through updateOption. The finish
 * button works in two steps: the first press opens the vote and shows the result group, the second
 * stops it and closes the screen. Network actions, handled on the UI thread, change the same
 * state: options set remotely, a vote opened remotely, stop or close, and running tallies.
 */
package com.soldevan.uboardandroid.ui.poll;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseCloseVoteTypeAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseOpenVoteEnglishAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseOpenVoteNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseSetVoteOptionAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseStopVoteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseVoteNumberAction;
import com.soldevan.uboardandroid.databinding.ActivityPollChoiceBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollChoiceViewModel;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * 投票(按钮投票)
 */
@RuntimeTypeMarker
public final class PollChoiceActivity extends Hilt_PollChoiceActivity {

    /**
     * Read from the launching intent; if it matches neither option string, refreshVoteState,
     * updateOption and submitVote do nothing.
     */
    private String title;
    private String letterOption;
    private String numberOption;
    /**
     * Number of answer options; the power and plus buttons keep it between 2 and 6, and it starts
     * at 4.
     */
    private int optionNumber = 4;
    private boolean multiple;
    /**
     * Kept in step with multiple and starts at 1, matching multiple's initial false.
     */
    private int voteMode = 1;
    private final Lazy viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poll_choice;
    }

    public PollChoiceActivity() {
        PollChoiceActivityFactoryProvider factoryProvider = new PollChoiceActivityFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PollChoiceViewModel.class),
                new PollChoiceActivityStoreProvider(this), factoryProvider);
    }

    /**
     * letterOption and numberOption must be loaded before refreshVoteState, because it compares
     * title against them to choose the vote type.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        letterOption = ResourceUtils.INSTANCE.getText(R.string.english_option);
        numberOption = ResourceUtils.INSTANCE.getText(R.string.number_option);
        setTitle(title);
        refreshVoteState();
    }

    @Override
    public void initData() {
        setStatusBarColor(R.color.bk1);
        setBackArrowStyle();
        ((ActivityPollChoiceBinding) getMBinding()).setListener(this);

        ResourceUtils instance = ResourceUtils.INSTANCE;
        // The hint starts with both counts at 0 until a ResponseVoteNumberAction brings real
        // tallies; it goes through Html.fromHtml so any markup in the string is applied.
        String text = instance.getFormattedText(R.string.vote_finish_hint, 0, 0);
        ((ActivityPollChoiceBinding) getMBinding()).tvSubmitted.setText(Html.fromHtml(text));
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Lowers the count with a floor of 2, but still refreshes the text, arrow image and
            // options; at 2 a press leaves 2 and sends the same options again.
            case R.id.btn_power:
                if (optionNumber > 2) {
                    optionNumber--;
                }
                ((ActivityPollChoiceBinding) getMBinding()).tvNumber.setText(String.valueOf(optionNumber));
                updateNumberImage();
                updateOption();
                break;
            // Raises the count with a ceiling of 6; the text is only rewritten when the count
            // changes, while the image and options are refreshed on every press.
            case R.id.btn_plus:
                if (optionNumber < 6) {
                    optionNumber++;
                    ((ActivityPollChoiceBinding) getMBinding()).tvNumber.setText(String.valueOf(optionNumber));
                }
                updateNumberImage();
                updateOption();
                break;
            case R.id.btn_multiple:
                // The assignment inside the argument flips multiple first, so the image gets the
                // new value.
                updateMultipleImage(multiple = !multiple);
                // 2 = multiple choice, 1 = single choice
                voteMode = multiple ? 2 : 1;
                updateOption();
                break;
            case R.id.btn_finish:
                ImageView imageView = ((ActivityPollChoiceBinding) getMBinding()).btnPoll;
                // Selected means the vote was already submitted: the first press submits and shows
                // the result group, the second stops the vote and closes.
                boolean selected = imageView.isSelected();
                if (selected) {
                    getViewModel().stopVote();
                    finish();
                } else {
                    //通知发送数据
                    submitVote();
                    Group group = ((ActivityPollChoiceBinding) getMBinding()).groupFinish;
                    group.setVisibility(View.VISIBLE);
                    RelativeLayout relativeLayout = ((ActivityPollChoiceBinding) getMBinding()).layoutOption;
                    relativeLayout.setVisibility(View.GONE);
                }
                // Runs after either branch, so the selected state flips on every finish press;
                // after stopping, the activity is already finishing.
                ImageView pollButton = ((ActivityPollChoiceBinding) getMBinding()).btnPoll;
                pollButton.setSelected(!selected);
                break;
            // Unlike btn_finish, this only asks the view model to close the vote and leaves the
            // screen open until a stop or close action arrives.
            case R.id.btn_poll:
                getViewModel().closeVote();
                break;
            default:
                break;
        }
    }

    /**
     * Letter mode sends openLetterVote, number mode openNumberVote, both with the current count and
     * mode.
     */
    private void submitVote() {
        if (TextUtils.equals(title, letterOption)) {
            getViewModel().openLetterVote(optionNumber, voteMode);
        } else if (TextUtils.equals(title, numberOption)) {
            getViewModel().openNumberVote(optionNumber, voteMode);
        }
    }

    /**
     * Called once from initView to tell the view model which vote type this screen runs.
     */
    private void refreshVoteState() {
        if (TextUtils.equals(title, letterOption)) {
            getViewModel().setLetterVoteType();
        } else if (TextUtils.equals(title, numberOption)) {
            getViewModel().setNumberVoteType();
        }
    }

    /**
     * Sends the full current pair on each change; for example, letter mode with 5 options and
     * multiple on calls setLetterOptions(5, 2).
     */
    private void updateOption() {
        if (TextUtils.equals(title, letterOption)) {
            getViewModel().setLetterOptions(optionNumber, voteMode);
        } else if (TextUtils.equals(title, numberOption)) {
            getViewModel().setNumberOptions(optionNumber, voteMode);
        }
    }

    /**
     * The left arrow shows as disabled at 2, the floor that btn_power keeps.
     */
    private void updateNumberImage() {
        ((ActivityPollChoiceBinding) getMBinding()).numberImage.setImageResource(optionNumber > 2 ? R.drawable.pcs_poll_choice_left : R.drawable.pcs_poll_choice_left_disable);
    }

    private void updateMultipleImage(boolean multiple) {
        ((ActivityPollChoiceBinding) getMBinding()).multipleImage.setImageResource(multiple ? R.drawable.pcs_poll_choice_right_selected : R.drawable.pcs_poll_choice_right);
    }

    /**
     * goBack runs before super.onDestroy, while the view model can still be reached.
     */
    @Override
    protected void onDestroy() {
        getViewModel().goBack();
        super.onDestroy();
    }

    @Override
    public void handle(final BaseNettyAction action) {
        // The handler changes views, so its work is posted with runOnUiThread, which runs it at
        // once when already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (action instanceof ResponseSetVoteOptionAction) {
                    // Remote settings overwrite the local count and mode but do not call
                    // updateOption, so they are not sent back to the view model.
                    optionNumber = ((ResponseSetVoteOptionAction) action).optionNumber;
                    ((ActivityPollChoiceBinding) getMBinding()).tvNumber.setText(String.valueOf(optionNumber));
                    updateNumberImage();
                    multiple = ((ResponseSetVoteOptionAction) action).isMultiple;
                    voteMode = multiple ? 2 : 1;
                    ((ActivityPollChoiceBinding) getMBinding()).multipleImage.setImageResource(multiple ? R.drawable.pcs_poll_choice_right_selected : R.drawable.pcs_poll_choice_right);
                } else if (action instanceof ResponseOpenVoteEnglishAction || action instanceof ResponseOpenVoteNumberAction) {
                    Group group = ((ActivityPollChoiceBinding) getMBinding()).groupFinish;
                    group.setVisibility(View.VISIBLE);
                    RelativeLayout relativeLayout = ((ActivityPollChoiceBinding) getMBinding()).layoutOption;
                    relativeLayout.setVisibility(View.GONE);
                    ((ActivityPollChoiceBinding) getMBinding()).btnPoll.setSelected(true);
                } else if (action instanceof ResponseStopVoteAction
                        || action instanceof ResponseCloseVoteTypeAction) {
                    finish();
                } else if (action instanceof ResponseVoteNumberAction) {
                    String text = ResourceUtils.INSTANCE.getFormattedText(R.string.vote_finish_hint,
                            ((ResponseVoteNumberAction) action).voteNumber,
                            ((ResponseVoteNumberAction) action).voteAllNumber);
                    ((ActivityPollChoiceBinding) getMBinding()).tvSubmitted.setText(Html.fromHtml(text));
                }
            }
        });
    }

    /**
     * Starts this screen with its title stored under the "title" key that initView reads.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public void start(Context context, String title) {
            Intent intent = new Intent(context, PollChoiceActivity.class);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }

        /**
         * Takes the marker argument only to delegate to the private constructor; LAUNCHER passes
         * null.
         */
        public Launcher(DefaultConstructorMarker arg1) {
            this();
        }
    }

    /**
     * One shared launcher, used as PollChoiceActivity.LAUNCHER.start(context, title).
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    /**
     * Casts the lazily built value; the first call creates the view model or fetches it from this
     * activity's store.
     */
    private PollChoiceViewModel getViewModel() {
        return (PollChoiceViewModel) this.viewModel.getValue();
    }
}
