package gardano.trojan.com.gardano.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import gardano.trojan.com.gardano.ImageUtil.ImageHelper;
import gardano.trojan.com.gardano.ImageUtil.fitImageView;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.InfinitePagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The rules the screens rest on: the width-fit image views, the looping banner pager, and the picked
 * photo's sampled decode and EXIF rotation before upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fitViewsTakeTheWidthAndKeepTheImageRatio() {
        BitmapDrawable image = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(400, 301, Bitmap.Config.ARGB_8888));
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        fitImageView_2 plain = new fitImageView_2(context);
        fitImageView network = new fitImageView(context);
        for (android.widget.ImageView view : new android.widget.ImageView[]{plain, network}) {
            view.setImageDrawable(image);
            view.measure(width, height);
            assertEquals(1080, view.getMeasuredWidth());
            assertEquals(813, view.getMeasuredHeight()); // ceil(1080 * 301 / 400)
        }
        // no image yet: measured as a plain image view
        plain.setImageDrawable(null);
        plain.measure(width, View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        assertEquals(50, plain.getMeasuredHeight());
    }

    @Test
    public void infinitePagerLoopsOverTheWrappedPages() {
        final List<Integer> built = new ArrayList<>();
        PagerAdapter banners = new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                built.add(position);
                return position;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                built.add(-position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return false;
            }
        };
        InfinitePagerAdapter pager = new InfinitePagerAdapter(banners);
        FrameLayout container = new FrameLayout(context);
        assertEquals(Integer.MAX_VALUE, pager.getCount());
        assertEquals(0, pager.instantiateItem(container, 0));
        assertEquals(2, pager.instantiateItem(container, 5));
        assertEquals(1, pager.instantiateItem(container, 3001));
        pager.destroyItem(container, 4, 1);
        assertEquals(java.util.Arrays.asList(0, 2, 1, -1), built);

        // nothing to loop over: no pages
        assertEquals(0, new InfinitePagerAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return false;
            }
        }).getCount());
    }

    @Test
    public void pickedPhotoIsSampledAndTurnedUprightByItsExif() throws Exception {
        assertEquals(90, ImageHelper.exifToDegrees(ExifInterface.ORIENTATION_ROTATE_90));
        assertEquals(180, ImageHelper.exifToDegrees(ExifInterface.ORIENTATION_ROTATE_180));
        assertEquals(270, ImageHelper.exifToDegrees(ExifInterface.ORIENTATION_ROTATE_270));
        assertEquals(0, ImageHelper.exifToDegrees(ExifInterface.ORIENTATION_NORMAL));

        // a 2500x1300 camera photo taken sideways (EXIF "rotate 90")
        File photo = File.createTempFile("camera", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2500, 1300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // for 1024x1024 a halving (1250x650) would fall below the size asked for: read whole; for 1024x600, at 1/2
        Bitmap whole = ImageHelper.decodeSampledBitmap(photo.getPath(), 1024, 1024);
        assertEquals(2500, whole.getWidth());
        Bitmap half = ImageHelper.decodeSampledBitmap(photo.getPath(), 1024, 600);
        assertEquals(1250, half.getWidth());
        assertEquals(650, half.getHeight());
        Bitmap upright = ImageHelper.rotateBitmap(half, 90);
        assertEquals(650, upright.getWidth());
        assertEquals(1250, upright.getHeight());
        assertSame(half, ImageHelper.rotateBitmap(half, 0));

        // the sign-up screens' path: decoded, turned upright and written as JPEG into the app's picture folder
        String name = ImageUtils.generateFileName() + ".jpg";
        File upload = new File(ImageUtils.getImageDirectory(context) + name);
        ImageUtils.compressImage(photo, name, upload);
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        try (java.io.InputStream in = new java.io.FileInputStream(upload)) {
            BitmapFactory.decodeStream(in, null, saved);
        }
        assertEquals("image/jpeg", saved.outMimeType);
        assertEquals(1300, saved.outWidth);
        assertEquals(2500, saved.outHeight);
    }
}
