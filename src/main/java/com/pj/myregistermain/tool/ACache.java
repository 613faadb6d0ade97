/*
 * Stores Serializable objects on disk, one file per key under the app's cache directory. Each file
 * holds an expiry time in milliseconds followed by the object. put writes that pair; getAsObject
 * reads it back, deletes a file whose time has passed and returns null for it.
 */
package com.pj.myregistermain.tool;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件缓存：每个 key 一个文件，存对象和到期时间
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Creates the folder on first use; on later calls the folder already exists and nothing
        // changes.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * @param saveTime 保存秒数，-1 表示不过期
     */
    public void put(String key, Serializable value, int saveTime) {
        // A negative saveTime stores -1, which getAsObject treats as never expiring; saveTime 60
        // at time T gives T + 60000. The 1000L keeps the product in long.
        long deadline = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000L;
        // The key is the file name, so a second put with the same key replaces the earlier entry.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeLong(deadline);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The deadline is read first because put writes it before the object.
            long deadline = in.readLong();
            if (deadline != -1 && System.currentTimeMillis() > deadline) {
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
