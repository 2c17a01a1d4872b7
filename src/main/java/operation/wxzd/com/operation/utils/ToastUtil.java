/*
 * Shows a short toast through the static App.app, so App.onCreate must have run first.
 */
package operation.wxzd.com.operation.utils;

import android.widget.Toast;

import operation.wxzd.com.operation.App;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(App.app, msg, Toast.LENGTH_SHORT).show();
    }
}
