package network.com.networkasync.ImageUtil.network.cache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.FileInputStream;
import java.security.MessageDigest;

import network.com.networkasync.ImageUtil.network.IOUtils;

/**
 * A directory of cached files, one per key, holding at most maxCount files: storing one more drops
 * the least recently stored.
 */
public class FileCache {
    private final File directory;
    private final int maxCount;

    FileCache(File directory, int maxCount) {
        this.directory = directory;
        this.maxCount = maxCount;
        directory.mkdirs();
    }

    /** The cached file of the key, or null. */
    public File get(String key) {
        File file = fileOf(key);
        return file.isFile() ? file : null;
    }

    /** Stores a copy of the source file under the key. */
    public void put(String key, File source) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            IOUtils.copy(in, fileOf(key));
        } finally {
            IOUtils.close(in);
        }
        trim();
    }

    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) return;
        int excess = files.length - maxCount;
        while (excess-- > 0) {
            File oldest = null;
            for (File f : directory.listFiles()) {
                if (oldest == null || f.lastModified() < oldest.lastModified()) oldest = f;
            }
            oldest.delete();
        }
    }

    private File fileOf(String key) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return new File(directory, name.toString());
        } catch (Exception e) {
            return new File(directory, String.valueOf(key.hashCode()));
        }
    }
}
