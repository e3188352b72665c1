/*
 * Creates a square QR code bitmap of the given side length through one shared encoder, returning
 * null when encoding fails.
 */
package ads;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

public abstract class QrCodeUtils
{
    public static QrCodeEncoder encoder = new QrCodeEncoder();

    public static Bitmap createQrBitmap(String value, int size)
    {
        try
        {
            return encoder.encodeBitmap(value, BarcodeFormat.QR_CODE, size, size);
        }
        catch (WriterException e)
        {
            e.printStackTrace();
        }
        // Null tells the caller encoding failed; the exception is only printed.
        return null;
    }
}
