// Stand-in for Luban: writes each image, decoded at half size, as a JPEG into the target folder.
package top.zibin.luban;

import android.content.Context;
import android.graphics.*;
import java.io.*;
import java.util.*;

public class Luban {
    final List<String> paths = new ArrayList<>();
    String targetDir;
    OnCompressListener listener;

    public static Luban with(Context context) { return new Luban(); }
    public Luban load(File file) { return load(List.of(file.getPath())); }
    public Luban load(List<String> list) { paths.addAll(list); return this; }
    public Luban setTargetDir(String targetDir) { this.targetDir = targetDir; return this; }
    public Luban setCompressListener(OnCompressListener listener) { this.listener = listener; return this; }

    /**
     * Runs synchronously on the caller's thread and never calls onStart, whereas Luban compresses
     * in the background.
     */
    public void launch() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            try {
                if (bitmap == null) throw new IOException("不是图片: " + path);
                File file = new File(targetDir, System.nanoTime() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                }
                listener.onSuccess(file);
            } catch (IOException e) {
                listener.onError(e);
            }
        }
    }
}
