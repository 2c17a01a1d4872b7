/*
 * Holds app-wide values: storage key names, the system id copied from the build configuration, the
 * external-storage picture folder and its path string, and input-validation patterns.
 */
package operation.wxzd.com.operation;

import android.os.Environment;

import java.io.File;

public interface Constants {

    int PageSize = 10;
    String KEY_TOKEN = "token";
    String KEY_UUID = "uuid";
    String KEY_LAT = "last_lantitude";
    String KEY_LOT = "last_longtitude";
    String KEY_SYSID = "key_sysid";

    String SYSID = BuildConfig.cropNo;

    File SD_CARD = Environment.getExternalStorageDirectory();//SD卡路径

    File pictureFile = new File(SD_CARD, "GChain/picture/");

    /**
     * Ends with a slash so file names can be appended directly.
     */
    String pictureFilePath = pictureFile.getAbsolutePath() + "/";

    /**
     * Accepts a non-negative amount with no leading zero and at most two decimals, e.g. 12.5 and
     * 0.05 but not 012.
     */
    String REGEX_MONEY = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";

    String REGEX_PASSWORD = "^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).{6,16}$";

    String REGEX_SMS_CODE = "^\\d{4}$";

    String PLATFORM = "android";

    String SITE_INFO = "siteInfo";

    int showInMap = 100;

    int OPERATION = 101;

    String PHONE = "phone";

    String PWD = "pwd";

    String TYPE = "type";

    String RESET = "reset";

    String IV = "20180101Abcdefg!";

    String PASSWORD = "YOUR_AES_KEY_16B";

    String FORGET = "forget";

    String copNo = "copNo";
}
