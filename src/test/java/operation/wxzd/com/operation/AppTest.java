package operation.wxzd.com.operation;

import android.app.AlertDialog;
import android.graphics.*;
import android.os.*;
import android.provider.Settings;
import backend.Backend;
import io.reactivex.Observable;
import java.io.*;
import java.util.*;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import operation.wxzd.com.operation.global.*;
import operation.wxzd.com.operation.global.photo.TakePhoto;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String CORP = BuildConfig.cropNo;
    final RetrofitService service = App.getService();
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void startBackend() throws IOException {
        System.setProperty("baseUrl", "http://127.0.0.1:" + Backend.start(0).getAddress().getPort() + "/");
    }

    @Before
    public void setUp() {
        app.grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 9999, 9999, 9999);
        for (File file : Constants.pictureFile.exists() ? Constants.pictureFile.listFiles() : new File[0]) file.delete();
    }

    static File image(String name) throws IOException {
        Constants.pictureFile.mkdirs();
        File file = new File(Constants.pictureFile, name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    static <T> T data(Observable<Response<T>> call) {
        return call.blockingFirst().getData();
    }

    static Object get(Observable<Response<Object>> call, String key) {
        return ((Map<?, ?>) data(call)).get(key);
    }

    @Test
    public void startCompressesPickedPhotos() throws IOException {
        image("a.png");
        image("b.png");
        start();
        assertEquals(2, Constants.pictureFile.list((dir, name) -> name.endsWith(".jpg")).length);
        assertNotNull(BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void startErrors() throws IOException {
        app.denyPermissions("android.permission.CAMERA");
        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        app.grantPermissions("android.permission.CAMERA");
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 9999, 1, 1);
        image("a.png");
        start();
        assertEquals("内存不足,请清理内存", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void compressPic() throws IOException {
        MainActivity activity = start();
        new TakePhoto(activity).compressPic(image("a.png"), activity);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(Constants.pictureFilePath));
        new TakePhoto(activity).compressPic(new File("pom.xml"), activity);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("不是图片"));
    }

    @Test
    public void signIn() {
        RequestBody user = json("{phone:'13800000000',pwd:'Abc123'}");
        assertEquals(1, service.login(user).blockingFirst().getCode());
        service.resetPsw(user).blockingFirst();
        assertNotNull(data(service.login(user)));
        assertEquals("Abc123", get(service.getUserById("13800000000", CORP), "pwd"));
    }

    @Test
    public void dutyOrders() {
        Object id = get(service.createOrder(json("{mobile:'13800000000',sysId:'" + CORP + "'}")), "id");
        assertEquals(id, get(service.getOperationState("13800000000", CORP), "id"));
        service.finishOrder(json("{id:'" + id + "'}")).blockingFirst();
        assertEquals(true, get(service.getOrderById((String) id), "finished"));
        assertNull(data(service.getOperationState("13800000000", CORP)));
        assertEquals(1, ((List<?>) data(service.getOrderList(json("{mobile:'13800000000',pageNo:1}")))).size());
    }

    @Test
    public void cars() {
        assertEquals("open", data(service.control("open", "浙A10001")));
        assertEquals("open", get(service.getCarByNo(json("{autoNo:'浙A10001'}")), "door"));
        assertEquals("浙A10002", get(service.getCarById(json("{id:'2'}")), "autoNo"));
        assertEquals(2, ((List<?>) data(service.getCarList(json("{pageNo:1}")))).size());
        assertEquals("浙A10002", data(service.getCarListAll(json("{id:'2'}"))).get(0).getAutoNo());
        assertEquals(1, service.control("open", "浙A99999").blockingFirst().getCode());
    }

    @Test
    public void systemConfig() {
        assertEquals(1, ((List<?>) data(service.findByType("rent", CORP))).size());
    }

    @Test
    public void rentChecks() {
        Object id = get(service.recentAdd(json("{autoNo:'浙A10001'}")), "id");
        assertEquals("浙A10001", get(service.getRecentOrderDetail((String) id), "autoNo"));
        assertEquals(1, ((List<?>) data(service.getRecentOrderList(json("{autoNo:'浙A10001',pageNo:1}")))).size());
    }
}
