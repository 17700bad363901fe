package com.tm.rentpomelo.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * The size of a file, or of all files in a folder, in the unit asked for.
 */
public class FileSizeUtils {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * sizeType 1 bytes, 2 KB, 3 MB, 4 GB; rounded to two decimals. A missing file gives 0.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // A missing file or folder gives 0, and so does a null path.
        long size = filePath == null ? 0 : sizeOf(new File(filePath));
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                // 1024-based units: 1536 bytes give 1.5 KB.
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            // Any other sizeType, SIZETYPE_B included, gives bytes.
            default:
                value = size;
                break;
        }
        // Two decimals, half up: 1,572,864 bytes as MB give 1.5, and 1,000 bytes as MB give 0.0.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static long sizeOf(File file) {
        if (file.isDirectory()) {
            long size = 0;
            // null for an unreadable folder, which then counts as 0.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    size += sizeOf(f);
                }
            }
            return size;
        }
        return file.exists() ? file.length() : 0;
    }
}
