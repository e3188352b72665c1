/*
 * Reads and writes key-value preferences and JSON-stored bean lists. Most methods use the
 * application context from BaseApplication, while the put and get overloads that take a Context
 * use the given one; both reach the same file. Bean lists go through GsonUtils: getBeanList reads
 * and parses, saveBeanList serialises and writes, and addBean chains the two to keep a
 * newest-first list for each class.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantezo.cb.common.base.BaseApplication;

import java.util.Collections;
import java.util.List;

/**
 * Every method reads and writes the one preferences file PREFS_NAME, so a value put through one
 * form (for example put(Context, key, value)) is seen by every other form.
 */
public abstract class SpUtils
{
    private static final String PREFS_NAME = "app_prefs";
    /**
     * Bean lists are kept as JSON under this prefix plus the bean's class name.
     */
    private static final String BEAN_LIST_PREFIX = "bean_list_";

    private static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs()
    {
        // BaseApplication.getContext reads a field that is set in the application's onCreate, so
        // the context-free methods work only after that has run.
        return prefs(BaseApplication.getContext());
    }

    public static String getString(String key, String defValue)
    {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value)
    {
        // apply writes to disk in the background and returns at once; a read right after it still
        // sees the new value through the in-memory preferences.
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
     * Stores a Boolean as a boolean and any other value as its toString().
     */
    public static void put(Context context, String key, Object value)
    {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) value);
        }
        else
        {
            // String.valueOf turns null into the text "null", so a null value is stored as that
            // string and is not removed.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Reads the boolean stored under key; the callers' defValue is a Boolean.
     */
    public static Object get(Context context, String key, Object defValue)
    {
        // Only keys written as booleans can be read here: getBoolean throws ClassCastException for
        // a key stored as a String, and the cast requires a Boolean defValue.
        return prefs(context).getBoolean(key, (Boolean) defValue);
    }

    /**
     * Returns the stored list for the class, or a new empty list; the result can be changed.
     */
    public static <T> List<T> getBeanList(Class<T> cls)
    {
        // The key is the full class name, so each bean class has its own list; renaming or moving
        // the class starts a new, empty list.
        return GsonUtils.jsonToList(getString(BEAN_LIST_PREFIX + cls.getName(), null), cls);
    }

    public static <T> void saveBeanList(List<T> list, Class<T> cls)
    {
        putString(BEAN_LIST_PREFIX + cls.getName(), GsonUtils.toJson(list));
    }

    /**
     * Puts the bean first in its class's list. Entries equal to it are dropped first, and only the
     * newest max entries are kept.
     */
    @SuppressWarnings("unchecked")
    public static <T> void addBean(T bean, int max)
    {
        // getClass gives the runtime class, so an instance of a subclass goes to the subclass's
        // list, not its parent's.
        Class<T> cls = (Class<T>) bean.getClass();
        List<T> list = getBeanList(cls);
        // removeAll matches by the bean's equals. Without an equals override, only the same
        // instance matches, and a freshly parsed list never holds that instance, so equal beans
        // would pile up.
        list.removeAll(Collections.singleton(bean));
        list.add(0, bean);
        // Example: with max 3 and a stored list [a, b, c], adding d gives [d, a, b, c], which is
        // trimmed to [d, a, b]. A max of 0 or less leaves an empty list.
        while (list.size() > max)
        {
            list.remove(list.size() - 1);
        }
        saveBeanList(list, cls);
    }
}
