/*
 * Stores byte arrays as files in a cache subfolder, one file per key. get creates the folder, put
 * writes the whole value and getAsBinary reads the whole file back; errors are printed rather than
 * thrown.
 */
package com.soltanix.youhuigo.ui.act.gesture.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 简单的文件缓存：每个key一个文件，存放在应用缓存目录的ACache下
 */
public class ACache {

    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, byte[] value) {
        // FileOutputStream replaces any earlier content stored for the key.
        try (FileOutputStream out = new FileOutputStream(newFile(key))) {
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 缓存的数据，不存在或读取失败时返回null
     */
    public byte[] getAsBinary(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] data = new byte[(int) in.length()];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File newFile(String key) {
        // The file name is the decimal hashCode of the key, for example key "a" gives file "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
