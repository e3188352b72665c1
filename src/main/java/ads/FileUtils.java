package ads;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public abstract class FileUtils
{
    /**
     * Delete file.
     *
     * @param file file
     * @return boolean
     */
    public static boolean deleteFile(File file)
    {
        // Null gives false. A missing file gives true, since there is nothing to delete. A
        // directory gives false. Otherwise the result is delete's result.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * Delete file.
     *
     * @param path The path of file.
     * @return boolean
     */
    public static boolean deleteFilePath(String path)
    {
        return deleteFile(toFile(path));
    }

    /**
     * Pathname file.
     *
     * @param filePath The path of file.
     * @return File
     */
    public static File toFile(String filePath)
    {
        // A null or blank path gives null, which makes deleteFilePath return false.
        return filePath == null || filePath.trim().length() == 0 ? null : new File(filePath);
    }

    /**
     * Returns null for a null URI. Returns "" when there is no cursor, or when reading fails,
     * including on an empty cursor. Otherwise returns the DATA column, which may itself be null.
     */
    public static String getFilePathFromUri(Context context, Uri contentUri)
    {
        if (null == contentUri)
        {
            return null;
        }
        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        String filePath = null;
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);

        if (null != cursor)
        {
            cursor.moveToFirst();
            try
            {
                int column_index = cursor.getColumnIndex(proj[0]);
                filePath = cursor.getString(column_index);
            }
            catch (Exception e)
            {
                return "";
            }
            finally
            {
                // Runs even on the return "" path.
                cursor.close();
            }
        }
        else
        {
            return "";
        }
        return filePath;
    }

    /**
     * Return the name of file from file path.
     *
     * @param file The file.
     * @return the name of file
     */
    public static String getFileName(String file)
    {
        if (TextUtils.isEmpty(file))
        {
            // Null or empty input is returned as is.
            return file;
        }
        else
        {
            int lastSep = file.lastIndexOf(File.separator);
            // For example, "/a/b.txt" gives "b.txt".
            return lastSep == -1 ? file : file.substring(lastSep + 1);
        }
    }

    /**
     * Return the name of file without extension from file path.
     *
     * @param file The file.
     * @return the name of file without extension
     */

    public static String getFileNameWithoutExtension(String file)
    {
        if (TextUtils.isEmpty(file))
        {
            return file;
        }
        else
        {
            int extPos = file.lastIndexOf('.');
            int lastSep = file.lastIndexOf(File.separator);
            // A dot before the last separator belongs to a directory and is ignored. For example,
            // "/x.y/file" gives "file", "/a/b.txt" gives "b" and "b.txt" gives "b".
            return lastSep == -1 ? extPos == -1 ? file : file.substring(0, extPos) : extPos != -1 && lastSep <= extPos ? file.substring(lastSep + 1, extPos) : file.substring(lastSep + 1);
        }
    }


}
