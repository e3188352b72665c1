package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public abstract class ChannelUtils
{
    public static final String DEFAULT_CHANNEL = "official";

    /**
     * The manifest's application meta-data "CHANNEL", or DEFAULT_CHANNEL when it is absent.
     */
    public static String getChannel(Context context)
    {
        try
        {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null)
            {
                Object channel = info.metaData.get("CHANNEL");
                if (channel != null && String.valueOf(channel).length() > 0)
                {
                    return String.valueOf(channel);
                }
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }
}
