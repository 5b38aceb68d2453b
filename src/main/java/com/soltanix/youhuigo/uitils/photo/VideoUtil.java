/*
 * Static helpers for the photo and video flow: starting a video capture, building a timestamped
 * video path, taking a video thumbnail, decoding a bitmap at reduced size, re-encoding JPEG until
 * it fits a size target, and Base64-encoding files. The methods share no state. getSmallBitmap
 * relies on calculateInSampleSize, the path overload of compressImageFile relies on
 * getSmallBitmap, and the Bitmap overload calls calculateInSampleSize directly with hand-filled
 * options. AidPhotoController uses getImageBase64 to encode its compressed images.
 */
package com.soltanix.youhuigo.uitils.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoUtil {

    /**
     * 调用系统自带的录像功能，启动隐式intent MediaStore.ACTION_VIDEO_CAPTURE
     */
    // 录制视频
    public static void startRecordMP4(Activity activity,int videoCapture,String fileName,String duration) {
        final Intent capture_intent = new Intent(Intent.ACTION_VIEW);
        // Below API 24 fileName is parsed as a URI string as it stands; from 24 on it is treated
        // as a file path and wrapped by FileProvider.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            /**
             * 获取视频文件路径Uri
             * 相机准备
             */
            Uri fileUri = Uri.parse(fileName);
            final Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // 设置录像存储路径
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            // duration is parsed as the limit in seconds, so a non-numeric string throws
            // NumberFormatException before anything starts; quality 0 asks for low quality and the
            // size limit is given in bytes.
            captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Integer.parseInt(duration));
            captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            captureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,41246720);
            activity.startActivityForResult(captureIntent, videoCapture);
        } else {
            Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            capture_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 设置录像存储路径
            capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile( activity,"com.soltanix.youhuigo.fileProvider", new File(fileName)));

            capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Integer.parseInt(duration));
            capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            capture.putExtra(MediaStore.EXTRA_SIZE_LIMIT,41246720);
            activity.startActivityForResult(capture, videoCapture);
        }


    }

    public static void startPlayMp4(Activity activity,int playCapture,String data) {
    }

    /**
     * Returns null after a toast when external storage is not mounted; otherwise it only builds
     * the path in DCIM and does not create the file.
     */
    public static File getOutputMP4MediaFile(Activity activity) {
        final String state = Environment.getExternalStorageState();
        if(!Environment.MEDIA_MOUNTED.equals(state)) {
            Toast.makeText(activity, "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return null;
        }else {
            // 获取SDCard指定目录下
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() ;
            File mediaStorageDir = new File(dir);
            // 创建目录
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            // 创建视频文件,格式为 VID_yyyyMMdd_HHmmss.mp4
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator  + "VID_" + timeStamp + ".mp4");
            return mediaFile;
        }
    }
    /**
     * 根据文件地址获取视频缩略图
     * 注意：获取视频的缩略图，一般是视频的第一帧的画面
     * @param filePath
     * @return
     */
    public static Bitmap createVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        // The retriever is released in finally so it is freed even when setDataSource throws for a
        // bad path; the result is null in that case.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // OPTION_CLOSEST_SYNC takes the sync frame nearest to time 0, which may differ from
            // the exact first frame.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC );
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 从给出的参数中计算出一个SampleSize
     * @param options 这是解码时候的参数
     * @param reqWidth 这是需要的缩略图的宽度
     * @param reqHeight 这是需要的缩略图的高度
     * @return SampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        // Takes the smaller of the two rounded ratios. Example: 4000x3000 with a request of
        // 800x800 gives width 5 and height round(3.75)=4, so 4 is chosen.
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio:widthRatio;
        }
        // A ratio can round to 0: height 1000 against 800 gives 1, width 300 against 800 gives
        // round(0.375)=0, the minimum is 0, and this clamp turns it into 1.
        return inSampleSize >= 1 ? inSampleSize : 1;
    }

    /**
     * 根据路径获得图片信息并按比例压缩，返回bitmap
     * @param pathName
     * @return
     */
    public static Bitmap getSmallBitmap(String pathName, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight without allocating pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName,options);

        int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // BitmapFactory rounds a sample size down to a power of two, so a computed 5 decodes like
        // 4.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 压缩图片并另存一份，返回压缩后图片的base64字符串
     *
     */
    public static String compressImageFile(String imagePath,int resultKb,int calculateReqWidth,int calculateReqHeight) {
        ByteArrayOutputStream baos = null;
        String encodedImage = null;
        Bitmap mBitmap = null;
        try {
            mBitmap = VideoUtil.getSmallBitmap(imagePath, calculateReqWidth, calculateReqHeight);
            baos = new ByteArrayOutputStream();
            // The first attempt uses quality 80; if it already fits resultKb the loop never runs.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            int options = 100;
            // Integer division: with resultKb 100, 103423 bytes gives 100 and stops, 103424 gives
            // 101 and loops again. The first try uses quality 80, then each pass lowers the
            // quality by 10 starting from 100, so the passes use 90, 80, 70 and so on down to 0.
            while ( baos.toByteArray().length / 1024>resultKb && options > 0) { //循环判断如果压缩后图片是否大于resultKb,大于继续压缩
                baos.reset();//重置baos即清空baos
                //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
                options -= 10;//每次都减少10
                System.out.println("图片长度为压缩中" + options);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }
            byte[] byte_arr = baos.toByteArray();
            //另存一份用于记录
            File dir = new File(Environment.getExternalStorageDirectory() + "/handpayimage/save_o_" + new Date().getTime() + ".jpg");
            if (!dir.exists()) {
                dir.getParentFile().mkdirs();
                dir.createNewFile();
            }
            System.out.println("图片长度为文件名为" + imagePath);
            System.out.println("图片长度为另存为" + dir.getAbsolutePath());
            try (FileOutputStream fos = new FileOutputStream(dir)) {
                baos.writeTo(fos);
            }

            return Base64.encodeToString(byte_arr, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The decoded bitmap is created in this method, so it is recycled here whether
            // encoding succeeded or not.
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        }
        return encodedImage;
    }


    /**
     * Reads the whole file into memory and encodes it; Base64.DEFAULT inserts line breaks into the
     * output. Returns null if the file can't be read.
     */
    public static String getImageBase64(String imagePath){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.reset();//重置baos即清空baos

        try {
            //读取图片字节数组
            FileInputStream fileInputStream = new FileInputStream(new File(imagePath));//读取指定路径下面的文件
            int count = 0;//读取数据长度
            byte[] buffer = new byte[1024];//每次只从文件流中读1024，注意：循环写入的时候，必须写实际读到的长度
            while ( (count = fileInputStream.read(buffer)) != -1 ) { //使用循环实现写入
                baos.write(buffer,0,count);//从指定的字节数组中写入 count 个字节到此字节数组输出流中
            }
            fileInputStream.close();
            byte[] byte_arr = baos.toByteArray();

            //转换得到图片base64字符串
            String image_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);

            return image_str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 压缩图片，返回压缩后图片的base64字符串
     *
     */
    public static String compressImageFile(Bitmap srcBitmap,int resultKb,int calculateReqWidth,int calculateReqHeight) {
        ByteArrayOutputStream baos = null;
        String encodedImage = null;
        try {
            // Options are filled by hand so calculateInSampleSize can be reused without decoding;
            // only outWidth and outHeight matter to it.
            BitmapFactory.Options options_ = new BitmapFactory.Options();
            options_.inJustDecodeBounds = true;
            options_.outWidth = srcBitmap.getWidth();
            options_.outHeight = srcBitmap.getHeight();
            options_.inSampleSize = calculateInSampleSize(options_, calculateReqWidth, calculateReqHeight);
            options_.inJustDecodeBounds = false;
            if (options_.inSampleSize > 1) {
                // Integer division scales 4000x3000 with a sample of 4 to 1000x750; unlike the
                // decoder, this scaling applies the exact factor without power-of-two rounding.
                srcBitmap = Bitmap.createScaledBitmap(srcBitmap, srcBitmap.getWidth() / options_.inSampleSize, srcBitmap.getHeight() / options_.inSampleSize, true);
            }

            baos = new ByteArrayOutputStream();
            // The caller owns srcBitmap and it isn't recycled here. The loop uses the same resultKb
            // stop rule, but starts from quality 100.
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            while ( baos.toByteArray().length / 1024>resultKb && options > 0) { //循环判断如果压缩后图片是否大于resultKb,大于继续压缩
                baos.reset();//重置baos即清空baos
                //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
                options -= 10;//每次都减少10
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }
            byte[] byte_arr = baos.toByteArray();

            return Base64.encodeToString(byte_arr, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedImage;
    }

    /**
     * 获取文件可读取的字节数
     */
    public static long getFileAvailable(String path) {
        // For a regular file, available() gives the bytes left to read, which is the file size
        // when nothing has been read yet; on error the result is 0, the same as for an empty file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(path));
            return fis.available();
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
        return 0;
    }
}
