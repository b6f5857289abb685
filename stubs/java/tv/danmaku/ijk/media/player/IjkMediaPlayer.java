/*
 * Stand-in for ijkplayer's IjkMediaPlayer (no registry serves it): hands every call on to
 * android.media.MediaPlayer. Of the player options (category 4) it honours the two the app sets:
 * "start-on-prepared" (default 1: playback starts by itself once prepared) and
 * "enable-accurate-seek" (seek to the closest frame instead of the previous key frame).
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class IjkMediaPlayer extends AbstractMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private boolean startOnPrepared = true;
    private boolean accurateSeek;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            if (startOnPrepared) mp.start();
            notifyOnPrepared();
        });
        player.setOnCompletionListener(mp -> notifyOnCompletion());
        // The platform reports no sample aspect ratio, so pixels count as square (1:1).
        player.setOnVideoSizeChangedListener((mp, width, height) -> notifyOnVideoSizeChanged(width, height, 1, 1));
    }

    public void setOption(int category, String name, long value) {
        if (category != 4) return; // 4: player options
        if ("start-on-prepared".equals(name)) startOnPrepared = value != 0;
        else if ("enable-accurate-seek".equals(name)) accurateSeek = value != 0;
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }

    public void seekTo(long msec) {
        player.seekTo(msec, accurateSeek ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }
}
