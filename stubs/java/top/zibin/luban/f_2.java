/* Stand-in for Luban (top.zibin.luban, which no registry serves): OnCompressListener. */
package top.zibin.luban;

import java.io.File;

public interface f_2 {
    void onStart();

    /** onSuccess */
    void b(File file);

    /** onError */
    void a(Throwable e);
}
