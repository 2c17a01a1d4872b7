package operation.wxzd.com.operation.utils;

import android.os.Environment;

public class SystemUtils {

    public static long getSDFreeSize() {
        return Environment.getExternalStorageDirectory().getUsableSpace() >> 20;
    }
}
