/*
 * Caches objects by key in two places: the memoryCache map and private app files named after the
 * key, each file holding one Java-serialized object. get reads memory first and then the file; put
 * changes memory only for keys already in it and otherwise writes the file. loadHomeIconFlag and
 * saveHomeIconFlag move the home icon flag between its file and memory, and refresh sends two
 * token requests whose callbacks put the tokens into memoryCache.
 */
package com.wellebex.winner.cache;

import android.content.Context;

import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.CloudServerInitPacket;
import com.wellebex.winner.network.http.packet.RequestPacket;
import com.wellebex.winner.network.http.packet.TdcTokenPacket;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {

    /**
     * Package-private so the token callbacks write into it directly; a key present here, even one
     * mapped to null, hides any file with that name.
     */
    Map<String, Object> memoryCache = new HashMap<String, Object>();
    private HttpCallback listener = new TdcTokenCallback(this);;

    private Context context;
    private Object lock = new Object();

    public CacheManager(Context context) {
        this.context = context;
    }

    private Object readFile(String key) {
        FileInputStream f = null;
        try {
            f = context.openFileInput(key);
            ObjectInputStream o = new ObjectInputStream(f);
            Object obj = o.readObject();
            o.close();
            f.close();
            return obj;
        } catch (Exception e) {
            // Any failure, whether a missing file or an object that cannot be deserialized, yields
            // null, so callers cannot tell an absent value from an unreadable one.
            return null;
        } finally {
            closeQuietly(f);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    private void writeFile(String key, Object value) {
        FileOutputStream f = null;
        try {
            // A null value deletes the key's file instead of writing, so a later get finds
            // nothing.
            if (value == null) {
                File file = context.getFileStreamPath(key);
                if (file.exists()) {
                    file.delete();
                }
            } else {
                f = context.openFileOutput(key, Context.MODE_PRIVATE);
                ObjectOutputStream o = new ObjectOutputStream(f);
                o.writeObject(value);
                o.flush();
                f.close();
                o.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(f);
        }
    }

    public Object get(String key) {
        // Example: get("tdc_token") reads a file of that name until the token callback puts the
        // key into memory, after which the memory value wins.
        if (memoryCache.containsKey(key)) {
            return memoryCache.get(key);
        }
        return readFile(key);
    }

    public String getString(String key, String value) {
        Object obj = get(key);
        return obj != null ? obj.toString() : value;
    }

    public void loadHomeIconFlag() {
        // The key is stored even when readFile returns null, so from then on put for this key only
        // updates memory until saveHomeIconFlag writes it.
        memoryCache.put("home_icon_data_flag", readFile("home_icon_data_flag"));
    }

    public void put(String key, Object value) {
        // 内存中已有的键只更新内存，否则写文件
        if (memoryCache.containsKey(key)) {
            memoryCache.put(key, value);
        } else {
            writeFile(key, value);
        }
    }

    public void saveHomeIconFlag() {
        if (memoryCache.get("home_icon_data_flag") != null) {
            writeFile("home_icon_data_flag", memoryCache.get("home_icon_data_flag"));
        }
    }

    public void refresh() {
        requestTdcToken();
        requestCloudToken();
    }

    public void requestCloudToken() {
        CloudServerInitPacket cloudServerInitPacket = new CloudServerInitPacket();
        cloudServerInitPacket.setTokenListener(new CloudTokenCallback(this));
        cloudServerInitPacket.send();
    }

    public void requestTdcToken() {
        RequestPacket request = new TdcTokenPacket();
        request.setRequestId(100);
        HttpManager.getInstance().send(request, listener);
    }

}
