package operation.wxzd.com.operation.utils;

import android.os.Environment;
import android.os.StatFs;

public class SystemUtils {

    //SD卡剩余空间(MB)
    public static long getSDFreeSize() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes() >> 20;
    }
}
