/*
 * Stores strings and serialized objects as one file per key in an "ACache" folder under the app's
 * cache directory. Every put goes through write, which writes the deadline in milliseconds as an
 * ASCII line and then the payload bytes. Every read goes through content, which strips that line,
 * returns null when the deadline has passed and deletes the file in that case. Instances are
 * shared per folder path, so all callers of get with the same cache directory use one object.
 */
package com.weldato.xgassistant.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地文件缓存：每个 key 一个文件，放在应用的缓存目录下。文件第一行是过期时间（毫秒，0 为不过期），
 * 其后是内容；过期的内容读取时删除。
 */
public class ACache {
    /**
     * Keyed by the folder's absolute path; only get reads or writes it, under the class lock.
     */
    private static final Map<String, ACache> instances = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The result is ignored; if the folder cannot be made, later writes fail and only print a
        // stack trace.
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        // A deadline of 0 marks the entry as never expiring.
        write(key, 0, value.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * 序列化后保存，由 getAsObject 取回
     */
    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (Exception e) {
            // If serialization fails, nothing is written and any earlier file for the key stays.
            e.printStackTrace();
            return;
        }
        write(key, 0, bytes.toByteArray());
    }

    /**
     * saveTime 秒后过期
     */
    public void put(String key, String value, int saveTime) {
        // The multiplication uses a long so large saveTime values do not overflow; saveTime 60 at
        // a clock of 1,000,000 ms gives a deadline of 1,060,000.
        write(key, System.currentTimeMillis() + saveTime * 1000L, value.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * 没有或已过期时返回 null
     */
    public String getAsString(String key) {
        byte[] value = content(key);
        return value == null ? null : new String(value, Charset.forName("UTF-8"));
    }

    /**
     * 内容是序列化的对象时返回该对象，否则（或没有、已过期）返回 null
     */
    public Object getAsObject(String key) {
        byte[] value = content(key);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(value))) {
            return in.readObject();
        } catch (Exception e) {
            // Content that is not a serialized object, such as a string put, ends up here as null.
            return null;
        }
    }

    /**
     * 过期时间那一行之后的内容；没有、读不出或已过期（文件随之删除）时返回 null
     */
    private byte[] content(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        byte[] all = bytes.toByteArray();
        // Finds the first newline; if there is none, lineEnd ends at the file length and the whole
        // file is read as the deadline.
        int lineEnd = 0;
        while (lineEnd < all.length && all[lineEnd] != '\n') {
            lineEnd++;
        }
        long deadline;
        try {
            deadline = Long.parseLong(new String(all, 0, lineEnd, Charset.forName("US-ASCII")));
        } catch (NumberFormatException e) {
            // A header that is not a number gives null but leaves the file in place.
            return null;
        }
        // The entry is expired only strictly after the deadline, never for deadline 0.
        if (deadline != 0 && System.currentTimeMillis() > deadline) {
            file.delete();
            return null;
        }
        // The min keeps the start inside the array when the file has no newline; the payload is
        // then empty.
        return Arrays.copyOfRange(all, Math.min(lineEnd + 1, all.length), all.length);
    }

    public void remove(String key) {
        file(key).delete();
    }

    public void clear() {
        // listFiles gives null when the folder is missing; only files are removed and the folder
        // stays.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void write(String key, long deadline, byte[] value) {
        // FileOutputStream truncates an existing file, so a put replaces the old deadline and
        // content together.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write((deadline + "\n").getBytes(Charset.forName("US-ASCII")));
            out.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File file(String key) {
        try {
            // URL-encoding turns any key into a single file name inside cacheDir; for example
            // "a/b" becomes "a%2Fb".
            return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (Exception e) {
            // A null key also lands here, wrapped as an IllegalArgumentException.
            throw new IllegalArgumentException(key, e);
        }
    }
}
