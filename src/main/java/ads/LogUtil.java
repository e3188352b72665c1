/*
 * Five thin wrappers over android.util.Log, one per level: log is info, error is error, warn is
 * warning, debug is debug and print is verbose.
 */
package ads;

import android.util.Log;

/**
 * android.util.Log with null messages allowed (they are logged as "null").
 */
public abstract class LogUtil
{
    public static void log(String tag, String msg)
    {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg)
    {
        Log.e(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg)
    {
        Log.w(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg)
    {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg)
    {
        Log.v(tag, String.valueOf(msg));
    }
}
