/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, a vendor jar no registry serves). */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    SpeechError(int errorCode, String description) {
        super(description + " (error " + errorCode + ")");
    }
}
