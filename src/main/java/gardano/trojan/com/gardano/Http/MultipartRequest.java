package gardano.trojan.com.gardano.Http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.Map;

/**
 * Volley POST of text fields and an optional file as multipart/form-data (comment pictures, profile
 * photos, a web page's comment image). The reply text goes to the listener; a failure to the error
 * listener.
 */
public class MultipartRequest extends Request<String> {
    /** An upload is sent once and may take a while: no retry, 30 s per try. */
    static final int TIMEOUT_MS = 30000;

    private final String boundary = "----GardanoBoundary" + System.nanoTime();
    private final Response.Listener<String> listener;
    private final String filePart;
    private final File file;
    private final Map<String, String> params;

    /**
     * @param filePart the form field name of the file
     * @param file     sent when not null
     * @param params   the text fields, may be null
     */
    public MultipartRequest(String url, String filePart, Response.ErrorListener errorListener,
                            Response.Listener<String> listener, File file, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        this.filePart = filePart;
        this.listener = listener;
        this.file = file;
        this.params = params;
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
    }

    /** The user forms (sign-up, profile photo): the file goes as the user_thumbnail field. */
    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            File file, Map<String, String> params) {
        this(url, ParamKeys.USER_THUMBNAIL_KEY, errorListener, listener, file, params);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (params != null) {
                for (Map.Entry<String, String> field : params.entrySet()) {
                    if (field.getValue() == null) continue;
                    write(out, "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n"
                            + "Content-Type: text/plain; charset=UTF-8\r\n\r\n"
                            + field.getValue() + "\r\n");
                }
            }
            if (file != null) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                write(out, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + filePart + "\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } finally {
                    in.close();
                }
                write(out, "\r\n");
            }
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException("Could not read the file to upload", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws UnsupportedEncodingException {
        byte[] bytes = text.getBytes("UTF-8");
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
