/*
 * Checks a version endpoint for a newer build of the running app and asks the user to install it
 * through the app store. checkUpdate creates a Handler on the calling thread and starts run on a
 * new thread; run builds a URL with the package name and a daily MD5 sign, and OkHttp delivers the
 * reply on its own callback thread. The callback stores the reply's version name and download URL
 * on this object and posts a code back: 55 for a newer version, 56 for none, 58 for a parse or
 * lookup error. The handler then shows the install dialog or an up-to-date notice.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.lantezo.cb.R;

import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class UpdateChecker implements Runnable
{
    public Handler handler;
    public Activity activity;
    public String downloadUrl;
    public String newVersion;
    /**
     * Replaced by each checkUpdate call; the handler works from the message object, not this
     * field.
     */
    public static UpdateChecker instance;

    public UpdateChecker(Activity activity, Handler handler)
    {
        super();
        this.activity = activity;
        this.handler = handler;
    }

    public static void centerDialog(Dialog dialog, Activity activity)
    {
        setDialogWidth(dialog, activity, 0.95F);
    }

    public static void setDialogWidth(Dialog dialog, Activity activity, float widthRatio)
    {
        Window window = dialog.getWindow();
        Display d =  activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Example: a 1080-pixel-wide screen at 0.95 gives 1026 pixels; the cast truncates any
        // fraction.
        p.width = (int) (d.getWidth() * widthRatio); // 宽度设置为屏幕宽度的指定比例
        p.gravity = Gravity.CENTER;
        window.setAttributes(p); // 设置生效
    }

    public static String buildSign(String pkg)
    {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        // The sign changes each calendar day in the device's default time zone: it is the hex MD5
        // of the yyyyMMdd date, the literal "dd", and the package name.
        return md5(dateFormat.format(date) + "dd" + pkg);
    }

    public static String md5(String str)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Hashing UTF-8 bytes makes the sign independent of the platform charset; any failure
            // becomes an unchecked exception.
            return bytesToHex(md.digest(str.getBytes("utf-8")));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public static void sendRequest(String url, Callback callback)
    {
        //创建request
        final Request request = new Request.Builder()
                .url(url)
                .build();
        //创建OkHttpClient.Builder对象
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        //设置超时
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);
        builder.readTimeout(5000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(5000, TimeUnit.MILLISECONDS);
        // Each call builds a new client, with 5-second connect, read and write timeouts.
        OkHttpClient client = builder.build();
        Call call = client.newCall(request);
        // enqueue returns at once; the callback runs later on an OkHttp thread, not on the thread
        // that called run.
        call.enqueue(callback);
    }

    @Override
    public void run()
    {
        String pkg = activity.getPackageName();
        // The query string ends up as package=<pkg>&sign=<sign>.
        StringBuffer buffer = new StringBuffer("http://api.update-server.example/version?");
        buffer.append("package=").append(pkg);
        buffer.append("&sign=").append(buildSign(pkg));

        sendRequest(buffer.toString(), new Callback()
        {
            // A network failure sends no message, so the user sees nothing even when a tip was
            // requested.
            @Override
            public void onFailure(Call call, IOException e)
            {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {

                // The body is read outside the try, so an I/O error here leaves onResponse without
                // sending any message.
                String res = response.body().string();
                try
                {
                    JSONObject object = new JSONObject(res);
                    // getInt and getString throw if a key is missing, which the catch turns into
                    // code 58.
                    int versionCode = object.getInt("version_int");
                    // These fields are written on the OkHttp thread before the message is posted,
                    // and the handler reads them afterwards.
                    newVersion = object.getString("version_name");
                    downloadUrl = object.getString("url");
                    PackageInfo packInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
                    if (packInfo != null)
                    {
                        // Only a strictly greater remote code triggers the dialog; an equal code
                        // counts as up to date.
                        if (versionCode > packInfo.versionCode)
                        {
                            Message message = Message.obtain();
                            message.what = 55;
                            // The handler shows the dialog of the check that answered, which
                            // holds this reply's downloadUrl and newVersion.
                            message.obj = UpdateChecker.this;
                            handler.sendMessage(message);
                        }
                        else
                        {
                            handler.sendEmptyMessage(56);
                        }
                    }


                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    handler.sendEmptyMessage(58);
                }
            }
        });
    }

    public static String bytesToHex(byte[] bytes)
    {
        // Lowercase digits make this output match CoreUtils.bytesToHex; e.g. byte 0x3C maps to
        // hexArray[3] and hexArray[12], giving "3c".
        final char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++)
        {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public void showUpdateDialog()
    {
        // The URL only needs to contain "http" somewhere; the install button does not use it and
        // opens the store page for this app's package instead.
        if (downloadUrl.contains("http") && !activity.isFinishing())
        {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle("新版本V" + newVersion);
            builder.setMessage("即将跳转到应用商店,安装新版本.");
            builder.setPositiveButton("安装", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    MarketUtils.openMarket(getActivity(UpdateChecker.this), getActivity(UpdateChecker.this).getPackageName());
                }
            });
            builder.setNegativeButton("取消", null);
            final Dialog dialog = builder.create();
            // Touches outside do not close the dialog; only the buttons or back do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            centerDialog(dialog, activity);
        }
    }

    public static Activity getActivity(UpdateChecker updateChecker)
    {
        return updateChecker.activity;
    }

    public static String getDownloadUrl(UpdateChecker updateChecker)
    {
        return updateChecker.downloadUrl;
    }

    public static Handler getHandler(UpdateChecker updateChecker)
    {
        return updateChecker.handler;
    }

    public static void setDownloadUrl(UpdateChecker updateChecker, String downloadUrl)
    {
        updateChecker.downloadUrl = downloadUrl;
    }

    public static void setNewVersion(UpdateChecker updateChecker, String newVersion)
    {
        updateChecker.newVersion = newVersion;
    }

    /**
     * Must be called on a thread with a Looper, normally the main thread, because the Handler
     * binds to the calling thread. Each call replaces instance; case 55 shows the dialog of the
     * check that sent it.
     */
    public static void checkUpdate(final Activity activity, final Boolean showTipIfNoNewVersion)
    {
        instance = new UpdateChecker(activity, new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                // Any code other than 55 takes the default branch, so the error code 58 also shows
                // the up-to-date notice when tips are requested.
                switch (msg.what)
                {
                    case 55:
                        ((UpdateChecker) msg.obj).showUpdateDialog();
                        break;
                    default:
                        // showTipIfNoNewVersion is unboxed here, so it must not be null.
                        if (!activity.isFinishing() && showTipIfNoNewVersion)
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            // The title shows the string from ChannelUtils.getChannel rather than
                            // the version name.
                            builder.setTitle("版本 " + ChannelUtils.getChannel(activity)).setMessage("当前为最新版本!").setPositiveButton("确定",
                                    null);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            // The button colour is set after show(), since getButton returns the
                            // button only once the dialog has been shown.
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                            centerDialog(dialog, activity);
                        }
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing by default.
                return false;
            }
        }));
        // 获取网络上APP版本信息
        // 这里需要注意，Android本身不提供直接在子线程中更新UI的操作，所以需要回到主线程中更新UI
        new Thread(instance).start();

    }
}
