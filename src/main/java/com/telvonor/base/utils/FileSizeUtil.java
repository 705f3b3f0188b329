/*
 * Measures a file, or a directory recursively, and reports the byte total either as a double in a
 * chosen unit or as text with a unit picked by size. Each public method checks whether the path is
 * a directory, sums with getFileSizes or getFileSize, and passes the total to one of the two
 * FormetFileSize overloads. Measuring a path that does not exist creates an empty file there.
 */
package com.telvonor.base.utils;

import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtil {
    /**
     * 调用此方法自动计算指定文件或指定文件夹的大小
     *
     * @param filePath 文件路径
     * @param sizeType 需要转换的类型
     * @return 计算好的大小
     */
    // 获取指定文件大小
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // Any exception while measuring is logged and leaves the total at 0, so a failure reads
        // the same as an empty file.
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        // A sizeType outside SIZETYPE_B to SIZETYPE_GB returns 0.
        return FormetFileSize(blockSize, sizeType);
    }

    /**
     * 让方法自动转换，无需输入参数
     *
     * @param filePath 文件路径
     * @return 带单位的大小
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        // This works like getFileOrFilesSize, but the unit is chosen from the total and attached
        // to the returned text.
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize);
    }

    /**
     * 计算文件的大小
     * 判断文件是否存在，如果不存在则创建该文件并返回0
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            size = f.length();
        } else {
            // A missing path is created as an empty file and still reports 0; if the parent
            // directory is missing, createNewFile throws and the caller's catch handles it.
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 计算文件夹大小
     * 通过递归的方式累加
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        // listFiles returns null when the path is not a readable directory, and that case reports
        // 0 instead of failing.
        File flist[] = f.listFiles();
        if (flist == null) {
            return size;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }


    /**
     * 单位转换
     * 使用DecimalFormat保留两位小数
     *
     * @param fileS
     * @return
     */
    private static String FormetFileSize(long fileS) {
        // The pattern "#.00" keeps two decimals and drops a leading zero, so 512 gives 512.00B and
        // 1536 gives 1.50KB. The separator follows the default locale, which may be a comma.
        DecimalFormat df = new DecimalFormat("#.00");

        String fileSizeString = "";
        // Zero is handled before formatting because "#.00" alone would print .00.
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Unit selectors for getFileOrFilesSize; units are powers of 1024.
     */
    public static final int SIZETYPE_B = 1;  //获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2; //获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3; //获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4; //获取文件大小单位为GB的double值

    /**
     * 转换文件大小,指定转换的类型
     *
     * @param fileS
     * @return
     */
    private static double FormetFileSize(long fileS, int sizeType) {
        // Locale.ROOT fixes the decimal separator as a point, so Double.valueOf can parse the
        // rounded text: 1536 with SIZETYPE_KB formats as 1.50 and returns 1.5.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.ROOT));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
        }
        return fileSizeLong;
    }
}
