package com.soldevan.uboardandroid.ui.screen;

/**
 * Entry point through which Hilt_ScreenShareActivity injects a ScreenShareActivity during
 * onCreate.
 */
public interface ScreenShareActivityInjector {
   void inject(ScreenShareActivity activity);
}
