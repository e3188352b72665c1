/*
 * Renders a barcode as a bitmap in two steps: encodeMatrix asks ZXing's MultiFormatWriter for a
 * BitMatrix of the requested format and size, and matrixToBitmap paints each module black or white
 * into an ARGB_8888 bitmap of the same dimensions.
 */
package ads;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QrCodeEncoder
{
    public Bitmap matrixToBitmap(BitMatrix matrix)
    {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] rawData = new int[w * h];
        for (int y = 0; y < h; y++)
        {
            // Pixels are stored row by row, so for width 200 the point (3, 2) lands at index 403.
            int offset = y * w;
            for (int x = 0; x < w; x++)
            {
                int color = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                rawData[offset + x] = color;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A stride of w matches the row layout built above.
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public BitMatrix encodeMatrix(String contents,
                                      BarcodeFormat format,
                                      int width,
                                      int height)
            throws WriterException
    {
        try
        {
            return new MultiFormatWriter().encode(contents, format, width, height);
        }
        catch (WriterException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            // Other runtime failures from the writer, such as invalid arguments, are wrapped so
            // callers only handle WriterException.
            throw new WriterException(e);
        }
    }

    public Bitmap encodeBitmap(String contents,
                               BarcodeFormat format,
                               int width,
                               int height)
            throws WriterException
    {
        return matrixToBitmap(encodeMatrix(contents, format, width, height));
    }
}
