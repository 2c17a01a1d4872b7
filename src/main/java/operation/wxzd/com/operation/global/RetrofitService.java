/*
 * Declares the operations backend's HTTP endpoints as Retrofit methods, each returning an RxJava
 * Observable of a Response wrapper around the decoded payload. Relative paths resolve against
 * BASEURL, which comes from the build configuration. GET calls pass their values as path segments,
 * so an empty or null argument would change the path itself. POST calls take a RequestBody the
 * caller has already built, so the caller owns the body's content type and serialization.
 */
package operation.wxzd.com.operation.global;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import operation.wxzd.com.operation.BuildConfig;
import operation.wxzd.com.operation.model.CarBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RetrofitService {

    /**
     * The base ends in a slash and no path below starts with one, so Retrofit appends each path
     * after the base rather than replacing the base's path.
     */
    String BASEURL = BuildConfig.baseUrl;

    /**
     * 根据手机号查询运维人员
     *
     * @param mobile
     * @param sysId
     */
    @GET("api/operation/findbymobile/{mobile}/{sysid}")
    Observable<Response<Object>> getUserById(@Path("mobile") String mobile, @Path("sysid") String sysId);


    /**
     * 上下班
     *
     * @param mobile
     * @param sysId
     */
    @GET("api/optorder/unsettle/{mobile}/{sysId}")
    Observable<Response<Object>> getOperationState(@Path("mobile") String mobile, @Path("sysId") String sysId);

    /**
     * 创建上下班订单
     *
     * @param requestBody
     */
    @POST("api/optorder/create")
    Observable<Response<Object>> createOrder(@Body RequestBody requestBody);

    /**
     * 查询订单
     */
    @GET("api/optorder/findonebyid/{id}")
    Observable<Response<Object>> getOrderById(@Path("id") String id);

    /**
     * 查询汽车
     */
    @POST("api/auto/findonebyautono")
    Observable<Response<Object>> getCarByNo(@Body RequestBody requestBody);


    /**
     * 结束订单
     */
    @POST("api/optorder/finish")
    Observable<Response<Object>> finishOrder(@Body RequestBody requestBody);

    /**
     * 查询车列表
     */
    @POST("api/auto/list")
    Observable<Response<Object>> getCarList(@Body RequestBody body);


    /**
     * 查询车列表2
     */
    @POST("api/auto/findautolist")
    Observable<Response<List<CarBean>>> getCarListAll(@Body RequestBody body);


    /**
     * 查询订单列表
     */
    @POST("api/optorder/list")
    Observable<Response<Object>> getOrderList(@Body RequestBody body);

    //打开 关闭车门

    @GET("api/optorder/cmd/{type}/{autoNo}")
    Observable<Response<String>> control(@Path("type") String type, @Path("autoNo") String autoNo);

    /**
     * 按类型查询系统配置
     *
     * @param typeCode
     * @param corpNo
     */
    @GET("api/sysconfig/findbytype/{typeCode}/{corpNo}")
    Observable<Response<Object>> findByType(@Path("typeCode") String typeCode, @Path("corpNo") String corpNo);


    //登录
    @POST("login")
    Observable<Response<String>> login(@Body RequestBody body);


    /**
     * Posts a password reset; the caller builds the body's content.
     */
    @POST("api/operation/resetpwd")
    Observable<Response<Object>> resetPsw(@Body RequestBody requestBody);

    /**
     * Posts a new record to the rentcheck add endpoint, with the body built by the caller.
     */
    @POST("api/rentcheck/add")
    Observable<Response<Object>> recentAdd(@Body RequestBody requestBody);

    /**
     * Loads one rentcheck record; orderid becomes a path segment, so it must be non-empty.
     */
    @GET("api/rentcheck/findonebyid/{orderid}")
    Observable<Response<Object>> getRecentOrderDetail(@Path("orderid") String orderid);


    /**
     * 查询车辆数据
     *
     * @param requestBody
     */
    @POST("api/auto/findbyid")
    Observable<Response<Object>> getCarById(@Body RequestBody requestBody);


    /**
     * Posts the caller's query body to the rentcheck checklist endpoint and returns the untyped
     * payload.
     */
    @POST("api/rentcheck/checklist")
    Observable<Response<Object>> getRecentOrderList(@Body RequestBody requestBody);

}
