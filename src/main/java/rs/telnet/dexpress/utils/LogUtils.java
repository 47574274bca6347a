package rs.telnet.dexpress.utils;

import android.util.Log;

/**
 * Log helpers over android.util.Log: one tag per class and one call per level.
 */
public class LogUtils {

    public static String makeLogTag(Class<?> cls) {
        // PracenjePosiljke.class gives the tag "PracenjePosiljke". Classes with the same simple
        // name share a tag.
        return cls.getSimpleName();
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void LOGI(String tag, String message) {
        Log.i(tag, message);
    }

    public static void LOGW(String tag, String message) {
        Log.w(tag, message);
    }

    public static void LOGE(String tag, String message) {
        Log.e(tag, message);
    }
}
