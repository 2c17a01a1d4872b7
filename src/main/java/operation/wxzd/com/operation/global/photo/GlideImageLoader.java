package operation.wxzd.com.operation.global.photo;

import com.yancy.gallerypick.inter.ImageLoader;

public class GlideImageLoader implements ImageLoader {
}
