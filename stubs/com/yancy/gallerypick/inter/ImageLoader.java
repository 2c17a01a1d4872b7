// Stand-in for gallerypick's ImageLoader: the picker shows no images.
package com.yancy.gallerypick.inter;

public interface ImageLoader {
}
