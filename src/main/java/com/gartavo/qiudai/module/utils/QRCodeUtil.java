/*
 * Encodes text into a QR code with ZXing and paints it into an ARGB_8888 bitmap of the requested
 * size. Each dark module becomes colorBlack, or the pixel at the same point of blackBitmap, and
 * each light module becomes colorWhite. A logo, if one is given, is drawn centered on top
 * afterwards.
 */
package com.gartavo.qiudai.module.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码图片
 */
public class QRCodeUtil {

    /**
     * @param content              二维码内容
     * @param width                宽（像素）
     * @param height               高（像素）
     * @param characterSet         字符集，如 "UTF-8"
     * @param errorCorrection      容错级别 L/M/Q/H
     * @param margin               白边（格数）
     * @param colorBlack           黑色块颜色
     * @param colorWhite           白色块颜色
     * @param logoBitmap           中间的 logo，可为 null
     * @param logoPercent          logo 占二维码宽度的比例
     * @param blackBitmap          用来替换黑色块的图片，可为 null
     * @return 二维码；内容为空或生成失败时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite,
                                            Bitmap logoBitmap, float logoPercent, Bitmap blackBitmap) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        // Hints left empty are not added, so ZXing uses its own defaults for those keys.
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrection)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        BitMatrix matrix;
        try {
            // QRCodeWriter renders the matrix at least width by height, so matrix.get(x, y) stays
            // in range for every pixel in the loops below.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            // A failed encode is logged and gives null, the same result as empty input.
            return null;
        }
        if (blackBitmap != null) {
            // Scaling blackBitmap to the code's size lets getPixel(x, y) read the matching point;
            // a smaller image would throw for points past its edge.
            blackBitmap = Bitmap.createScaledBitmap(blackBitmap, width, height, false);
        }
        // One int per pixel, row by row: the pixel at (x, y) sits at y * width + x, so (3, 2) in a
        // 100-wide image is index 203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = blackBitmap != null ? blackBitmap.getPixel(x, y) : colorBlack;
                } else {
                    pixels[y * width + x] = colorWhite;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // The logo is drawn only for a fraction strictly between 0 and 1. With 0.2 on a 500 by 500
        // code, it is stretched into a 100 by 100 box starting at (200, 200).
        if (logoBitmap != null && logoPercent > 0 && logoPercent < 1) {
            int logoWidth = (int) (width * logoPercent);
            int logoHeight = (int) (height * logoPercent);
            int left = (width - logoWidth) / 2;
            int top = (height - logoHeight) / 2;
            new Canvas(bitmap).drawBitmap(logoBitmap, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }
}
