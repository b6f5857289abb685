/* Stand-in for Luban (top.zibin.luban, which no registry serves): CompressionPredicate. */
package top.zibin.luban;

public interface b {
    /** apply: whether the file at this path is to be compressed. */
    boolean a(String path);
}
