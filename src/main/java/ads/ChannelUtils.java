/*
 * Passes straight through to AppVersion.getVersionName, so the result is the versionName, or an
 * empty string when it cannot be read.
 */
package ads;

import android.content.Context;

public abstract class ChannelUtils
{
    /**
     * The installed version string: VersionPrefs compares it with old_version (stored from
     * AppVersion.getVersionName) and UpdateChecker shows it as "版本 <it>".
     */
    public static String getChannel(Context context)
    {
        return AppVersion.getVersionName(context);
    }
}
