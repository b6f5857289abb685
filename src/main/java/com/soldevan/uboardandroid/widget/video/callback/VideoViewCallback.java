package com.soldevan.uboardandroid.widget.video.callback;

import com.soldevan.uboardandroid.widget.video.model.VideoItem;

/**
 * Playback start and stop, plus selection of a different VideoItem.
 */
public interface VideoViewCallback {
    void onPlay();

    void onStop();

    void onItemChanged(VideoItem videoItem);

    void onClose();

    /** The tag list changed: a tag was added or removed. */
    void onTagsChanged();

    void onTagClicked(VideoItem videoItem);
}
