package operation.wxzd.com.operation.utils;

import android.os.Environment;
import android.os.StatFs;

public class SystemUtils {

    public static long getSDFreeSize() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes() >> 20;
    }
}
