// Stands in for MMKV (com.tencent:mmkv), whose native library loads only on Android: a key-value store kept in a file.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps each store as a Properties text file under files/mmkv, read whole when first opened and
 * rewritten whole on every write, where MMKV uses memory-mapped binary files.
 */
public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Sets the folder (files/mmkv) that the stores live in; stores opened later read their files anew. */
    public static String initialize(Context context) {
        synchronized (instances) {
            rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
            instances.clear();
            return rootDir;
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) values.remove(key); else values.setProperty(key, value);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, float value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, double value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, String value) { return put(key, value); }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { String v = get(key); return v == null ? defaultValue : Boolean.parseBoolean(v); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    /**
     * The number decoders parse the stored text, so a key written as another type, such as "true"
     * read by decodeInt, throws NumberFormatException, where MMKV does not throw.
     */
    public int decodeInt(String key, int defaultValue) { String v = get(key); return v == null ? defaultValue : Integer.parseInt(v); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { String v = get(key); return v == null ? defaultValue : Long.parseLong(v); }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float defaultValue) { String v = get(key); return v == null ? defaultValue : Float.parseFloat(v); }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }
    public double decodeDouble(String key, double defaultValue) { String v = get(key); return v == null ? defaultValue : Double.parseDouble(v); }
    public String decodeString(String key) { return get(key); }
    public String decodeString(String key, String defaultValue) { String v = get(key); return v == null ? defaultValue : v; }

    public boolean containsKey(String key) { return get(key) != null; }
    public MMKV remove(String key) { put(key, null); return this; }
    public void removeValueForKey(String key) { put(key, null); }
    /** Writes are on disk as soon as they are made. */
    public void sync() { }

}
