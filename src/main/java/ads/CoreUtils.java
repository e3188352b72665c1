/*
 * Shared helpers: a process-wide application Context, version and cache-directory lookups, Java
 * serialization to and from streams, and MD5 hex hashing. init must run before getContext, which
 * throws otherwise. writeObject and readObject turn every failure into a false or null result
 * instead of an exception, and md5 builds its output through bytesToHex.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class CoreUtils
{
    /**
     * Holds the application Context rather than an Activity, set by init.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;


    /**
     * 请在使用本库中功能前首先调用本方法初始化<br>
     * 一般会在Application的onCreate方法中初始化
     *
     * @param context context
     */
    public static void init(@NonNull Context context)
    {
        // getApplicationContext ties the stored value to the process lifetime, not to the caller's
        // component.
        appContext = context.getApplicationContext();
    }

    public static int getVersionCode(Context context)
    {
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // 1 is returned when the package cannot be found.
        return 1;
    }

    @Nullable
    public static File getCacheDir(Context context)
    {
        File dir = new File(context.getExternalCacheDir(), "AppFileCache");
        // mkdirs returns false when the directory already exists, so the second test accepts an
        // existing directory; null means it could neither be created nor found as a directory.
        if (dir.mkdirs() || (dir.exists() && dir.isDirectory()))
        {
            return dir;
        }
        return null;
    }

    public static Context getContext()
    {
        if (appContext != null)
        {
            return appContext;
        }
        throw new NullPointerException("u should init first");
    }

    public static boolean writeObject(OutputStream outputStream, Object object)
    {
        boolean write = false;
        ObjectOutputStream out = null;
        try
        {
            out = new ObjectOutputStream(outputStream);
            out.writeObject(object);
            out.flush();
            // write becomes true only after flush succeeds, so a partly written object reports
            // false.
            write = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            write = false;
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    // Closing the ObjectOutputStream also closes the stream passed in, so the
                    // caller must not write to it afterwards.
                    out.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return write;
    }

    public static Object readObject(InputStream inputStream)
    {
        Object object = null;
        ObjectInputStream in = null;
        try
        {
            in = new ObjectInputStream(inputStream);
            object = in.readObject();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A null result means either a failed read or a stored null; callers cannot tell them
            // apart.
            object = null;
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

    /**
     * bytes转换成Hex字串
     *
     * @param b byte array
     * @return Hex string
     */
    public static String bytesToHex(byte b[])
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++)
        {
            // Masking with 0xff turns a negative byte into 0..255, e.g. -1 becomes 255 and "ff".
            String hex = Integer.toHexString(b[i] & 0xff);
            // Single hex digits are padded, so 0x0A gives "0a" and each byte always takes two
            // characters.
            if (hex.length() == 1)
            {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * MD5
     */
    public static String md5(String string)
    {
        byte[] hash;
        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset.
            digest.update(string.getBytes());
            hash = digest.digest();
        }
        catch (NoSuchAlgorithmException e)
        {
            // Without MD5, the result becomes the decimal String.hashCode, a different format and
            // length from the 32-character hex digest.
            return String.valueOf(string.hashCode());
        }
        return bytesToHex(hash);
    }
}
