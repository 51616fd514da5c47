/*
 * Stores replies as files in one directory, each named from a hash of its cache key. A file holds,
 * in order: the expiry time as a long, the status code, the header count, each header name and
 * value, the body length and the body bytes. get reads back exactly this order, so put and get
 * must change together. The public methods synchronize on the instance, so get never sees a
 * half-written file from this cache.
 */
package com.weldato.xgassistant.api.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Replies kept on disk, one file per cache key, each with the time it expires.
 */
public class DiskCache {

    private final File directory;

    public DiskCache(File directory) {
        this.directory = directory;
    }

    /** The reply stored for the key, or null when none is stored or it has expired. */
    public synchronized NetworkResponse get(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            long expireAt = in.readLong();
            // An expired file is left on disk and reported as absent; a later put for the key
            // overwrites it.
            if (expireAt < System.currentTimeMillis()) {
                return null;
            }
            int statusCode = in.readInt();
            int headerCount = in.readInt();
            Map<String, String> headers = new HashMap<String, String>();
            for (int i = 0; i < headerCount; i++) {
                headers.put(in.readUTF(), in.readUTF());
            }
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            return new NetworkResponse(statusCode, data, headers);
        } catch (IOException e) {
            // A truncated or unreadable file is deleted, so the next get finds nothing instead of
            // failing again.
            file.delete();
            return null;
        } finally {
            close(in);
        }
    }

    public synchronized void put(String key, NetworkResponse response, long expireAt) {
        // If the directory can't be created, the reply is simply not stored.
        if (!directory.exists() && !directory.mkdirs()) {
            return;
        }
        File file = fileFor(key);
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            out.writeLong(expireAt);
            out.writeInt(response.statusCode);
            out.writeInt(response.headers.size());
            for (Map.Entry<String, String> header : response.headers.entrySet()) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            out.writeInt(response.data.length);
            out.write(response.data);
        } catch (IOException e) {
            // A failed write, for example a header longer than writeUTF's 65535-byte limit,
            // removes the partial file.
            file.delete();
        } finally {
            close(out);
        }
    }

    /** Removes every stored reply. */
    public synchronized void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            // The 128-bit MD5 digest is read as a positive number and printed as 32 zero-padded
            // hex digits, so every name has the same length.
            return new File(directory, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the name falls back to the key's decimal hashCode,
            // and different keys can then share a file.
            return new File(directory, String.valueOf(key.hashCode()));
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
