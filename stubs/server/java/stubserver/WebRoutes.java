/* Stand-in backend (see StubServer): the endpoints that the app's web and event pages use (comment-image upload). */
package stubserver;

import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

class WebRoutes {

    /** STS of an upload without an image. */
    static final int NO_IMAGE = 12;
    /** Longest side of a thumbnail, in pixels. */
    static final int THUMB_SIZE = 160;

    static void register(final StubServer s) {
        // a comment image from a web page: kept with a thumbnail; the page gets both addresses (img, img_thumb)
        s.route("POST", "wanghongs/comment_image", req -> {
            byte[] image = req.files.get("image");
            if (image == null || image.length == 0) return fail(NO_IMAGE, "no image");
            JsonObject row = s.insert("comment_images", new JsonObject());
            String name = "comment_" + row.get("idx").getAsString();
            row.addProperty("img", s.saveUpload(image, name + ".jpg"));
            row.addProperty("img_thumb", s.saveUpload(thumbnail(image), name + "_thumb.jpg"));
            JsonObject dat = new JsonObject();
            dat.addProperty("img", row.get("img").getAsString());
            dat.addProperty("img_thumb", row.get("img_thumb").getAsString());
            return ok(dat);
        });
    }

    /** The image scaled down to THUMB_SIZE as a JPEG, or the bytes as they are when they are no image. */
    static byte[] thumbnail(byte[] image) throws IOException {
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(image));
        if (in == null) return image;
        double scale = Math.min(1.0, (double) THUMB_SIZE / Math.max(in.getWidth(), in.getHeight()));
        int w = Math.max(1, (int) (in.getWidth() * scale)), h = Math.max(1, (int) (in.getHeight() * scale));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(in, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }
}
