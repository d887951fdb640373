package gardano.trojan.com.gardano.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import gardano.trojan.com.gardano.AppContext;
import gardano.trojan.com.gardano.ImageUtil.ImageHelper;

/**
 * Where the app keeps the pictures it prepares for upload, and how it writes them (JPEG).
 */
public class ImageUtils {
    static final int JPEG_QUALITY = 90;

    /** A new file name (without extension) from the current time, e.g. "IMG_20240131_235959_123". */
    public static String generateFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /** The app's picture directory, created when missing; ends with a separator. */
    public static String getImageDirectory(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /**
     * Writes the bitmap as getImageDirectory() + name, the file the callers then upload. srcPath is
     * the picked original, which stays as it is.
     */
    public static void saveBitmap(Bitmap bitmap, String name, String srcPath) throws IOException {
        writeJpeg(bitmap, new File(getImageDirectory(AppContext.getContext()) + name));
    }

    /**
     * Reads the picked file reduced to about 1024 px, turned upright by its EXIF orientation, and
     * writes it as the JPEG file dst (which is getImageDirectory() + name).
     */
    public static void compressImage(File src, String name, File dst) throws IOException {
        Bitmap bitmap = ImageHelper.decodeSampledBitmap(src.getPath(), 1024, 1024);
        if (bitmap == null) throw new IOException("not an image: " + src);
        int orientation = new ExifInterface(src.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        writeJpeg(ImageHelper.rotateBitmap(bitmap, ImageHelper.exifToDegrees(orientation)), dst);
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            out.close();
        }
    }
}
