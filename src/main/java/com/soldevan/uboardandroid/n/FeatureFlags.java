/*
 * enabled is private with no writer, so isEnabled always returns true.
 */
package com.soldevan.uboardandroid.n;

public final class FeatureFlags {
    private FeatureFlags() {}

    private static boolean enabled = true;

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public final boolean isEnabled() { return enabled; }
}
