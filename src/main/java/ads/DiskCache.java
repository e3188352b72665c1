package ads;

import android.content.Context;

import java.io.IOException;

import com.jakewharton.disklrucache.DiskLruCache;
import lock.CacheLock;

/**
 * 缓存到磁盘
 */
public class DiskCache {

    public Context context;
    public DiskLruCache diskLruCache;
    public static volatile DiskCache instance;
    /**
     * This is in megabytes. 50 * 1024 * 1024 = 52,428,800 bytes, which fits in an int.
     */
    public final int maxSize = 50; // 最大50M


    /**
     * 返回一个实例对象
     *
     * @param context 上下文
     * @return Disk Cache
     */
    public static DiskCache getInstance(Context context) {
        // The first context wins, and later contexts are ignored. Only the application context is
        // kept.
        if (instance == null) {
            synchronized (CacheLock.class) {
                if (instance == null) {
                    instance = new DiskCache(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 构造器
     *
     * @param context
     */
    public DiskCache(Context context) {
        this.context = context;
        if (diskLruCache == null) {
            try {
                // If opening fails, diskLruCache stays null. get and put then fail inside their own try
                // blocks and return null or do nothing.
                diskLruCache = DiskLruCache.open(CoreUtils.getCacheDir(context), CoreUtils.getVersionCode(context), 1, maxSize * 1024 * 1024);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据key返回相应的Object
     *
     * @param key key
     * @return Object
     */
    public Object get(String key) {
        try {
            // Keys are hashed to 32 hex characters, so any string can serve as a key.
            key = CoreUtils.md5(key);
            DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
            if (snapshot != null) {
                return CoreUtils.readObject(snapshot.getInputStream(0));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存Object对象
     *
     * @param key      key
     * @param saveItem Object (可序列化的对象)
     */
    public void put(String key, Object saveItem) {
        try {
            key = CoreUtils.md5(key);
            DiskLruCache.Editor editor = diskLruCache.edit(key);
            // With a null editor, nothing is written.
            if (editor != null) {
                // Commits only when serialization succeeded. Otherwise it aborts so no partial
                // entry is kept.
                if (CoreUtils.writeObject(editor.newOutputStream(0), saveItem)) {
                    editor.commit();
                } else {
                    editor.abort();
                }
                diskLruCache.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除缓存文件
     */
    public void delete() {
        try {
            diskLruCache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
