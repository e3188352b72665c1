/*
 * Deletes and measures files under the app's internal cache directory and turns byte counts into
 * readable size strings. clearCache and getCacheSize both start from context.getCacheDir(). The
 * delete methods walk a tree depth first, removing children before their parent. getFolderSize
 * sums lengths recursively, and formatSize picks a unit by repeated division by 1024.
 */
package ads;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public abstract class CacheManager {
    /**
     * 清除缓存数据
     *
     * @param context 上下文
     */
    public static void clearCache(Context context) {
        // 目录：data/data/包名/cache
        deleteFileTree(context.getCacheDir());
    }


    /**
     * 递归删除文件
     *
     * @param file 目标文件
     * @return 是否删除成功
     */
    public static boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete only removes an empty directory.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                // The first child that cannot be deleted stops the walk, leaving later siblings
                // and this directory in place.
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * 递归删除文件
     *
     * @param file 目标文件
     * @return 是否删除成功
     */
    public static boolean deleteFileTree(File file) {
        // Same walk as deleteRecursively, which it calls for each child; the root itself is
        // removed last, so clearCache deletes the cache directory too, not just its contents.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file,
                        children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * 获取缓存大小
     *
     * @param context
     * @return
     */
    public static String getCacheSize(Context context) {
        return formatSize(getFolderSize(context.getCacheDir()));
    }

    /**
     * 计算文件夹大小
     *
     * @param file
     * @return
     */
    public static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        // A plain file passed in directly yields 0; only files found inside a directory are
        // counted.
        if (!file.isDirectory()) {
            return 0;
        }
        long size = 0;
        File[] fileList = file.listFiles();
        for (File aFileList : fileList) {
            if (aFileList.isFile()) {
                size = size + aFileList.length();
            } else if (aFileList.isDirectory()) {
                // A subdirectory contributes its own length as well as the total of its contents.
                size = size + aFileList.length();
                size = size + getFolderSize(aFileList);
            }
        }
        return size;
    }

    /**
     * 格式化大小
     *
     * @param size
     * @return
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 the raw double is concatenated, so 500 bytes gives "500.0B".
        if (kiloByte < 1) {
            // 将其转换成指定的格式
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        // Example: 1536 bytes gives kiloByte 1.5, which fails the first test and passes this one,
        // producing "1.50KB" after rounding half up to two places.
        if (megaByte < 1) {
            // 创建一个指定精度的数字格式
            BigDecimal decimalTemp = new BigDecimal(Double.toString(kiloByte));
            // 将其转换成指定的格式
            return decimalTemp.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
                    + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // Double.toString gives BigDecimal the shortest decimal form of the double rather than
            // its full binary expansion.
            BigDecimal decimalTemp = new BigDecimal(Double.toString(megaByte));
            // 将其转换成指定的格式
            return decimalTemp.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
                    + "MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            BigDecimal decimalTemp = new BigDecimal(Double.toString(gigaByte));
            // 将其转换成指定的格式
            return decimalTemp.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
                    + "GB";

        }
        // Above 1024 GB every size is shown in TB, with no larger unit.
        BigDecimal decimalTemp = new BigDecimal(teraByte);
        // 将其转换成指定的格式
        return decimalTemp.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString()
                + "TB";

    }


}
