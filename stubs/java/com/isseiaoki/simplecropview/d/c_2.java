/* Stand-in for SimpleCropView (com.isseiaoki.simplecropview, which no registry serves): LoadCallback. */
package com.isseiaoki.simplecropview.d;

public interface c_2 {
    /** onError */
    void a(Throwable e);

    /** onSuccess */
    void b();
}
