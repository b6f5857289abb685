/*
 * Measures running time on SystemClock.elapsedRealtime() across pauses: elapsed holds the finished
 * running spans and startedAt marks the start of the open one, so update() adds the open span only
 * while running.
 */
package com.soldevan.uboardandroid.utils;

import android.os.SystemClock;

/**
 * Stopwatch of the timer screen (the class was missing): start/pause/reset, and update() refreshes
 * the result, whose tag is the elapsed milliseconds.
 */
public class Stopwatch {
    private long elapsed;
    private long startedAt;
    private boolean running;
    private boolean started;
    private final PairHolder<Boolean, Long> result = new PairHolder<>(false, 0L);

    public void start() {
        if (running) return;
        startedAt = SystemClock.elapsedRealtime();
        running = true;
        started = true;
    }

    public void pause() {
        if (!running) return;
        elapsed += SystemClock.elapsedRealtime() - startedAt;
        running = false;
    }

    public void reset() {
        elapsed = 0L;
        running = false;
        // started stays true through pause() and is cleared only here; the result object keeps its
        // old values until the next update().
        started = false;
    }

    public void update() {
        result.value = running;
        // Example: elapsed 3000, resumed at 10000, update at 12000 gives a tag of 5000.
        result.tag = running ? elapsed + SystemClock.elapsedRealtime() - startedAt : elapsed;
    }

    /**
     * The same object is returned on every call, so a caller holding it sees new values after each
     * update().
     */
    public PairHolder<Boolean, Long> getResult() {
        return result;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isStarted() {
        return started;
    }
}
