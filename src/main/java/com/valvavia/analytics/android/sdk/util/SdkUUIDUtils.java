/*
 * Provides a per-install random identifier, cached in memory on a lazily created singleton and
 * persisted through a preference helper under "key_uuid". getUUID checks the cached field first,
 * then the stored preference, and only generates and saves a new random UUID when both are empty.
 * File helpers check both storage read and write permissions before acting. createLogFile prepares
 * an empty file and sets the shared file field that writeToFile appends to, so it has to run
 * first; otherwise the write throws inside the try and is only logged. readFromFile scans
 * filePath, decrypting each line until one starts with "uuid=".
 */
package com.valvavia.analytics.android.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.valvavia.analytics.android.sdk.SALog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class SdkUUIDUtils {

    private static final String TAG = SdkUUIDUtils.class.getSimpleName();

    private static final String UUID_FILE_NAME = "analytics.db";

    public static final String SEP = File.separator;

    /**
     * Evaluated once at class initialisation; filePath is built from BASE_PATH when the singleton
     * is constructed, so BASE_PATH changes only take effect if made before the first getInstance
     * call.
     */
    public static final String SD_ROOTPATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static String BASE_PATH = SD_ROOTPATH + SEP + "ValvaviaAnalytics" + SEP;

    private String filePath = BASE_PATH + UUID_FILE_NAME;// 存储文件路径设置

    private String encoding = "UTF-8"; // 读取文件编码

    File file = null; // 文件对象

    private String uuid;
    static SdkUUIDUtils sdkUUIDUtils;

    /**
     * Creates the instance on the first call and hands back the same object on every later call.
     */
    public static SdkUUIDUtils getInstance() {
        if (sdkUUIDUtils == null) {
            sdkUUIDUtils = new SdkUUIDUtils();
        }

        return sdkUUIDUtils;
    }

    public String getUUID(Context context) {

        // Once cached, later calls return this value without touching the context or the
        // preference store.
        if (!TextUtils.isEmpty(uuid))
            return uuid;

        String id = MSharedPreferenceHelper.getInstance(context).getStr("key_uuid");

        // TextUtils.isEmpty treats both null and "" as missing, so either case generates a fresh
        // id.
        if (TextUtils.isEmpty(id)) {
            id = buildUUID(context);
        }

        uuid = id;

        return uuid;
    }

    private String buildUUID(Context context) {
        // Produces the 36-character 8-4-4-4-12 hex form, which is saved before returning so the
        // next process start reads the same id.
        String id = UUID.randomUUID().toString();

        MSharedPreferenceHelper.getInstance(context).saveStr("key_uuid", id);

        return id;
    }

    private boolean checkStoragePermission(Context context) {
        try {
            // Both permissions must be granted; an exception from either check is logged and
            // yields false.
            return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } catch (Exception e) {
            SALog.i(TAG, e.toString());
        }
        return false;
    }

    private void writeToFile(Context context, String id) {
        if (!checkStoragePermission(context))
            return;

        // 添加缓冲
        BufferedWriter out = null;

        try {

            // Append mode is on, so each call adds one line of id plus newline rather than
            // overwriting the file.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), this.encoding), 2048);
            StringBuffer bfstr = new StringBuffer();
            bfstr.append(id + "\n");
            String encrpted = bfstr.toString();
            out.write(encrpted);

        } catch (Exception e) {
            SALog.i(TAG, "<writeToFile> exception:" + e.toString());
        } finally {
            try {
                if (out != null) {
                    // Closing flushes the 2048-char buffer; without it the line might never reach
                    // the file.
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String readFromFile(Context context) {
        if (!checkStoragePermission(context))
            return null;

        File f = new File(filePath);
        FileInputStream fis = null;
        String result = null;
        try {
            // 添加缓冲
            fis = new FileInputStream(f);

            BufferedReader reader = new BufferedReader(new InputStreamReader(fis, this.encoding));
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line is decrypted; replace removes every "uuid=" occurrence, so "uuid=ab"
                // yields "ab".
                result = AESUtil.decrypt(line, "AES/ECB/PKCS5Padding");
                if (result.startsWith("uuid=")) {
                    result = result.replace("uuid=", "");
                    return result;
                }
            }

        } catch (FileNotFoundException | UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If no line matched, result holds the last decrypted line, or null when the file was
        // empty or could not be opened.
        return result;
    }

    /**
     * 生成文件夹
     */
    void createLogFile(String filePath) {
        try {
            // 创建文件对象
            file = new File(filePath);
            // 文件路径（路径+文件名）是否存在
            if (!file.getParentFile().exists()) {
                // 不存在则创建文件夹
                file.getParentFile().mkdirs();
            }

            // An existing file is deleted and recreated, so earlier contents are discarded; on
            // IOException the field is reset to null.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
    }
}
