/*
 * Runs the activity under Robolectric against an in-process HTTP backend that starts before all
 * tests. It checks the pick-and-compress flow and the missing-permission dialog, and it covers the
 * Retrofit calls for sign-in, duty orders, cars, config and rent checks. Replies are read through
 * Response.getData.
 */
package operation.wxzd.com.operation;

import android.graphics.BitmapFactory;
import backend.Backend;
import io.reactivex.Observable;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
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
    /**
     * Built per test instance, after startBackend has set baseUrl, so requests reach the local
     * backend.
     */
    final RetrofitService service = App.getService();

    @BeforeClass
    public static void startBackend() throws IOException {
        // Port 0 lets the system choose a free port; the trailing slash is needed because Retrofit
        // rejects base URLs not ending in /.
        System.setProperty("baseUrl", "http://127.0.0.1:" + Backend.start(0).getAddress().getPort() + "/");
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RequestBody json(String json) {
        return RequestBody.create(null, json);
    }

    static Object get(Observable<Response<Object>> call, String key) {
        // Blocks for the first reply and reads one key of its data, which Gson yields as a Map for
        // a JSON object.
        return ((Map<?, ?>) call.blockingFirst().getData()).get(key);
    }

    @Test
    public void startCompressesPickedPhotos() throws IOException {
        // Grants both permissions and puts one image in the picture folder, so start() compresses
        // it and the latest toast is an output path that must decode.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Constants.pictureFile.mkdirs();
        Files.copy(Path.of("src/test/resources/photo.png"), Path.of(Constants.pictureFilePath, "a.png"));
        start();
        assertNotNull(BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void startWithoutPermission() {
        // Without granted permissions, start ends on the missing-permission dialog.
        start();
        assertEquals("提示", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void compressPicOfNoImage() {
        MainActivity activity = start();
        // pom.xml is not an image, so compression reports an error whose toasted message has this
        // prefix.
        new TakePhoto(activity).compressPic(new File("pom.xml"), activity);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("不是图片"));
    }

    @Test
    public void signIn() {
        RequestBody user = json("{phone:'13800000000',pwd:'Abc123'}");
        // The stored password differs, so login has no data until resetPsw sets it.
        assertNull(service.login(user).blockingFirst().getData());
        service.resetPsw(user).blockingFirst();
        assertNotNull(service.login(user).blockingFirst().getData());
    }

    @Test
    public void dutyOrders() {
        // A created order is found by mobile and sysId until finishOrder, after which the lookup
        // has no data.
        String id = (String) get(service.createOrder(json("{mobile:'139',sysId:'S'}")), "id");
        assertEquals(id, get(service.getOperationState("139", "S"), "id"));
        service.finishOrder(json("{id:'" + id + "'}")).blockingFirst();
        assertNull(service.getOperationState("139", "S").blockingFirst().getData());
    }

    @Test
    public void cars() {
        assertEquals("open", service.control("open", "浙A10001").blockingFirst().getData());
        assertEquals("浙A10001", service.getCarListAll(json("{pageNo:1}")).blockingFirst().getData().get(0).getAutoNo());
    }

    @Test
    public void systemConfig() {
        assertNotEquals("[]", service.findByType("rent", BuildConfig.cropNo).blockingFirst().getData().toString());
    }

    @Test
    public void rentChecks() {
        assertEquals("A1", get(service.getRecentOrderDetail((String) get(service.recentAdd(json("{autoNo:'A1'}")), "id")), "autoNo"));
    }
}
