/*
 * Stand-in for the iFlytek MSC speech SDK's cloud recognizer (com.iflytek.cloud, a vendor jar no
 * registry serves). It records no sound and reaches no server: startListening delivers, on the main
 * thread, the text of the System property "stub.speech" as the recognizer would hear it said, as one
 * final result in the SDK's JSON format ({"sn":1,"ls":true,"ws":[{"cw":[{"w":text}]}]}, with
 * "pgs":"apd" when the parameter "dwa" is "wpgs"), or, when the property is unset or empty,
 * error 10118 (no speech heard).
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** The listener hears 0 once SpeechUtility has been created, else 21001 (not initialised). */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInit(SpeechUtility.utility != null ? 0 : 21001));
        return recognizer;
    }

    public void setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
    }

    public void startListening(RecognizerListener listener) {
        String text = System.getProperty("stub.speech", "");
        main.post(() -> {
            if (text.isEmpty()) {
                listener.onError(new SpeechError(10118, "No speech was heard"));
                return;
            }
            listener.onBeginOfSpeech();
            listener.onEndOfSpeech();
            try {
                JSONObject word = new JSONObject().put("sc", 0).put("w", text);
                JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
                JSONObject result = new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                        .put("ws", new JSONArray().put(ws));
                if ("wpgs".equals(parameters.get("dwa"))) result.put("pgs", "apd");
                listener.onResult(new RecognizerResult(result.toString()), true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void stopListening() {
    }

    /** Drops a result not yet delivered. */
    public void cancel() {
        main.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        cancel();
    }
}
