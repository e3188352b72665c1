/*
 * Keeps first-run markers in the "my_app" SharedPreferences: the first stored "old_version" value,
 * compared against the current channel string, and an install date used to detect a later calendar
 * day.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class VersionPrefs
{

    public static boolean isVersionChanged(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("my_app", Context.MODE_PRIVATE);
        if (preferences.getString("old_version", null) == null)
        {
            return true;
        }

        // True whenever the stored value differs from ChannelUtils.getChannel, so saveOldVersion
        // must be given that same string for this to return false.
        return !preferences.getString("old_version", null).equals(ChannelUtils.getChannel(context));

    }

    public static String today()
    {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    public static String getInitDate(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String initDate = preferences.getString("init_date", null);
        if (initDate != null)
        {
            return initDate;
        }
        // The first call stores today and returns null; later calls return that stored date.
        preferences.edit().putString("init_date", today()).commit();
        return null;
    }

    public static boolean isNewDay(Context context)
    {
        String today = today();
        String initDate = getInitDate(context);

        // False on the very first call, since that call writes the date; afterwards true on any
        // day other than the stored one.
        return initDate != null && !initDate.equals(today);
    }

    public static void saveOldVersion(Context context, String cur)
    {
        SharedPreferences preferences = context.getSharedPreferences("my_app", Context.MODE_PRIVATE);
        // Only the first value is ever kept; later calls leave it unchanged.
        if (preferences.getString("old_version", null) == null)
        {
            preferences.edit().putString("old_version", cur).commit();
        }
    }
}
