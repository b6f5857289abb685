/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, a vendor jar no registry serves). */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
