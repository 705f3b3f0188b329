/*
 * Image helpers built on Glide, plus JPEG compression. Remote loaders pass paths through
 * addImageUrlHead, which adds a media host prefix to relative paths. Local loaders hand the string
 * straight to Glide. The round and circle variants add a transform on top of the shared request
 * options. The compression helpers lower JPEG quality in steps of 10 until the data is within
 * about 100 KB. The bitmap loader switches to a subsampling view for images more than three times
 * taller than they are wide.
 */
package com.telvonor.b.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.telvonor.b.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {

    public static String addImageUrlHead(String path) {
        // Null and empty input both give an empty string.
        if (TextUtils.isEmpty(path)) return "";
        // The scheme check matches anywhere in the string, not only at the start. Anything without
        // one is treated as relative, so "a/b.png" becomes the media host followed by "a/b.png".
        if (path.contains("http://") | path.contains("https://") | path.contains("drawable://") | path.contains("file://")) {
            return path;
        }
        return "https://media.example/" + path;
    }

    public static void loadRadiusImage(Context context, ImageView imageView, Object url, int value) {
        RequestOptions options = getCommonRequestOptions();
        // A radius of 0 skips the transform, leaving square corners.
        if (0 != value) {
            options.apply(RequestOptions.bitmapTransform(new RoundedCorners(value)));
        }
        loadImage(context, imageView, options, url);
    }

    public static void loadRadiusImage(Context context, ImageView imageView, Object url, int value, int resid) {
        // Same settings as the common options, except that the caller's resource serves as both
        // placeholder and error image.
        RequestOptions options = new RequestOptions().placeholder(resid).error(resid).diskCacheStrategy(DiskCacheStrategy.NONE).override(500, 500);
        if (0 != value) {
            options.apply(RequestOptions.bitmapTransform(new RoundedCorners(value)));
        }
        loadImage(context, imageView, options, url);
    }

    public static void loadLocalRadiusImage(Context context, ImageView imageView, Object url, int value) {
        RequestOptions options = getCommonRequestOptions();
        if (0 != value) {
            options.apply(RequestOptions.bitmapTransform(new RoundedCorners(value)));
        }
        loadLocalImage(context, imageView, options, url);
    }

    public static void loadCircleImage(Context context, ImageView imageView, Object url) {
        RequestOptions options = getCommonRequestOptions();
        options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        loadImage(context, imageView, options, url);
    }

    public static void loadLocalCircleImage(Context context, ImageView imageView, Object url) {
        RequestOptions options = getCommonRequestOptions();
        options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        loadLocalImage(context, imageView, options, url);
    }

    private static void loadImage(Context context, ImageView imageView, RequestOptions options, Object url) {
        // String.valueOf turns a null url into the text "null", which is not empty and so receives
        // the host prefix.
        Glide.with(context).asDrawable().load(addImageUrlHead(String.valueOf(url))).apply(options).into(imageView);
    }

    private static void loadLocalImage(Context context, ImageView imageView, RequestOptions options, Object url) {
        // No prefix is added, so the value must already be a path or URI that Glide can load.
        Glide.with(context).load(String.valueOf(url)).apply(options).into(imageView);
    }

    public static RequestOptions getCommonRequestOptions() {
        // Returns a new object on each call, so a transform one caller applies does not affect
        // other calls; the options use no disk cache and a 500 by 500 size override.
        return new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.NONE).override(500, 500);
    }

    /**
     * 压缩保存到本地
     *
     * @param bmp
     * @param file
     */
    public static void compressBmpToFile(Bitmap bmp, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at quality 80; the loop below lowers it by 10 while the output is larger than 100
        // KB.
        int options = 80;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        int length = baos.toByteArray().length;
        // Because of integer division, the loop continues only from 101 KB upward. It stops after
        // quality 0 at the latest, so the saved data can still be larger than 100 KB. Example: 180
        // KB at quality 80, 120 KB at 70 and 90 KB at 60 means the quality 60 version is written.
        while (length / 1024 > 100 && options > 0) {
            baos.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            length = baos.toByteArray().length;
        }
        // Write failures are only logged.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 质量压缩
     *
     * @param bitmap
     * @return
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // The qualities tried are 100 twice, then 90, 80 and so on down to 0, because the
        // decrement follows each compress. The loop ends once the data is within 100 KB, or after
        // quality 0.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
        }
        // The returned bitmap is decoded from the JPEG bytes, so it is a new object that carries
        // the compression loss; the input bitmap itself is left unchanged.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把压缩后的数据baos存放到ByteArrayInputStream中
        bitmap = BitmapFactory.decodeStream(isBm, null, null);
        //把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * 按照尺寸压缩
     *
     * @return
     */

    private Bitmap sizeCompres(String filePath, int width, int height) {
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        // With this flag set, decoding only fills outWidth and outHeight and allocates no pixels.
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, mOptions);
        int mHeight = mOptions.outHeight;
        int mWidth = mOptions.outWidth;
        int rate;
        // A zero target in either dimension disables downsampling.
        if (width == 0 || height == 0) {
            rate = 1;//不压缩
        } else {
            if (mHeight > height || mWidth > width) {
                int heightRate = Math.round((float) mHeight / (float) height);
                int widthRate = Math.round((float) mWidth / (float) width);
                // Uses the smaller rounded ratio, so neither side drops far below its target. A
                // 4000 wide by 3000 high image with a 1000 by 1000 target gives a height rate of 3
                // and a width rate of 4, and picks 3.
                rate = heightRate < widthRate ? heightRate : widthRate;
            } else {
                rate = 1;
            }
        }
        mOptions.inSampleSize = rate;
        return BitmapFactory.decodeFile(filePath, mOptions);
    }


    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param longImageView
     */
    public static void loadImage(@NonNull Context context,
                                 @NonNull String path,
                                 @NonNull final ImageView imageView,
                                 final SubsamplingScaleImageView longImageView) {

        // Sends the loaded bitmap to one of the two views and hides the other. longImageView is
        // dereferenced without a null check, so callers must pass a view.
        Glide.with(context)
                .asBitmap()
                .load(addImageUrlHead(path))

                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // A null resource leaves the visibility of both views unchanged.
                        if (resource == null) {
                            return;
                        }
                        boolean eqLongImage = isLongImg(resource.getWidth(), resource.getHeight());
                        longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                        // The long view gets zoom, pan and quick scale, center-crop as its
                        // smallest scale, and a 100 ms double-tap zoom.
                        if (eqLongImage) {
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setPanEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomDpi(2);
                            longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                        } else {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }

    /**
     * 是否是长图
     *
     * @param width
     * @param height
     * @return
     */
    public static boolean isLongImg(int width, int height) {
        // Long means strictly taller than three widths: 1080 by 4000 is long since 4000 > 3240,
        // while 1080 by 3240 is not.
        int h = width * 3;
        return height > h;
    }
}
