// Stand-in for utilcode's FileUtils.
package com.blankj.utilcode.util;

import java.io.File;

public class FileUtils {

    public static boolean createOrExistsDir(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }
}
