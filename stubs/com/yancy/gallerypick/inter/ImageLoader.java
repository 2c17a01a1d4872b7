// Stand-in for gallerypick's ImageLoader: the stand-in picker shows no thumbnails.
package com.yancy.gallerypick.inter;

public interface ImageLoader {
}
