/*
 * Hub screen for starting a poll: each button opens a vote screen and passes a localized label as
 * its title. Letter and number options go to PollChoiceActivity, judge, words and write go to
 * PollStopActivity, and score goes to PollScoreActivity. The same navigation runs when a matching
 * network action reaches handle, so the remote side can open the same screens, and a close action
 * ends this hub. A PollViewModel is resolved lazily from the activity's own store and default
 * factory, and its startVotePoll and closeVote calls bracket this screen's life.
 */
package com.soldevan.uboardandroid.ui.poll;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseCloseVoteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteEnglishAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteJudgeAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteScoreAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteWordsAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteWriteAction;
import com.soldevan.uboardandroid.databinding.ActivityPollBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Entry screen for the poll flow; all vote-specific work happens in the screens it launches.
 */
@RuntimeTypeMarker
public final class PollActivity extends Hilt_PollActivity {

    /**
     * Kotlin Lazy that resolves the PollViewModel on its first getValue call, which getViewModel
     * makes from initView onward.
     */
    private final Lazy viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poll;
    }

    /**
     * The store and factory providers only hold this activity and read from it when first invoked,
     * so building them in the constructor, before the activity is attached, is fine; using the
     * activity's store lets the same view model survive configuration changes.
     */
    public PollActivity() {
        PollActivityFactoryProvider factoryProvider = new PollActivityFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PollViewModel.class),
                new PollActivityStoreProvider(this), factoryProvider);

    }

    @Override
    public void initView() {
        // Pairs with closeVote in onDestroy, so the poll is on only while this screen is alive;
        // keep both calls or neither.
        getViewModel().startVotePoll();
    }

    /**
     * Makes this activity the layout's click listener, so every poll-type button reaches onClick.
     */
    @Override
    public void initData() {
        ((ActivityPollBinding) getMBinding()).setListener(this);
        setTitleRes(R.string.poll);
        setStatusBarColor(R.color.bk1);
        setBackArrowStyle();
    }

    @Override
    public void initObserver() {

    }

    /**
     * The title passed on decides the target's mode: btn_english passes the english_option text,
     * which PollChoiceActivity then matches against its own copy of that string to pick letter
     * voting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_english:
                PollChoiceActivity.LAUNCHER.start(this, getResources().getString(R.string.english_option));
                break;
            case R.id.btn_number:
                PollChoiceActivity.LAUNCHER.start(this, getResources().getString(R.string.number_option));
                break;
            case R.id.btn_judge:
                PollStopActivity.companion.launch(this, getResources().getString(R.string.judge));
                break;
            case R.id.btn_words:
                PollStopActivity.companion.launch(this, getResources().getString(R.string.words));
                break;
            case R.id.btn_write:
                PollStopActivity.companion.launch(this, getResources().getString(R.string.write));
                break;
            case R.id.btn_score:
                // mask 2 leaves the extras argument at its default
                BaseUtilsKt.navigateTo(this, PollScoreActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * closeVote runs before super.onDestroy, while the view model is still reachable through this
     * activity's store.
     */
    @Override
    protected void onDestroy() {
        getViewModel().closeVote();
        super.onDestroy();
    }

    /**
     * Mirrors onClick case by case, so a remote "into vote" action opens the same screen with the
     * same title as the matching button; actions of any other type are ignored.
     */
    @Override
    public void handle(BaseNettyAction action) {
        if (action instanceof ResponseIntoVoteWriteAction) {
            PollStopActivity.companion.launch(this, getResources().getString(R.string.write));
        } else if (action instanceof ResponseIntoVoteWordsAction) {
            PollStopActivity.companion.launch(this, getResources().getString(R.string.words));
        } else if (action instanceof ResponseIntoVoteJudgeAction) {
            PollStopActivity.companion.launch(this, getResources().getString(R.string.judge));
        } else if (action instanceof ResponseIntoVoteEnglishAction) {
            PollChoiceActivity.LAUNCHER.start(this, getResources().getString(R.string.english_option));
        } else if (action instanceof ResponseIntoVoteNumberAction) {
            PollChoiceActivity.LAUNCHER.start(this, getResources().getString(R.string.number_option));
        } else if (action instanceof ResponseIntoVoteScoreAction) {
            BaseUtilsKt.navigateTo(this, PollScoreActivity.class, null);
        } else if (action instanceof ResponseCloseVoteAction) {
            // The remote side closed the whole poll, so the hub goes away too.
            finish();
        }
    }

    /**
     * Casts the lazily built value; the first call creates the view model or fetches the one
     * already in the store.
     */
    private PollViewModel getViewModel() {
        return (PollViewModel) this.viewModel.getValue();
    }

}
