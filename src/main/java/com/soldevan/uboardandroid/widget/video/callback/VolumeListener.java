/*
 * Receives the volume as a current level out of a total.
 */
package com.soldevan.uboardandroid.widget.video.callback;

public interface VolumeListener {
    void onVolumeChanged(int currentVolume, int totalVol);
}
