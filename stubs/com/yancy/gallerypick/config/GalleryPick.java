// Stand-in for gallerypick's picker: no screen; it picks the files in the given folder.
package com.yancy.gallerypick.config;

import android.app.Activity;
import java.io.File;
import java.util.Arrays;

public class GalleryPick {
    GalleryConfig config;

    public static GalleryPick getInstance() { return new GalleryPick(); }
    public GalleryPick setGalleryConfig(GalleryConfig config) { this.config = config; return this; }

    public void open(Activity activity) {
        // Answers synchronously inside open; gallerypick replies after its screen closes.
        config.iHandlerCallBack.onSuccess(Arrays.stream(new File(config.filePath).list()).limit(config.maxSize).map(name -> config.filePath + name).toList());
    }
}
