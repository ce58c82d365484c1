/*
 * Renders text as a black-and-white QR code bitmap of the requested size, optionally with a logo
 * drawn scaled down at its center. encodeQrCode builds the module matrix and pixel array, then
 * hands the bitmap to overlayLogo when a logo is given; a failure in encoding or drawing returns
 * null.
 */
package com.garledex.huamao.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * 生成二维码
     */
    public static Bitmap encodeQrCode(String content, int width, int height, Bitmap logo) {
        try {
            // ValidationUtils.isEmpty also treats the text "null" as empty, so that content
            // produces no code.
            if (ValidationUtils.isEmpty(content) || width <= 0 || height <= 0)
                return null;

            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is ZXing's highest error correction level, which helps the code stay
            // readable while the logo covers its center; margin 0 removes the quiet-zone border.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            // 将二维码矩阵转换为黑白像素
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // Pixels are stored row by row and bitMatrix.get takes x then y, so with width
                    // 200 the module at x=3, y=2 lands at index 2*200+3 = 403.
                    if (bitMatrix.get(j, i)) {
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            Bitmap codeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            codeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return (logo == null ? codeBitmap : overlayLogo(codeBitmap, logo));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将bitmap和图标组合,产生带图标的bitmap
     */
    private static Bitmap overlayLogo(Bitmap codeBitmap, Bitmap logoBitmap) {
        if (codeBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return codeBitmap;
        }
        int bitmapW = codeBitmap.getWidth();
        int bitmapH = codeBitmap.getHeight();
        int logoW = logoBitmap.getWidth();
        int logoH = logoBitmap.getHeight();
        if (bitmapW == 0 || bitmapH == 0) {
            return null;
        }
        if (logoW == 0 || logoH == 0) {
            return codeBitmap;
        }
        // logo 缩放至二维码宽度的五分之一，居中绘制
        float scaleFactor = bitmapW * 1.0f / 5 / logoW;
        Bitmap bitmap = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(codeBitmap, 0, 0, null);
            // Scaling about the center and then drawing the logo at centered coordinates keeps it
            // centered after shrinking: a 500-pixel code and a 250-pixel logo give 500/5/250 =
            // 0.4, so the logo is drawn 100 pixels wide.
            canvas.scale(scaleFactor, scaleFactor, bitmapW / 2, bitmapH / 2);
            canvas.drawBitmap(logoBitmap, (bitmapW - logoW) / 2, (bitmapH - logoH) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
