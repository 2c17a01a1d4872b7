// Stand-in for gallerypick's picker: no screen, it picks the images in the configured folder.
package com.yancy.gallerypick.config;

import android.app.Activity;
import java.io.File;
import java.util.Arrays;

public class GalleryPick {
    static final GalleryPick INSTANCE = new GalleryPick();
    GalleryConfig config;

    public static GalleryPick getInstance() { return INSTANCE; }
    public GalleryPick setGalleryConfig(GalleryConfig config) { this.config = config; return this; }

    public void open(Activity activity) {
        config.iHandlerCallBack.onSuccess(Arrays.stream(new File(config.filePath).listFiles()).map(File::getPath)
                .filter(path -> path.matches("(?i).+\\.(jpe?g|png)")).limit(config.maxSize).toList());
    }
}
