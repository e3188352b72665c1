/*
 * Bitmap helpers for saving, decoding, compressing and capturing images. saveImageToGallery writes
 * a JPEG either through MediaStore or to an app folder. decodeSampledBitmap turns encoded bytes
 * into a bitmap no larger than a requested box. bitmapToBytes compresses for sharing, and
 * captureView renders a laid-out view into a new bitmap. The methods share no state and can be
 * called in any order.
 */
package ads;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public abstract class ImageUtils
{
    /**
     * Saves the bitmap as "name.jpg". From API 29 it goes into the shared Pictures collection via
     * MediaStore; on older systems, or when that fails, into the app's own Pictures folder (or
     * its files dir), which is then offered to the media scanner. Returns whether a file was
     * written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String name)
    {
        // The extension is added here, so callers pass the bare name; the same fileName is used
        // for the MediaStore entry and for the fallback file.
        String fileName = name + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // IS_PENDING 1 hides the new entry from other apps while its bytes are written; it is
            // cleared below only after compress succeeds.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = null;
            try
            {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null)
                {
                    OutputStream out = resolver.openOutputStream(uri);
                    if (out != null)
                    {
                        boolean ok;
                        try
                        {
                            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                        finally
                        {
                            // The stream is closed in finally even when compress throws, and the
                            // result is checked only after closing.
                            out.close();
                        }
                        if (ok)
                        {
                            values.clear();
                            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                            resolver.update(uri, values, null, null);
                            return true;
                        }
                    }
                    // Reached when the stream could not be opened or compress returned false: the
                    // half-made entry is removed, and execution falls through to the app-folder
                    // path.
                    resolver.delete(uri, null, null);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // An exception after insert still leaves a pending row, so the row is deleted; a
                // failure of that delete is ignored, and the fallback path runs next.
                if (uri != null)
                {
                    try
                    {
                        resolver.delete(uri, null, null);
                    }
                    catch (Exception ignored)
                    {
                    }
                }
            }
        }
        // This is the path for systems before Q and for a failed MediaStore save;
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files dir is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null)
        {
            dir = context.getFilesDir();
        }
        // A missing directory that mkdirs cannot create ends the method with false before any file
        // is opened.
        if (!dir.exists() && !dir.mkdirs())
        {
            return false;
        }
        // An existing file with the same name is overwritten by FileOutputStream.
        File file = new File(dir, fileName);
        try
        {
            FileOutputStream out = new FileOutputStream(file);
            boolean ok;
            try
            {
                ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            finally
            {
                out.close();
            }
            if (ok)
            {
                // The scan is requested only for a file that was written; with a null callback the
                // method does not wait for the scan to finish.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            }
            return ok;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides at least reqW by
     * reqH, then scales the result down (keeping its aspect ratio) so it fits within reqW by reqH.
     */
    public static Bitmap decodeSampledBitmap(byte[] bytes, int reqW, int reqH)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int inSampleSize = 1;
        int halfW = options.outWidth / 2;
        int halfH = options.outHeight / 2;
        // Example: a 4000x3000 image with reqW and reqH of 1000 gives halves of 2000 and 1500.
        // Sample 1 passes (2000 and 1500 are both at least 1000) and doubles to 2. Sample 2 fails
        // (1500/2 is 750), so the image decodes at 2, about 2000x1500.
        while (halfW / inSampleSize >= reqW && halfH / inSampleSize >= reqH)
        {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // Continuing the example: fitting 2000x1500 into 1000x1000 gives scale min(0.5, 0.667) =
        // 0.5, so the result is 1000x750. A scale of 1 or more returns the decoded bitmap
        // unchanged, so images are never enlarged.
        float scale = Math.min((float) reqW / bitmap.getWidth(), (float) reqH / bitmap.getHeight());
        if (scale < 1f)
        {
            // Math.max keeps each side at least 1 px for very thin images.
            int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
            // The source is recycled only when createScaledBitmap made a new bitmap; recycling the
            // object being returned would hand the caller an unusable bitmap.
            if (scaled != bitmap)
            {
                bitmap.recycle();
            }
            return scaled;
        }
        return bitmap;
    }

    /**
     * JPEG at quality 90, which keeps a share thumbnail small.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Draws the laid-out view on a white background.
     */
    public static Bitmap captureView(View view, Activity activity)
    {
        // The view must already be laid out with a nonzero width and height, because createBitmap
        // throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is drawn first so that areas the view leaves transparent come out white in the
        // bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
