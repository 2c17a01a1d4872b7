package operation.wxzd.com.operation;

import android.graphics.BitmapFactory;
import android.os.Environment;
import backend.Backend;
import io.reactivex.Observable;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import operation.wxzd.com.operation.global.*;
import operation.wxzd.com.operation.global.photo.TakePhoto;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final Path PHOTO = Path.of("src/test/resources/photo.png");
    final RetrofitService service = App.getService();
    final ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void startBackend() throws IOException {
        System.setProperty("baseUrl", "http://127.0.0.1:" + Backend.start(0).getAddress().getPort() + "/");
    }

    @Before
    public void setUp() {
        app.grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 9999, 9999, 9999);
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    static Object get(Observable<Response<Object>> call, String key) {
        return ((Map<?, ?>) call.blockingFirst().getData()).get(key);
    }

    @Test
    public void startCompressesPickedPhotos() throws IOException {
        Constants.pictureFile.mkdirs();
        for (File file : Constants.pictureFile.listFiles()) file.delete();
        Files.copy(PHOTO, Path.of(Constants.pictureFilePath, "a.png"));
        Files.copy(PHOTO, Path.of(Constants.pictureFilePath, "b.png"));
        start();
        assertEquals(2, Constants.pictureFile.list((dir, name) -> name.endsWith(".jpg")).length);
        assertNotNull(BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void startErrors() {
        app.denyPermissions("android.permission.CAMERA");
        start();
        assertEquals("提示", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        app.grantPermissions("android.permission.CAMERA");
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 9999, 1, 1);
        start();
        assertEquals("内存不足,请清理内存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compressPic() {
        MainActivity activity = start();
        new TakePhoto(activity).compressPic(PHOTO.toFile(), activity);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(Constants.pictureFilePath));
        new TakePhoto(activity).compressPic(new File("pom.xml"), activity);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("不是图片"));
    }

    @Test
    public void signIn() {
        RequestBody user = json("{phone:'13800000000',pwd:'Abc123'}");
        assertEquals(1, service.login(user).blockingFirst().getCode());
        service.resetPsw(user).blockingFirst();
        assertEquals("Abc123", get(service.getUserById("13800000000", BuildConfig.cropNo), "pwd"));
        assertEquals(0, service.login(user).blockingFirst().getCode());
    }

    @Test
    public void dutyOrders() {
        String id = (String) get(service.createOrder(json("{mobile:'139',sysId:'S'}")), "id");
        assertEquals(id, get(service.getOperationState("139", "S"), "id"));
        service.finishOrder(json("{id:'" + id + "'}")).blockingFirst();
        assertEquals(true, get(service.getOrderById(id), "finished"));
        assertNull(service.getOperationState("139", "S").blockingFirst().getData());
        assertEquals("[]", service.getOrderList(json("{mobile:'138'}")).blockingFirst().getData().toString());
    }

    @Test
    public void cars() {
        assertEquals("open", service.control("open", "浙A10001").blockingFirst().getData());
        assertEquals("open", get(service.getCarByNo(json("{autoNo:'浙A10001'}")), "door"));
        assertEquals("浙A10001", service.getCarListAll(json("{id:'1'}")).blockingFirst().getData().get(0).getAutoNo());
    }

    @Test
    public void systemConfigAndRentChecks() {
        assertNotEquals("[]", service.findByType("rent", BuildConfig.cropNo).blockingFirst().getData().toString());
        String id = (String) get(service.recentAdd(json("{autoNo:'浙A10001'}")), "id");
        assertEquals("浙A10001", get(service.getRecentOrderDetail(id), "autoNo"));
    }
}
