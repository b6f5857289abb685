// Stand-in for AndroidAutoSize 1.2.1 (me.jessyan.autosize.internal.CustomAdapt), which no registry here serves.
package me.jessyan.autosize.internal;

/**
 * A screen that sets its own design size.
 */
public interface CustomAdapt {
    /**
     * Whether the design size is a width (else a height).
     */
    boolean isBaseOnWidth();

    /**
     * The design width (or height) in dp that the screen's size in px is made to span.
     */
    float getSizeInDp();
}
