// Stand-in for Luban's listener.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /**
     * Luban's listener also declares onStart.
     */
    void onSuccess(File file);

    void onError(Throwable e);
}
