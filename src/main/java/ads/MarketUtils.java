package ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public abstract class MarketUtils
{
    /**
     * 获取已安装的应用市场包名和应用详情界面Activity
     * @param context
     * @return
     */
    public static String[] getMarketInfo(Context context)
    {
        // Index 0 holds the store package name and index 1 the activity class inside it.
        String marketInfo[] = new String[2];
        String pkg = "";
        String cls = "";
        // Order matters: when several stores are installed, the earliest match in this chain wins
        // and later ones are never checked.
        if (isMarketInstalled(context,"com.xiaomi.market")) //小米
        {
            pkg = "com.xiaomi.market";
            cls = "com.xiaomi.market.ui.AppDetailActivity";
        }
        else if(isMarketInstalled(context, "com.bbk.appstore")) //VIVO
        {
            pkg = "com.bbk.appstore";
            cls = "com.bbk.appstore.ui.AppStoreTabActivity";
        }
        else if(isMarketInstalled(context, "com.oppo.market"))  //OPPO
        {
            pkg = "com.oppo.market";
            cls = "a.a.a.aoz";
        }
        else if(isMarketInstalled(context, "com.huawei.appmarket"))//华为
        {
            pkg = "com.huawei.appmarket";
            cls = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";
        }

        else if(isMarketInstalled(context, "zte.com.market"))//中兴
        {
            pkg = "zte.com.market";
            cls = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity";
        }
        else if(isMarketInstalled(context, "com.coolapk.market")) //酷安
        {
            pkg = "com.coolapk.market";
            cls = "com.coolapk.market.activity.AppViewActivity";
        }
        else if(isMarketInstalled(context, "com.qihoo.appstore"))  // 360
        {
            pkg = "com.qihoo.appstore";
            cls = "com.qihoo.appstore.distribute.SearchDistributionActivity";
        }
        else if(isMarketInstalled(context, "com.meizu.mstore")) //Meizu
        {
            pkg = "com.meizu.mstore";
            cls = "com.meizu.flyme.appcenter.activitys.AppMainActivity";
        }

        else if(isMarketInstalled(context, "com.tencent.android.qqdownloader"))  //应用宝
        {
            pkg = "com.tencent.android.qqdownloader";
            cls = "com.tencent.pangu.link.LinkProxyActivity";
        }
        else if(isMarketInstalled(context, "com.pp.assistant")) //PP
        {
            pkg = "com.pp.assistant";
            cls = "com.pp.assistant.activity.MainActivity";
        }
        else if(isMarketInstalled(context, "com.wandoujia.phoenix2")) //豌豆荚
        {
            pkg = "com.wandoujia.phoenix2";
            cls = "com.pp.assistant.activity.PPMainActivity";
        }
        else if (isMarketInstalled(context,"com.UCMobile")) {
            pkg = "com.UCMobile";
            cls = "com.pp.assistant.activity.PPMainActivity";
        }
        marketInfo[0] = pkg;
        marketInfo[1] = cls;
        // Returns null rather than two empty strings when no listed store is installed, which
        // openMarket uses to skip pinning the component.
        return TextUtils.isEmpty(pkg) ? null : marketInfo;
    }

    /**
     * 跳到应用市场
     * @param context
     * @param packageName
     */
    public static void openMarket(Context context, String packageName) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + packageName));

        String marketInfo[]  = getMarketInfo(context);
        if (marketInfo != null) {
            // Pinning the class means the intent resolves only if that exact activity exists in
            // the installed store.
            marketIntent.setClassName(marketInfo[0], marketInfo[1]);
        }
        // When no activity resolves the pinned intent, the fallback branch is taken instead of
        // starting it.
        if (canHandleIntent(context, marketIntent)) { //可以打开应用市场
            context.startActivity(marketIntent);
        } else { //未安装
            try {
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The fallback intent carries no component, letting the system pick any handler of
                // market URIs; it gets none of marketIntent's flags.
                Intent it = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + packageName));
                context.startActivity(it);
            } catch (Exception e) {
                // 其它异常，如SecurityException，为防止再有其它异常，捕获所有异常
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否可以处理该Intent
     *
     * @param context 上下文
     * @param intent  可以Intent
     * @return true 该Intent可以被系统解析；否则false
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        // Any resolving activity counts; the list is not checked for a particular package.
        if (infos.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 该市场(App)是否安装
     *
     * @param context 上下文
     * @param pkg     该应用的包名
     * @return true 表示该应用(或Activity)存在；否则false
     */
    public static boolean isMarketInstalled(Context context, String pkg) {
        // The intent carries only a package, so the query matches activities of that package; a
        // package with no matching activity reads as not installed.
        Intent intent = new Intent().setPackage(pkg);
        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.GET_INTENT_FILTERS);
        // A null list is treated the same as an empty one.
        if (resolveinfoList == null || resolveinfoList.size() < 1) {
            return false;
        } else {
            return true;
        }
    }
}
