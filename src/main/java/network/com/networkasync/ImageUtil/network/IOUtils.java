/*
 * Static stream helpers that read a whole stream into a string, copy between streams and files,
 * write a string's bytes, and close streams quietly. read and the file-based copies close the
 * stream they create in a finally block through close. The stream-to-stream copy and the string
 * write leave both streams open for the caller.
 */
package network.com.networkasync.ImageUtil.network;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public abstract class IOUtils {
    public IOUtils() {
    }

    public static String read(InputStream inputStream) throws IOException {
        InputStreamReader streamReader = null;
        String result;
        try {
            // Uses the platform default charset. Closing the reader also closes the given input
            // stream.
            streamReader = new InputStreamReader(inputStream);
            StringBuilder buffer = new StringBuilder();
            char[] block = new char[1024];

            int len;
            // Reads up to 1024 chars at a time until read returns -1. An empty stream yields an
            // empty string.
            while ((len = streamReader.read(block)) != -1) {
                buffer.append(block, 0, len);
            }

            result = buffer.toString();
        } finally {
            close(streamReader);
        }

        return result;
    }

    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];

        int len;
        // Copies in 4096-byte chunks without flushing, so a 10000-byte input is written as 4096,
        // 4096 and 1808 bytes.
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }

    }

    public static void copy(File file, OutputStream outputStream) throws IOException {
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            copy(inputStream, outputStream);
        } finally {
            close(inputStream);
        }

    }

    public static void copy(InputStream inputSteam, File file) throws IOException {
        BufferedOutputStream outStream = null;
        try {
            outStream = new BufferedOutputStream(new FileOutputStream(file));
            copy(inputSteam, outStream);
        } finally {
            // Closing the buffered stream flushes the remaining bytes to the file.
            close(outStream);
        }

    }

    public static void copy(String input, OutputStream outputStream) throws IOException {
        // Encodes with the platform default charset.
        outputStream.write(input.getBytes());
    }

    /**
     * Skips null and ignores close failures, so calling it in a finally block cannot replace the
     * exception already being thrown.
     */
    public static void close(Closeable stream) {
        if (null != stream) {
            try {
                stream.close();
            } catch (IOException e) {
                // close errors are ignored
            }
        }

    }
}
