/*
 * Loads images by URL into ImageViews through Glide. Both public helpers use one transformation
 * and differ only in its radius. A negative radius first shrinks the target to a square and then
 * draws a circle. Any other radius fills the full target and rounds its corners. Each transformed
 * image is painted into a new ARGB_8888 bitmap through a bitmap shader.
 */
package com.cyneno.invest.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide图片加载工具
 */
public class GlideUtils {

    /** 圆形图片(头像) */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // A radius of -1 is what selects the circle branch in CropTransformation. Any negative
        // value would do the same.
        Glide.with(context).load(url).transform(new CropTransformation(context, -1)).into(imageView);
    }

    /** 圆角图片(广告图) */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView) {
        // Converts 6 dp to pixels. On a screen with density 3.0 the corner radius is 18 px, and on
        // one with density 1.5 it is 9 px.
        Glide.with(context).load(url)
                .transform(new CropTransformation(context, 6 * context.getResources().getDisplayMetrics().density))
                .into(imageView);
    }

    /** Center-crops to the view's size and clips it to a circle (radius < 0) or to corners of the given radius. */
    private static class CropTransformation extends BitmapTransformation {

        /**
         * In pixels. A value below zero means circle, and zero or above is the corner radius.
         */
        private final float radius;

        CropTransformation(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (radius < 0) {
                // A circle needs a square canvas, so the shorter side wins. A 300×200 target
                // becomes 200×200 before cropping.
                outWidth = outHeight = Math.min(outWidth, outHeight);
            }
            // Scales and crops the source so it fills outWidth×outHeight exactly, keeping its
            // centre. The shader below can then map it onto the new bitmap pixel for pixel.
            Bitmap cropped = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
            Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP on both axes repeats edge pixels if drawing ever reaches past the bitmap.
            // Because sizes match, the shape paints the cropped image unchanged within its
            // outline.
            paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Canvas canvas = new Canvas(result);
            if (radius < 0) {
                // Centre and radius are half the square side. For 200×200 the circle is centred at
                // (100, 100) with radius 100, touching all four edges. Outside it the bitmap stays
                // transparent.
                canvas.drawCircle(outWidth / 2f, outHeight / 2f, outWidth / 2f, paint);
            } else {
                canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // The id includes the radius, so circle images (-1.0) and rounded images (for example
            // 18.0) get different cache keys and are not mixed up.
            return "GlideUtils.CropTransformation" + radius;
        }
    }
}
