// Stand-in for gallerypick's picker: shows no screen, picks the images in the config's filePath.
package com.yancy.gallerypick.config;

import android.app.Activity;
import java.io.File;
import java.util.*;

public class GalleryPick {
    static final GalleryPick INSTANCE = new GalleryPick();
    GalleryConfig config;

    public static GalleryPick getInstance() { return INSTANCE; }

    public GalleryPick setGalleryConfig(GalleryConfig config) { this.config = config; return this; }

    public void open(Activity activity) {
        List<String> picked = new ArrayList<>();
        for (File file : new File(config.filePath).listFiles()) {
            if (picked.size() < config.maxSize && file.getName().matches("(?i).+\\.(jpe?g|png|webp|bmp|gif)")) picked.add(file.getPath());
        }
        config.iHandlerCallBack.onSuccess(picked);
    }
}
