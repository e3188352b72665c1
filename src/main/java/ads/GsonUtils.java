/*
 * Wraps one shared Gson instance that converts objects to JSON and back, including lists whose
 * element type is known only at run time.
 */
package ads;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public abstract class GsonUtils
{
    private static final Gson gson = new Gson();

    public static String toJson(Object object)
    {
        return gson.toJson(object);
    }

    /**
     * A null or empty json gives null.
     */
    public static <T> T fromJson(String json, Class<T> cls)
    {
        return gson.fromJson(json, cls);
    }

    /**
     * Parses a JSON array into a list of cls; a null or empty json gives an empty list.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls)
    {
        // TypeToken.getParameterized builds List<cls> at run time because a Class alone cannot
        // carry the element type; with a raw List, Gson would fill the list with maps instead of
        // cls objects.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
