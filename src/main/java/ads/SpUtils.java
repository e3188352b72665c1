package ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantezo.cb.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method reads and writes the one preferences file PREFS_NAME, so a value put through one
 * form (for example put(Context, key, value)) is seen by every other form.
 */
public abstract class SpUtils
{
    public static final String PREFS_NAME = "app_prefs";
    /**
     * Bean lists are kept as JSON under this prefix plus the bean's class name.
     */
    private static final String BEAN_LIST_PREFIX = "bean_list_";
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs()
    {
        return prefs(BaseApplication.getContext());
    }

    public static String getString(String key, String defValue)
    {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value)
    {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue)
    {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value)
    {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean contains(String key)
    {
        return prefs().contains(key);
    }

    public static void put(String key, Object value)
    {
        put(BaseApplication.getContext(), key, value);
    }

    /**
     * Stores the value under its own type; any other type is stored as its toString().
     */
    public static void put(Context context, String key, Object value)
    {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof String)
        {
            editor.putString(key, (String) value);
        }
        else if (value instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) value);
        }
        else if (value instanceof Integer)
        {
            editor.putInt(key, (Integer) value);
        }
        else if (value instanceof Long)
        {
            editor.putLong(key, (Long) value);
        }
        else if (value instanceof Float)
        {
            editor.putFloat(key, (Float) value);
        }
        else
        {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Reads the value with the type of defValue, e.g. a Boolean default gives a Boolean.
     */
    public static Object get(Context context, String key, Object defValue)
    {
        SharedPreferences sp = prefs(context);
        if (defValue instanceof Boolean)
        {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        if (defValue instanceof Integer)
        {
            return sp.getInt(key, (Integer) defValue);
        }
        if (defValue instanceof Long)
        {
            return sp.getLong(key, (Long) defValue);
        }
        if (defValue instanceof Float)
        {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
    }

    /**
     * Returns the stored list for the class, or a new empty list; the result can be changed.
     */
    public static <T> List<T> getBeanList(Class<T> cls)
    {
        String json = getString(BEAN_LIST_PREFIX + cls.getName(), null);
        List<T> list = null;
        if (json != null)
        {
            try
            {
                list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    public static <T> void saveBeanList(List<T> list, Class<T> cls)
    {
        putString(BEAN_LIST_PREFIX + cls.getName(), gson.toJson(list));
    }

    /**
     * Puts the bean first in its class's list. Entries equal to it are dropped first, and only the
     * newest max entries are kept.
     */
    @SuppressWarnings("unchecked")
    public static <T> void addBean(T bean, int max)
    {
        Class<T> cls = (Class<T>) bean.getClass();
        List<T> list = getBeanList(cls);
        list.removeAll(Collections.singleton(bean));
        list.add(0, bean);
        while (list.size() > max)
        {
            list.remove(list.size() - 1);
        }
        saveBeanList(list, cls);
    }
}
