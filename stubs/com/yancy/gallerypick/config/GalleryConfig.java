// Stand-in for gallerypick's config.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import java.util.List;

public class GalleryConfig {
    IHandlerCallBack iHandlerCallBack;
    int maxSize;
    String filePath;

    public static class Builder extends GalleryConfig {
        /**
         * These setters ignore their arguments, unlike gallerypick, whose builder keeps them.
         */
        public Builder imageLoader(Object imageLoader) { return this; }
        public Builder iHandlerCallBack(IHandlerCallBack callBack) { iHandlerCallBack = callBack; return this; }
        public Builder provider(String provider) { return this; }
        public Builder pathList(List<String> pathList) { return this; }
        public Builder multiSelect(boolean multiSelect) { return this; }
        public Builder multiSelect(boolean multiSelect, int maxSize) { return maxSize(maxSize); }
        public Builder maxSize(int maxSize) { this.maxSize = maxSize; return this; }
        public Builder crop(boolean crop) { return this; }
        public Builder isShowCamera(boolean isShowCamera) { return this; }
        public Builder filePath(String filePath) { this.filePath = filePath; return this; }
        public GalleryConfig build() { return this; }
    }
}
