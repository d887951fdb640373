package gardano.trojan.com.gardano.views;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Http.MultipartRequest;
import stubhost.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * MultipartRequest posts its text fields and file as multipart/form-data and hands the reply text to its
 * listener; without a file only the fields go.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipartRequestTest {

    @Test
    public void postsFieldsAndFileAndHandsOnTheReply() throws Exception {
        AppHost host = new AppHost();
        String url = System.getProperty("gardano.baseUrl") + "user_thumbs";
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 13, 10, 0, 45, 45, 1, 2, (byte) 0xFF, (byte) 0xD9};
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("auth_token", "token-1");

        // the user forms' form: the file goes as user_thumbnail
        AtomicReference<String> reply = new AtomicReference<>();
        AppController.getInstance().addToRequestQueue(new MultipartRequest(url, error -> reply.set("error " + error), reply::set, file, params));
        assertTrue(host.waitFor(() -> reply.get() != null, 5000));
        JsonObject answer = new JsonParser().parse(reply.get()).getAsJsonObject();
        assertEquals(999, answer.get("STS").getAsInt());
        String thumb = answer.getAsJsonObject("DAT").get("thumb").getAsString();
        assertArrayEquals(photo, readAll(new URL(thumb)));
        assertEquals(thumb, host.server.find("users", "auth_token", "token-1").get("thumb").getAsString());

        // no file: the fields alone, and the server's refusal is handed on as well
        reply.set(null);
        AppController.getInstance().addToRequestQueue(new MultipartRequest(url, "user_thumbnail", error -> reply.set("error " + error), reply::set, null, params));
        assertTrue(host.waitFor(() -> reply.get() != null, 5000));
        assertTrue(reply.get(), reply.get().contains("\"STS\"") && !reply.get().contains("999"));
    }

    private static byte[] readAll(URL url) throws Exception {
        try (java.io.InputStream in = url.openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
