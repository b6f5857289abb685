/*
 * Plays the video named by the "path" intent extra with an IjkMediaPlayer drawn on a SurfaceView,
 * with back and play buttons, a percentage seek bar and controls that hide themselves. initData
 * builds the player and calls startPlayback, which prepares it asynchronously. onPrepared starts
 * playback, shows the duration, seeks to resumePosition and launches a thread. While playing is
 * true, that thread updates the seek bar and elapsed time every 500 ms. showControls and
 * scheduleHideControls share one HideControlsTimer that hides the controls after 8000 ms.
 * onDestroy cancels that timer and releases the player; this clears playing and ends the polling
 * thread.
 */
package com.soldevan.uboardandroid.ui.play;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.toast.ToastUtils;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseActivity;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.databinding.ActivityPlayBinding;
import com.soldevan.uboardandroid.listener.SurfaceHolderCallback;
import com.soldevan.uboardandroid.utils.TimeUtils;

import kotlin.ranges.RangesKt;
import kotlin.Unit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class PlayActivity extends BaseActivity<ActivityPlayBinding> implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener  {
    /**
     * Empty until initView copies in the "path" extra; startPlayback passes it to setDataSource.
     */
    private String path = "";//播放地址
    private IjkMediaPlayer mediaPlayer;
    /**
     * Taken from the player in startPlayback just before setDataSource, and applied with seekTo
     * once onPrepared has started playback.
     */
    private long resumePosition;
    private CountDownTimer hideTimer;
    /**
     * Whether the play button and control bar are shown; showControls keeps it current, and a tap
     * on videoView inverts it.
     */
    private boolean controlsVisible = true;

    /**
     * Static bridge that lets HideControlsTimer reach the private showControls.
     */
    public static final void applyControlsVisible(PlayActivity activity, boolean show) {
        activity.showControls(show);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String action = "";
        // A null intent and a missing extra both leave path as the empty string.
        if (intent != null) {
            action = intent.getStringExtra("path");
        }
        if (action == null) {
            action = "";
        }
        this.path = action;
    }

    @Override
    public void initObserver() {
        SurfaceHolder holder = getBinding().surfaceView.getHolder();
         // When the surface callback fires, the holder is attached to the current player; after
         // release the player is null and nothing happens. Unit.INSTANCE is the return value the
         // Kotlin callback type expects.
         holder.addCallback(new SurfaceHolderCallback((hdr) -> {
             IjkMediaPlayer player = getMediaPlayer();
             if (player != null) {
                 player.setDisplay(hdr);
             }
             return Unit.INSTANCE;
         }));
        getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                IjkMediaPlayer player = getMediaPlayer();
                if (player != null) {
                    // Progress is read as a percentage of the duration: for a 200000 ms video at
                    // progress 25, 200000 * 25 / 100.0 seeks to 50000 ms.
                    player.seekTo((long) (player.getDuration() * seekBar.getProgress() / 100.0F));
                }
            }
        });
    }

    @Override
    public void initData() {
        setTitleBarVisible(false);
        getBinding().setListener(this);
        getBinding().surfaceView.setZOrderOnTop(false);

        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOnVideoSizeChangedListener(this);
        player.setOnCompletionListener(this);
        // The listeners and the accurate-seek option are set before startPlayback calls
        // prepareAsync, so onPrepared is registered before preparation begins.
        player.setOption(4, "enable-accurate-seek", 1L);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        this.mediaPlayer = player;
        // startPlayback reads the mediaPlayer field, so it must run after the assignment above.
        startPlayback();
    }

    private void startPlayback() {
        try {
            IjkMediaPlayer player = this.mediaPlayer;
            if (player != null) {
                resumePosition = player.getCurrentPosition();
                player.setAudioStreamType(3);
                player.setDataSource(path);
                // Returns at once; onPrepared starts playback when the source is ready.
                player.prepareAsync();
            }
            // Shows the controls and arms the hide timer, even when no player exists.
            showControls(true);
        } catch (Exception ex) {
            ToastUtils.show(R.string.play_fail);
            ex.printStackTrace();
        }
    }

    public final IjkMediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back /*R.id.btn_back*/:
                finish();
                return;
            // The button's selected state stands for playing. An unselected button starts the
            // player; a selected one pauses it, but only once onPrepared has set playing. Before
            // that, only the button state flips.
            case R.id.btn_play /*R.id.btn_play*/:
                ImageView btnPlay = getBinding().pauseButton;
                boolean isSelected = btnPlay.isSelected();
                btnPlay.setSelected(!isSelected);
                if (!isSelected) {
                    IjkMediaPlayer player = this.mediaPlayer;
                    if (player != null) {
                        player.start();
                        return;
                    }
                    return;
                } else if (this.playing) {
                    IjkMediaPlayer player2 = this.mediaPlayer;
                    if (player2 != null) {
                        player2.pause();
                        return;
                    }
                    return;
                }
                return;
            // Taps on the video toggle the controls only while a player exists, so they do nothing
            // after releasePlayer.
            case R.id.videoView /*R.id.videoView*/:
                if (this.mediaPlayer != null) {
                    showControls(!controlsVisible);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * volatile because the main thread writes it and the polling thread from onPrepared reads it
     * on every loop.
     */
    private volatile boolean playing;

    /**
     * Resets the play button to unselected and rewinds to 0. playing stays true, so the polling
     * thread keeps running and the seek bar follows the rewind.
     */
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        ImageView btnPlay = getBinding().pauseButton;
        btnPlay.setSelected(false);
        IjkMediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.seekTo(0);
        }
    }

    protected void onDestroy() {
        // The timer is cancelled first so that a pending onFinish cannot reach the views after
        // destruction. Releasing the player clears playing, which ends the polling loop.
        cancelHideTimer();
        releasePlayer();
        super.onDestroy();
    }

    private void releasePlayer() {
        IjkMediaPlayer player = this.mediaPlayer;
        if (player != null) {
            this.playing = false;
            player.stop();
            player.release();
            // Cleared so that getMediaPlayer returns null afterwards, and the surface, seek and
            // click handlers skip the released player.
            this.mediaPlayer = null;
        }
    }

    public void onPrepared(IMediaPlayer mediaPlayer) {
        // Stays 0 when the player is already gone.
        long duration = 0L;
        IjkMediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.start();
            ImageView btnPlay = getBinding().pauseButton;
            btnPlay.setSelected(true);
            duration = player.getDuration();
            TextView textTime = getBinding().timeText;
            textTime.setText(TimeUtils.INSTANCE.formatTime(duration));
            // Jumps to the position captured in startPlayback, after playback has started.
            player.seekTo(this.resumePosition);
        }
        // Final copy so that the anonymous thread can read the duration.
        final long totalDuration = duration;
        setPlaying(true);
        // Polls until playing turns false, which releasePlayer does.
        new Thread() {
            public void run() {
                while (isPlaying()) {
                    IjkMediaPlayer m = getMediaPlayer();
                    Long position = m != null ? Long.valueOf(m.getCurrentPosition()) : null;
                    if (position != null) {
                        long currentPosition = position.longValue();
                        // Percent of the duration: 30000 ms of 120000 ms gives 25.0, stored as 25.
                        // With a total of 0 the division yields NaN at position 0 and infinity
                        // otherwise, which the int cast turns into 0 or Integer.MAX_VALUE.
                        float progress = (((float) currentPosition) * 100.0f) / ((float) totalDuration);
                        SeekBar seekBar = getBinding().seekBar;
                        seekBar.setProgress((int) progress);
                        getBinding().setTitle(TimeUtils.INSTANCE.formatTime(currentPosition));
                    }
                    try {
                        // Sets the 500 ms refresh interval.
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE; the play button and the control bar are
     * always shown or hidden together.
     */
    private final void showControls(boolean show) {
        ImageView btnBack = getBinding().playButton;
        int i = 0;
        btnBack.setVisibility(show ? 0 : 8);
        LinearLayout layoutBoom = getBinding().controlBar;
        if (!show) {
            i = 8;
        }
        layoutBoom.setVisibility(i);
        controlsVisible = show;
        // Each show restarts the hide countdown. A hide cancels it, so a countdown still pending
        // cannot fire later.
        if (show) {
            scheduleHideControls();
        } else {
            cancelHideTimer();
        }
    }

    /**
     * The single HideControlsTimer is created on first use and reused. Cancel followed by start
     * restarts its full 8000 ms, so repeated shows push the hide further back.
     */
    private final void scheduleHideControls() {
        cancelHideTimer();
        if (hideTimer == null) {
            CountDownTimer source = new HideControlsTimer(8000, 8000, this);
            hideTimer = source;
        }
        CountDownTimer timer = hideTimer;
        if (timer != null) {
            timer.start();
        }
    }


    /**
     * The timer object is kept after cancel so that scheduleHideControls can start it again.
     */
    private final void cancelHideTimer() {
        CountDownTimer timer = hideTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Sizes the surface to fit the video inside overlayLayout, keeping its aspect ratio; scale is
     * the larger of the width and height ratios. A 2000x1000 video in a 1000x1000 overlay gives
     * ratios 2.0 and 1.0, so scale is 2.0 and the surface is 1000x500.
     */
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int videoWidth, int videoHeight, int sarNum, int sarDen) {
        ViewGroup layoutRoot = getBinding().overlayLayout;
        int clientWidth = layoutRoot.getWidth();
        int clientHeight = layoutRoot.getHeight();
        float width = videoWidth;
        float height = videoHeight;
        double scale = RangesKt.coerceAtLeast(width / clientWidth, height / clientHeight);
        int scaledWidth = (int) Math.ceil(width / scale);
        int scaledHeight = (int) Math.ceil(height / scale);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(scaledWidth, scaledHeight);
        layoutParams.topToTop = layoutRoot.getId();
        layoutParams.leftToLeft = layoutRoot.getId();
        layoutParams.rightToRight = layoutRoot.getId();
        // A video wider than the overlay sits 115 dp below the top. Otherwise, constraining both
        // top and bottom centres it vertically.
        if (videoWidth > clientWidth) {
            layoutParams.topMargin = BaseUtilsKt.dpToPx(this, 115.0F);
        } else {
            layoutParams.bottomToBottom = layoutRoot.getId();
        }
        SurfaceView surfaceView = getBinding().surfaceView;
        surfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Read by the polling thread as its loop condition.
     */
    public final boolean isPlaying() {
        return this.playing;
    }

    public final void setPlaying(boolean z) {
        this.playing = z;
    }
}
