/*
 * Entry point through which Hilt_PcScreenShareActivity injects a PcScreenShareActivity during
 * onCreate.
 */
package com.soldevan.uboardandroid.ui.screen;

public interface PcScreenShareActivityInjector {
   void inject(PcScreenShareActivity activity);
}
