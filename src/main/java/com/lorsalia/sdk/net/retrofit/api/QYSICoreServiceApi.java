package com.lorsalia.sdk.net.retrofit.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface QYSICoreServiceApi {

    /**
     * 获取监控用印信息
     * @param url 待处理URL
     * @return
     */
    @GET
    Observable<String> getMonitorDetail(
            @Url String url
    );

    /**
     * 获取长按Url
     * @param url
     */
    @GET
    Observable<String> getUsesealrecordurl(
            @Url String url
    );

    /**
     * 长按
     * @param url
     * @param authId 授权ID
     * @return
     */
    @GET
    Observable<String> sendSealLongPress(
            @Url String url,
            @Query("authId") String authId
    );

    /**
     * 上传数据
     * @param file
     * @return
     */
    @Multipart
    @POST
    Observable<String> sendSealPhotoBack(
            @Url String url,
            @PartMap Map<String, RequestBody> file
    );

    /**
     * 刷新印章信息
     * @param businessId 	Y 业务ID
     * @param sealAppendId 	Y 子印章ID
     * @param sealId 		Y 电子印章ID
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> refreshValid(
            @Url String url,
            @Field("businessId") String businessId,
            @Field("sealId") String sealId,
            @Field("sealAppendId") String sealAppendId
    );

    /**
     * 获取最近审批信息
     * @param businessId
     * @param sealId
     * @param sealAppendId
     */
    @GET
    Observable<String> queryAuditResult(
            @Url String url,
            @Query("businessId") String businessId,
            @Query("sealId") String sealId,
            @Query("sealAppendId") String sealAppendId
    );

    /**
     * 获取用印审批
     * @param businessId	Y 业务ID
     * @param deviceNo		Y 印章key
     * @param account
     * @return
     */
    @GET
    Observable<String> getSealUseAuth(
            @Url String url,
            @Query("businessId") String businessId,
            @Query("deviceNo") String deviceNo,
            @Query("account") String account,
            @Query("sealId") String sealId
    );

    /**
     * 提交用印审批
     *
     * @param url
     * @param map
     */
    @Multipart
    @POST
    Observable<String> submitMonitorAudit(
            @Url String url,
            @PartMap Map<String, RequestBody> map
    );

    /**
     * 联动校验印章时间戳(远程验证数字水印)
     * @param url
     * @param map
     */
    @Multipart
    @POST
    Observable<String> uploadWatermarkPhotoVerify(
            @Url String url,
            @PartMap Map<String, RequestBody> map
    );

    /**
     * 通知用印异常
     *
     * @param url
     * @param businessId
     * @param sealId
     * @param type
     * @param sealAppendId
     */
    @FormUrlEncoded
    @POST
    Observable<String> sendSealMoveExp(
            @Url String url,
            @Field("businessId") String businessId,
            @Field("sealId") String sealId,
            @Field("type") String type,
            @Field("sealAppendId") String sealAppendId
    );

    /**
     * 回收印章
     * @param url
     * @param businessId
     * @param sealAuthId
     */
    @FormUrlEncoded
    @POST
    Observable<String> sendSealComplete(
            @Url String url,
            @Field("businessId") String businessId,
            @Field("sealAuthId") String sealAuthId
    );

    /**
     * leftCount goes out as a form field in decimal text, so a count of 3 is sent as "3".
     */
    @FormUrlEncoded
    @POST
    Observable<String> sendSealUseLog(
            @Url String url,
            @Field("sealAuthId") String sealAuthId,
            @Field("leftCount") int leftCount
    );
}
