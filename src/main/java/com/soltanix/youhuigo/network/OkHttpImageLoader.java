/*
 * Serves as Volley's image cache. The ImageLoader, built over a new request queue, asks getBitmap
 * before fetching and calls putBitmap afterwards, which keeps the bitmap in a 50-entry memory LRU
 * and writes it as a PNG under imageCacheDir. File names come from the URL key in Base64 unless
 * mSpecialImageName is set, and then that fixed name is used; requestSplashImage and
 * getSplashImage depend on this. The directory can be switched to DCIM, and with enableDCIM each
 * written file is announced to the media scanner. Disk lookups only locate the file, so cached
 * images come back from memory alone.
 */
package com.soltanix.youhuigo.network;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.collection.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.soltanix.youhuigo.uitils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OkHttpImageLoader implements ImageLoader.ImageCache {

    /**
     * Keys are the ones Volley's ImageLoader passes, built from the requested size and the URL;
     * with no sizeOf override, 50 counts entries, not bytes.
     */
    private LruCache<String, Bitmap> lruCache = null;
    private File imageCacheDir = null;
    private Context mContext = null;

    /**
     * While this is non-null, every file name becomes this name plus .png, and getBitmap skips the
     * disk step.
     */
    private String mSpecialImageName = null;
    /**
     * This is read only in putBitmap2File, to decide whether to broadcast a media scan.
     */
    private boolean enableDCIM = false;

    ImageLoader imageLoader = null;

    public OkHttpImageLoader(Context context) {
        lruCache = new LruCache<String, Bitmap>(50);
        mContext = context;
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, this);
        // Images go in an images subfolder of the cache directory from CommonUtils; mkdirs also
        // creates any missing parent folders.
        imageCacheDir = new File(CommonUtils.getCacheDir(context), "images");
        lruCache.evictAll();
        if (!imageCacheDir.exists()) {
            imageCacheDir.mkdirs();
        }
    }

    public void setEnableDCIM(boolean enable) {
        enableDCIM = enable;
    }

    public void setImageCacheDirToDCIM() {
        File dir = null;
        // DCIM is used when external storage is mounted or not removable, otherwise the app's
        // internal cache dir; the choice replaces imageCacheDir for later writes and lookups.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            dir = mContext.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        imageCacheDir = dir;
    }

    public void setSpecialImageName(String name) {
        mSpecialImageName = name;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Sets the fixed name before the request, so putBitmap stores the image as name.png instead of
     * a URL-derived name. The name is cleared once the splash image has arrived or failed, so later
     * images keep their URL-derived names.
     */
    public void requestSplashImage(Context context, String name, String url) {
        setSpecialImageName(name);
        getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
                // Volley may first call onResponse at once with a null bitmap, so the name is
                // cleared only on the call that carries one; Volley has already called putBitmap
                // by then, so the file is written under the special name.
                if (imageContainer.getBitmap() != null) {
                    setSpecialImageName(null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                setSpecialImageName(null);
            }
        });
    }

    /**
     * Sets the special name and passes an empty URL, because the file name then depends only on
     * name. The name is not cleared, so later getBitmap calls skip disk and later putBitmap calls
     * overwrite that same file until setSpecialImageName(null).
     */
    public Bitmap getSplashImage(String name) {
        setSpecialImageName(name);
        return readBitmapFile("");
    }

    /**
     * 清除图片缓存
     */
    public void clearCache() {
        if (null != lruCache) {
            lruCache.evictAll();
        }
    }

    /**
     * 根据url获取bitmap对象
     *
     * @param url
     * @return
     */
//  先读内存缓存，内存缓存没有然后读磁盘文件
    @Override
    public Bitmap getBitmap(String url) {
        // Memory is checked first; a non-null, unrecycled bitmap is returned as is, and disk is
        // consulted only when no special name is set.
        Bitmap bmp = lruCache.get(url);
        if (mSpecialImageName == null) {
            if (bmp == null || bmp.isRecycled()) {
                bmp = readBitmapFile(url);
            }
        }
        return bmp;
    }

    /**
     * 缓存到内存+磁盘
     *
     * @param url
     * @param bmp
     */
    @Override
    public void putBitmap(String url, Bitmap bmp) {
        // Volley calls this after a successful fetch; the memory copy is kept even if the disk
        // write below fails.
        lruCache.put(url, bmp);
        //  字节流写入文件
        putBitmap2File(mContext, url, bmp);
    }

    /**
     * 根据图片url生成本地文件名称
     *
     * @param url
     * @param specialName
     * @return
     */
    private String generateFileName(String url, String specialName) {
        // A non-empty special name wins over the URL; null or "" falls back to the Base64 name.
        if (specialName != null && specialName.length() > 0) {
            return specialName + ".png";
        }
        // Gives URL-safe Base64 of the URL bytes on one line plus ".png", so the name holds no "/"
        // and no line break. For example, "ab" becomes "YWI=.png".
        return Base64.encodeToString(url.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE) +
                ".png";
    }

    /**
     * 定位磁盘缓存文件，目前不读取内容，始终返回null
     *
     * @param url
     * @return
     */
    private Bitmap readBitmapFile(String url) {
        try {
            // Builds the same path that putBitmap2File writes for this key and the current special
            // name.
            File bmpFile = new File(imageCacheDir, generateFileName(url, mSpecialImageName));
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将bitmap存入文件缓存
     *
     * @param url
     * @param bmp
     */
    private void putBitmap2File(Context context, String url, Bitmap bmp) {
        // Null and recycled bitmaps are skipped, because compress cannot read a recycled bitmap.
        if (bmp != null) {
            if (!bmp.isRecycled()) {
                OutputStream out = null;
                try {
                    // With a special name set, every write lands at name.png, and FileOutputStream
                    // truncates any earlier image there.
                    File bmpFile = new File(imageCacheDir, generateFileName(url, mSpecialImageName));
                    if (!bmpFile.exists()) {
                        bmpFile.createNewFile();
                    }
                    out = new FileOutputStream(bmpFile);
                    // PNG is lossless, so Android ignores the quality value of 100.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

                    if (enableDCIM) {
                        //  通知系统扫描该图片文件，在图库中能看到
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(bmpFile);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the stream whether compress succeeded or threw;
                    // close errors are only printed.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests five fixed URLs through the loader with empty listeners, so the results only fill
     * the memory and disk caches.
     */
    public void test(Context context) {
        ImageLoader imageLoader = getImageLoader();
        String urls[] = {
                "http://c.hiphotos.baidu.com/image/h%3D360/sign=82854d2c347adab422d01d45bbd5b36b/f31fbe096b63f62411fcc7078544ebf81a4ca315.jpg",
                "http://img3.imgtn.bdimg.com/it/u=101941303,950499476&fm=21&gp=0.jpg",
                "http://img2.imgtn.bdimg.com/it/u=3876588275,3218722339&fm=21&gp=0.jpg",
                "http://img2.imgtn.bdimg.com/it/u=3097025306,2224434502&fm=21&gp=0.jpg",
                "http://img4.imgtn.bdimg.com/it/u=2001848647,1401218811&fm=21&gp=0.jpg"
        };
        for(int i = 0; i < 5;i++) {
            imageLoader.get(urls[i], new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
        }
    }
}
