/*
 * Plays the video at videoPath on a TextureView through a MediaPlayer, with a seek bar, elapsed
 * and total time labels, stream volume control, an auto-hiding bottom bar and up to five tag
 * slots. The player is created and started when the texture's surface becomes available, and
 * stopped and released when it is destroyed; the playback position is saved in between so a new
 * surface resumes there. Each new frame refreshes the seek bar and elapsed time. Clicks drive play
 * and pause, closing, seeking to a tag, and removing a tag, and these are reported through the
 * base view callback. On completion the clip is reloaded and left paused.
 */
package com.soldevan.uboardandroid.widget.video;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.utils.DisplayUtils;
import com.soldevan.uboardandroid.widget.video.callback.VolumeListener;
import com.soldevan.uboardandroid.widget.video.model.VideoItem;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class VideoView extends BaseView implements View.OnClickListener, TextureView.SurfaceTextureListener, VolumeListener {
    private BubbleSeekBar seekBar;
    private Surface surface;
    /**
     * Playback position in milliseconds, saved when the surface is destroyed and restored by
     * seekTo when the next surface becomes available.
     */
    private int savedPosition;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private TextView currentTimeView;
    private TextView durationView;
    private String videoPath;
    private ImageButton playButton;
    private ImageButton volumeButton;
    private AudioManager audiomanage;
    /**
     * Upper bound of the music stream volume; onVolumeChanged scales the listener's index into the
     * range 0 to this value.
     */
    private int maxVolume;
    private View containerView;
    private ArrayList<VideoItem> tagList;
    /**
     * Scale factor read by getBitmap; values above 3 shrink the captured frame.
     */
    private int zoom;
    private float[] location;
    private Runnable hideRunnable;
    private Handler hideHandler;
    /**
     * Delay in milliseconds before hideRunnable runs after the latest showControls call.
     */
    private int hideDelay;
    private LinearLayout controlsLayout;
    private LinearLayout bottomBar;
    private int vidWidth;
    private int vidHeight;
    /**
     * Tracks whether controlsLayout is shown, so a tap on the video layout can toggle it.
     */
    private boolean controlsVisible;
    private RelativeLayout tagLayout1;
    private RelativeLayout tagLayout2;
    private RelativeLayout tagLayout3;
    private RelativeLayout tagLayout4;
    private RelativeLayout tagLayout5;
    private TextView tagText1;
    private TextView tagText2;
    private TextView tagText3;
    private TextView tagText4;
    private TextView tagText5;
    private int viewWidth;
    private int viewHeight;
    private int viewX;
    private int viewY;
    /**
     * Static, so the play or pause state is shared by every VideoView and survives a player being
     * released and recreated; onSurfaceTextureAvailable reads it to decide whether to stay paused.
     */
    private static boolean playing = true;

    // Shows one tag slot per remaining tag and hides the others
    private final void removeTag(int index) {
        // Titles of the remaining tags shift down to fill the gap: removing slot 2 of three tags
        // moves the third title into slot 2 and makes slot 3 INVISIBLE. An empty list uses GONE,
        // which collapses the slots' space, while INVISIBLE keeps it. The callback hears of the
        // change before the slots are redrawn, and a list left with more than five tags changes no
        // slot.
        this.showControls();
        this.tagList.remove(index);
        this.getMBaseViewCallback().onTagsChanged();
        if (tagList.size() == 0) {
            this.tagText1.setText("");
            this.tagText2.setText("");
            this.tagText3.setText("");
            this.tagText4.setText("");
            this.tagText5.setText("");
            this.tagLayout1.setVisibility(View.GONE);
            this.tagLayout2.setVisibility(View.GONE);
            this.tagLayout3.setVisibility(View.GONE);
            this.tagLayout4.setVisibility(View.GONE);
            this.tagLayout5.setVisibility(View.GONE);
        } else if (tagList.size() == 1) {
            this.tagText1.setText(this.tagList.get(0).getTitle());
            this.tagText2.setText("");
            this.tagText3.setText("");
            this.tagText4.setText("");
            this.tagText5.setText("");
            this.tagLayout1.setVisibility(View.VISIBLE);
            this.tagLayout2.setVisibility(View.INVISIBLE);
            this.tagLayout3.setVisibility(View.INVISIBLE);
            this.tagLayout4.setVisibility(View.INVISIBLE);
            this.tagLayout5.setVisibility(View.INVISIBLE);
        } else if (tagList.size() == 2) {
            this.tagText1.setText(this.tagList.get(0).getTitle());
            this.tagText2.setText(this.tagList.get(1).getTitle());
            this.tagText3.setText("");
            this.tagText4.setText("");
            this.tagText5.setText("");
            this.tagLayout1.setVisibility(View.VISIBLE);
            this.tagLayout2.setVisibility(View.VISIBLE);
            this.tagLayout3.setVisibility(View.INVISIBLE);
            this.tagLayout4.setVisibility(View.INVISIBLE);
            this.tagLayout5.setVisibility(View.INVISIBLE);
        } else if (tagList.size() == 3) {
            this.tagText1.setText(this.tagList.get(0).getTitle());
            this.tagText2.setText(this.tagList.get(1).getTitle());
            this.tagText3.setText(this.tagList.get(2).getTitle());
            this.tagText4.setText("");
            this.tagText5.setText("");
            this.tagLayout1.setVisibility(View.VISIBLE);
            this.tagLayout2.setVisibility(View.VISIBLE);
            this.tagLayout3.setVisibility(View.VISIBLE);
            this.tagLayout4.setVisibility(View.INVISIBLE);
            this.tagLayout5.setVisibility(View.INVISIBLE);
        } else if (tagList.size() == 4) {
            this.tagText1.setText(this.tagList.get(0).getTitle());
            this.tagText2.setText(this.tagList.get(1).getTitle());
            this.tagText3.setText(this.tagList.get(2).getTitle());
            this.tagText4.setText(this.tagList.get(3).getTitle());
            this.tagText5.setText("");
            this.tagLayout1.setVisibility(View.VISIBLE);
            this.tagLayout2.setVisibility(View.VISIBLE);
            this.tagLayout3.setVisibility(View.VISIBLE);
            this.tagLayout4.setVisibility(View.VISIBLE);
            this.tagLayout5.setVisibility(View.INVISIBLE);
        } else if (tagList.size() == 5) {
            this.tagText1.setText(this.tagList.get(0).getTitle());
            this.tagText2.setText(this.tagList.get(1).getTitle());
            this.tagText3.setText(this.tagList.get(2).getTitle());
            this.tagText4.setText(this.tagList.get(3).getTitle());
            this.tagText5.setText(this.tagList.get(4).getTitle());
            this.tagLayout1.setVisibility(View.VISIBLE);
            this.tagLayout2.setVisibility(View.VISIBLE);
            this.tagLayout3.setVisibility(View.VISIBLE);
            this.tagLayout4.setVisibility(View.VISIBLE);
            this.tagLayout5.setVisibility(View.VISIBLE);
        }

    }

    private final void updateDuration() {
        // getDuration is in milliseconds, so the seek bar runs in milliseconds as well, matching
        // updateProgress and seekTo. For example, 125400 ms becomes 125 s, then 2 min and 5 s,
        // shown as "02:05".
        int duration = this.mediaPlayer.getDuration();
        BubbleConfigBuilder configBuilder = this.seekBar.getConfigBuilder();
        configBuilder.b(duration);
        configBuilder.a();
        duration /= 1000;
        int sec = duration % 60;
        int min = duration / 60;
        String format = "%02d:%02d";
        Object[] args = new Object[]{min, sec};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        this.durationView.setText(text);
    }

    private final void updateProgress() {
        // The seek bar is set from the raw millisecond position, and the label from whole seconds.
        // A position of 59999 ms shows as "00:59" because the division truncates.
        int currentPosition = this.mediaPlayer.getCurrentPosition();
        this.seekBar.setProgress((float)currentPosition);
        currentPosition /= 1000;
        int sec = currentPosition % 60;
        int min = currentPosition / 60;
        String format = "%02d:%02d";
        Object[] args = new Object[]{min, sec};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        this.currentTimeView.setText(text);
    }

    private final void adjustTextureSize(int videoWidth, int videoHeight) {
        // A zero dimension leaves the texture's layout unchanged. Otherwise the texture is given
        // MATCH_PARENT in both directions (-1, -1) inside its RelativeLayout.
        if (videoWidth != 0 && videoHeight != 0) {
            if (videoHeight >= videoWidth) {
                int containerHeight = this.containerView.getLayoutParams().height;
            } else {
                int containerWidth = this.containerView.getLayoutParams().width;
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            this.textureView.setLayoutParams(params);
        }

    }

    @Override
    public void onVolumeChanged(int index, int maxIndex) {
        this.showControls();
        // Maps the listener's index onto the stream's range. With maxVolume 15, index 3 and
        // maxIndex 10, the result is 15 * 0.3 = 4.5, truncated to 4.
        int setVolume = (int)((float)this.maxVolume * ((float)index / (float)maxIndex));
        // The silence icon needs both values to be zero. With maxVolume 15, index 1 and maxIndex
        // 20, the scaled volume truncates to 0, yet the volume icon is shown because index is not
        // 0.
        if (setVolume == 0 && index == 0) {
            this.volumeButton.setBackground(this.getResources().getDrawable(R.mipmap.silence));
        } else {
            this.volumeButton.setBackground(this.getResources().getDrawable(R.mipmap.volume));
        }

        // The last argument 0 passes no AudioManager flags, so no system volume UI is shown.
        this.audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, setVolume, 0);
        this.audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public final void showControls() {
        // The pending hide is removed before the new one is posted, so each call restarts the full
        // hideDelay countdown instead of stacking hides.
        this.bottomBar.setVisibility(View.VISIBLE);
        this.hideHandler.removeCallbacks(this.hideRunnable);
        this.hideHandler.postDelayed(this.hideRunnable, (long)this.hideDelay);
    }

    public final float[] getLocation() {
        return this.location;
    }

    public final int getViewWidth() {
        return this.viewWidth;
    }

    public final void setViewWidth(int width) {
        this.viewWidth = width;
    }

    public final int getViewHeight() {
        return this.viewHeight;
    }

    public final void setViewHeight(int height) {
        this.viewHeight = height;
    }

    public final int getViewX() {
        return this.viewX;
    }

    public final void setViewX(int x) {
        this.viewX = x;
    }

    public final int getViewY() {
        return this.viewY;
    }

    public final void setViewY(int y) {
        this.viewY = y;
    }

    public final int getVidWidth() {
        return this.vidWidth;
    }

    public final void setVidWidth(int width) {
        this.vidWidth = width;
    }

    public final int getVidHeight() {
        return this.vidHeight;
    }

    public final void setVidHeight(int height) {
        this.vidHeight = height;
    }

    public final AudioManager getAudiomanage() {
        return this.audiomanage;
    }

    public final void setAudiomanage(AudioManager manager) {
        this.audiomanage = manager;
    }

    public final Bitmap getBitmap() {
        Bitmap bitmap = null;
        bitmap = this.textureView.getBitmap();
        // A zoom of 3 or less returns the frame at the texture's own size. With zoom 6 the scale
        // is 3 / 6 = 0.5, so a 1920x1080 frame becomes 960x540, with filtering on.
        if (this.zoom > 3) {
            float width = (float)bitmap.getWidth();
            float height = (float)bitmap.getHeight();
            float sx = (float)((double)1 * (3.0D / (double)this.zoom));
            float sy = sx;
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
        }

        return bitmap;
    }

    public final TextureView getVideoView() {
        return this.textureView;
    }

    public final void setVideoView(TextureView textureView) {
        this.textureView = textureView;
    }

    public final void play() {
        // Nothing happens when the player is already running. Otherwise the button switches to the
        // pause icon, which is the action now on offer.
        if (!this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
            playing = true;
            this.playButton.setBackground(this.getMContext().getResources().getDrawable(R.mipmap.icon_pause));
        }

    }

    public final void pause() {
        // Mirrors play: it only acts on a running player, clears the shared playing flag, and
        // shows the play icon.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            playing = false;
            this.playButton.setBackground(this.getMContext().getResources().getDrawable(R.mipmap.play));
        }

    }

    @Override
    public void onClick(View v) {
        // Each tag slot's click seeks the player to that tag's position in milliseconds and
        // reports onTagsChanged, then onTagClicked, with the tag. Each remove button passes its
        // slot index to removeTag. A tap on the video layout shows the bottom bar and toggles
        // controlsLayout.
        switch(v.getId()) {
            case R.id.backButton:
                this.showControls();
                this.getMBaseViewCallback().onClose();
                break;
            case R.id.playButton:
                this.showControls();
                if (this.mediaPlayer.isPlaying()) {
                    this.pause();
                } else {
                    this.play();
                }
                break;
            case R.id.tag1:
                this.mediaPlayer.seekTo(tagList.get(0).getPosition());
                this.getMBaseViewCallback().onTagsChanged();
                this.getMBaseViewCallback().onTagClicked(tagList.get(0));
                break;
            case R.id.tag2:
                this.mediaPlayer.seekTo(tagList.get(1).getPosition());
                this.getMBaseViewCallback().onTagsChanged();
                this.getMBaseViewCallback().onTagClicked(tagList.get(1));
                break;
            case R.id.tag3:
                this.mediaPlayer.seekTo(tagList.get(2).getPosition());
                this.getMBaseViewCallback().onTagsChanged();
                this.getMBaseViewCallback().onTagClicked(tagList.get(2));
                break;
            case R.id.tag4:
                this.mediaPlayer.seekTo(tagList.get(3).getPosition());
                this.getMBaseViewCallback().onTagsChanged();
                this.getMBaseViewCallback().onTagClicked(tagList.get(3));
                break;
            case R.id.tag5:
                this.mediaPlayer.seekTo(tagList.get(4).getPosition());
                this.getMBaseViewCallback().onTagsChanged();
                this.getMBaseViewCallback().onTagClicked(tagList.get(4));
                break;
            case R.id.tag1Remove:
                this.removeTag(0);
                break;
            case R.id.tag2Remove:
                this.removeTag(1);
                break;
            case R.id.tag3Remove:
                this.removeTag(2);
                break;
            case R.id.tag4Remove:
                this.removeTag(3);
                break;
            case R.id.tag5Remove:
                this.removeTag(4);
                break;
            case R.id.videoViewLayout:
                this.showControls();
                if (this.controlsVisible) {
                    this.controlsLayout.setVisibility(View.GONE);
                    this.controlsVisible = false;
                } else {
                    this.controlsLayout.setVisibility(View.VISIBLE);
                    this.controlsVisible = true;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface wraps this texture and is kept so onSurfaceTextureDestroyed can release it.
        this.surface = new Surface(surface);

        try {
            // The order matters: the data source and audio attributes must be set before the
            // synchronous prepare, and the player must be prepared before start, getDuration or
            // seekTo give usable results.
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setSurface(this.surface);
            this.mediaPlayer.setDataSource(this.videoPath);
            AudioAttributes attributes = (new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            this.mediaPlayer.setAudioAttributes(attributes);
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
            this.updateDuration();
            this.playButton.setBackground(this.getMContext().getResources().getDrawable(R.mipmap.icon_pause));
            // Restores the position saved by onSurfaceTextureDestroyed; on the first surface this
            // is the field's default of 0.
            this.seekBar.setProgress((float)this.savedPosition);
            this.mediaPlayer.seekTo(this.savedPosition);
            this.vidHeight = this.mediaPlayer.getVideoHeight();
            this.vidWidth = this.mediaPlayer.getVideoWidth();
            this.adjustTextureSize(this.vidWidth, this.vidHeight);
            // If the shared flag says paused, the play icon is shown at once and the player is
            // paused 300 ms later, leaving it paused at the restored position.
            if (!playing) {
                this.playButton.setBackground(this.getMContext().getResources().getDrawable(R.mipmap.play));
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        VideoView.this.pause();
                    }
                }, 300L);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The listeners below are never attached on this path, because the method returns
            // after the view is asked to close.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.getMBaseViewCallback().onClose();
            return;
        }

        // On completion the video is reloaded and left paused at the start
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer player) {
                try {
                    // After reset the player is idle, so it must get its data source, attributes
                    // and prepare again before start. Any exception from these steps is rethrown
                    // out of the listener by sneakyThrow.
                    VideoView.getMediaPlayer(VideoView.this).reset();
                    VideoView.getMediaPlayer(VideoView.this).setDataSource(VideoView.getVideoPath(VideoView.this));
                    MediaPlayer mediaPlayer = VideoView.getMediaPlayer(VideoView.this);
                    AudioAttributes attributes = (new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                    mediaPlayer.setAudioAttributes(attributes);
                    VideoView.getMediaPlayer(VideoView.this).prepare();
                    VideoView.getMediaPlayer(VideoView.this).start();
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            VideoView.getMediaPlayer(VideoView.this).pause();
                        }
                    }, 300L);
                    VideoView.getSeekBar(VideoView.this).setProgress(0.0F);
                    VideoView.getPlayButton(VideoView.this).setBackground(VideoView.this.getMContext().getResources().getDrawable(R.mipmap.play));
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener; the view is closed instead.
                VideoView.this.getMBaseViewCallback().onClose();
                return true;
            }
        });
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The position is read before stop and release, since a released player can no longer
        // report it.
        if (this.mediaPlayer != null) {
            this.savedPosition = this.mediaPlayer.getCurrentPosition();
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = null;
        // Returning true tells the TextureView that its SurfaceTexture may be released, so no more
        // frames are drawn to it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Called for every new frame, so the seek bar and elapsed time follow playback at frame
        // rate.
        this.updateProgress();
    }

    // Accessors used by the player listeners
    public static final MediaPlayer getMediaPlayer(VideoView view) {
        return view.mediaPlayer;
    }

    public static final BubbleSeekBar getSeekBar(VideoView view) {
        return view.seekBar;
    }

    public static final String getVideoPath(VideoView view) {
        return view.videoPath;
    }

    public static final ImageButton getPlayButton(VideoView view) {
        return view.playButton;
    }

    static {
        DisplayUtils.INSTANCE.getScreenHeight();
        DisplayUtils.INSTANCE.getScreenWidth();
    }
}
