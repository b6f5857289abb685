/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, a vendor jar no registry serves). */
package com.iflytek.cloud;

public interface InitListener {
    /** code 0 means success. */
    void onInit(int code);
}
