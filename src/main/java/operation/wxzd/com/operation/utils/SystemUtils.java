/*
 * Gives usable space on Constants.SD_CARD in whole MiB (bytes >> 20).
 */
package operation.wxzd.com.operation.utils;

import operation.wxzd.com.operation.Constants;

public class SystemUtils {

    public static long getSDFreeSize() {
        return Constants.SD_CARD.getUsableSpace() >> 20;
    }
}
