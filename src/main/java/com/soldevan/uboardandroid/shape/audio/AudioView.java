/*
 * Plays the audio at `path` inside an inflated `view_audio` layout and drives its play button,
 * seek bar, elapsed and total time labels, repeat toggle and hyperlink icon. Attaching to a window
 * creates the `IjkMediaPlayer` in `initPlayer` and then starts asynchronous preparation in
 * `preparePlayback`. `onPrepared` shows the duration, seeks to the saved position and starts a
 * thread that polls progress while `playing` is true. Detaching calls `releasePlayer`, which
 * clears `playing` to end that thread and drops the player. It also serves `ShapeGeometry` corner
 * points, which are cached until the next draw.
 */
package com.soldevan.uboardandroid.shape.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HyperlinkBean;
import com.soldevan.uboardandroid.databinding.ViewAudioBinding;
import com.soldevan.uboardandroid.shape.base.ShapeGeometry;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.utils.TimeUtils;
import com.soldevan.uboardandroid.utils.ViewCorners;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class AudioView extends ConstraintLayout implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, ShapeGeometry {
    private ViewAudioBinding mBinding;

    /**
     * Null before `onAttachedToWindow` and after `releasePlayer`, so every use below checks for
     * null first.
     */
    private IjkMediaPlayer player;

    private String path;
    private int index;
    private volatile boolean playing;
    /**
     * Read from the player in `releasePlayer` and passed to `seekTo` once `onPrepared` runs.
     */
    private long position;

    private int defaultWidth;
    private int defaultHeight;

    private HyperlinkBean hyperlinkBean;

    private final List<PointF> points = new ArrayList<>();

    public final ViewAudioBinding getMBinding() {
        return this.mBinding;
    }

    public final void setMBinding(ViewAudioBinding binding) {
        this.mBinding = binding;
    }

    public final IjkMediaPlayer getMPlayer() {
        return this.player;
    }

    public final void setMPlayer(IjkMediaPlayer player) {
        this.player = player;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final long getPosition() {
        return this.position;
    }

    public final void setPosition(long position) {
        this.position = position;
    }

    public final int getDefaultWidth() {
        return this.defaultWidth;
    }

    public final void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public final int getDefaultHeight() {
        return this.defaultHeight;
    }

    public final void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public final HyperlinkBean getHyperlinkBean() {
        return this.hyperlinkBean;
    }

    public final void setHyperlinkBean(HyperlinkBean hyperlinkBean) {
        this.hyperlinkBean = hyperlinkBean;
    }

    /**
     * Needs `initPlayer` to have run first, or `player` is null and nothing happens. If
     * `setDataSource` throws, the error is only printed, `prepareAsync` is skipped and this call
     * never leads to `onPrepared`.
     */
    public final void preparePlayback() {
        try {
            IjkMediaPlayer it = this.player;
            if (it != null) {
                it.setDataSource(this.path);
                it.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Option category 4 holds player options: "start-on-prepared" 0 keeps playback from starting
     * on preparation so it waits for the play button, and accurate seek is turned on. Stream type
     * 3 is `AudioManager.STREAM_MUSIC`.
     */
    public final void initPlayer() {
        IjkMediaPlayer it = new IjkMediaPlayer();
        it.setOption(4, "start-on-prepared", 0L);
        it.setOption(4, "enable-accurate-seek", 1L);
        it.setAudioStreamType(3);
        player = it;

        // Repeat starts on, and tapping `symbolText` flips it.
        mBinding.setRepeat(Boolean.TRUE);

        mBinding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The selected state means "playing requested". An unselected button becomes
                // selected, shows the pause icon and starts playback. A selected button becomes
                // unselected and shows the play icon, but it only pauses once `playing` has been
                // set by the polling thread after preparation.
                boolean isSelected = mBinding.btnPlay.isSelected();
                mBinding.btnPlay.setSelected(!isSelected);
                (mBinding.btnPlay).setImageResource(isSelected ? R.drawable.ic_audio_play : R.drawable.ic_audio_pause);
                if (!isSelected) {
                    IjkMediaPlayer mPlayer = getMPlayer();
                    if (mPlayer != null) {
                        mPlayer.start();
                    }
                } else if (isPlaying()) {
                    IjkMediaPlayer mPlayer = getMPlayer();
                    if (mPlayer != null) {
                        mPlayer.pause();
                    }
                }

            }
        });
        mBinding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    HyperlinkBean bean = getHyperlinkBean();
                    String type = bean != null ? bean.getType() : null;
                    // "SlideJump" posts an `EventMessage` carrying the link content. "Http"
                    // URL-decodes the content as UTF-8 and opens `WebViewActivity` with it under
                    // "url". A null bean or any other type does nothing.
                    if ("SlideJump".equals(type)) {
                        EventBus.getDefault().post(new EventMessage("SlideJump", getHyperlinkBean() != null ? getHyperlinkBean().getContent() : null));
                    } else if ("Http".equals(type)) {
                        Context context = getContext();
                        Bundle bundle = new Bundle();
                        HyperlinkBean linkBean = getHyperlinkBean();
                        bundle.putString("url", URLDecoder.decode(linkBean != null ? linkBean.getContent() : null, "UTF-8"));
                        BaseUtilsKt.navigateTo((android.app.Activity) context, WebViewActivity.class, bundle);
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always a supported charset, so this rethrow only satisfies the
                    // checked exception.
                    throw sneakyThrow(e);
                }
            }
        });
        mBinding.symbolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A null repeat value is left unchanged rather than toggled.
                Boolean repeat = mBinding.getRepeat();
                if (repeat != null) {
                    mBinding.setRepeat(!repeat);
                }
            }
        });
        // This view itself receives the prepared, completion and seek-bar callbacks below.
        AbstractMediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener((IMediaPlayer.OnPreparedListener)this);
        }

        mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener((IMediaPlayer.OnCompletionListener)this);
        }

        mBinding.seek.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.initPlayer();
        this.preparePlayback();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releasePlayer();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        IjkMediaPlayer it = this.player;
        if (it != null) {
            // Progress is a 0–100 percentage of the duration, so a duration of 200000 ms at
            // progress 25 seeks to 50000 ms. Seeking only when the thumb is released avoids a seek
            // on every drag step.
            it.seekTo((long)((float)it.getDuration() * (float)seekBar.getProgress() / 100.0F));
        }

    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        // A one-element array lets the anonymous thread read the duration, because a captured
        // local must be effectively final.
        final long[] duration = {0L};
        IjkMediaPlayer it = this.player;
        if (it != null) {
            duration[0] = it.getDuration();
            mBinding.tvDuration.setText(TimeUtils.INSTANCE.format(duration[0]));
            // Restores the position captured in `releasePlayer`.
            it.seekTo(this.position);
        }

        // Polls the playback position and updates the progress views twice a second.
        setPlaying(true);
        (new Thread() {
            @Override
            public void run() {
                // `playing` is set before the thread starts. `releasePlayer` clears it, and the loop then
                // ends within one 500 ms sleep.

                while (isPlaying()) {
                    IjkMediaPlayer mPlayer = getMPlayer();
                    Number current;
                    if (mPlayer != null) {
                        current = mPlayer.getCurrentPosition();
                    } else {
                        current = null;
                    }
                    if (current != null) {
                        long currentPosition = current.longValue();
                        // Converts the position to a percentage of the duration: 30000 ms of
                        // 120000 ms gives progress 25.
                        int progress = (int)((float)currentPosition * 100.0F / (float)duration[0]);
                        mBinding.seek.setProgress(progress);
                        // The binding's `path` variable receives the formatted elapsed time here,
                        // not the file path field.
                        mBinding.setPath(TimeUtils.INSTANCE.format(currentPosition));
                    }

                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // Unselects the button and rewinds to 0 so the next start plays from the beginning.
        // `playing` stays true, so the polling thread keeps running.
        mBinding.btnPlay.setSelected(false);
        mBinding.btnPlay.setImageResource(R.drawable.ic_audio_play);
        IjkMediaPlayer it = this.player;
        if (it != null) {
            it.seekTo(0L);
        }

    }

    /**
     * Clears `playing` before stopping so the polling loop exits. Setting `player` to null turns
     * later player calls into no-ops, and the button is reset to the play state.
     */
    private void releasePlayer() {
        IjkMediaPlayer it = this.player;
        if (it != null) {
            this.playing = false;
            this.position = it.getCurrentPosition();
            it.stop();
            it.release();
            this.player = null;
            (mBinding.btnPlay).setSelected(false);
            (mBinding.btnPlay).setImageResource(R.drawable.ic_audio_play);
        }

    }

    /**
     * Corners are computed from the view and cached, and `onDraw` empties the cache so the next
     * call recomputes them. Callers get the cached list itself.
     */
    @Override
    public List<PointF> getCornerPoints() {
        if (points.isEmpty()) {
            points.addAll(ViewCorners.INSTANCE.getCorners((View) this));
        }
        return points;
    }

    /**
     * Stroke width and size have no effect on this view.
     */
    @Override
    public void setStrokeWidth(float strokeWidth) {

    }

    @Override
    public void setSize(float width, float height) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        points.clear();
    }

    /**
     * `setRectF` copies the values in, so later changes to the caller's `RectF` do not reach this
     * one.
     */
    private final RectF shapeRectF = new RectF();

    @Override
    public void setRectF(RectF rectF) {
        shapeRectF.set(rectF);
    }

    @Override
    public RectF getRectF() {
        return shapeRectF;
    }

    public final RectF getShapeRectF() {
        return shapeRectF;
    }

    public AudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_audio, this, true);
        mBinding = (ViewAudioBinding)binding;
        // `path` starts empty until `setPath` is called before attaching.
        this.path = "";
        this.defaultWidth = 212;
        this.defaultHeight = 26;
    }

    public AudioView(Context context) {
        this(context, null, 0);
    }

    public AudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
