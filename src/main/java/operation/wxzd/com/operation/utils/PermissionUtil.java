/*
 * Shows a dialog about a missing permission. Its confirm button opens this app's system settings
 * page, so the user can grant the permission there.
 */
package operation.wxzd.com.operation.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtil {

    public static void showMissingPermissionDialog(Activity activity, String title, String content, String cancel, String goSetting) {
        // The cancel button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancel, null)
                .setPositiveButton(goSetting, (dialog, which) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()))))
                .show();
    }
}
