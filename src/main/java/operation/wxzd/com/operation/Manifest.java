/*
 * Holds the name of the app's custom push-message permission as a compile-time constant.
 */
package operation.wxzd.com.operation;

public final class Manifest {
  public static final class permission {
    /**
     * Allows an application to receive push messages from Xiaomi cloud.
     */
    public static final String MIPUSH_RECEIVE = "com.wxzd.operation.permission.MIPUSH_RECEIVE";
  }
}
