/*
 * Declares an empty class that has no fields or methods.
 */
package operation.wxzd.com.operation.global.photo;

public class GlideImageLoader {
}
