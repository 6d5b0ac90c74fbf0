/*
 * Contract for the SDK's server calls. Each method returns an RxJava Observable of a Body
 * response, typed where a payload comes back and raw where only the outcome matters. Most methods
 * take a signature and a timestamp string alongside their own arguments. The working
 * implementation is whichever QYSRouter subclass QYSRouter.create builds.
 */
package com.lorsalia.sdk.net;

import com.lorsalia.sdk.net.model.QYSAuditInfo;
import com.lorsalia.sdk.net.model.QYSAuditResult;
import com.lorsalia.sdk.net.model.QysSealRecordUrl;
import com.lorsalia.sdk.net.model.SealAuthResponse;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public interface QYSIRouter {

    /**
     * 查询监控详情
     */
    Observable<Body<ArrayList<QYSAuditInfo>>> getMonitorDetail(String deviceId, String signature, String timestamp);

    /**
     * 提交审核批次
     */
    Observable<Body> submitMonitorAudit(String deviceId, String signature, String timestamp, String monitorNo);

    /**
     * Sends the seal's move distances as strings.
     */
    Observable<Body> sendSealMoveExp(String signature, String timestamp, String moveX, String moveY);

    /**
     * Takes only the signature, with no timestamp.
     */
    Observable<Body> sendSealLongPress(String signature);

    Observable<Body<QYSAuditResult>> queryAuditResult(String signature, String timestamp, String monitorNo);

    Observable<Body> sendSealComplete(String signature, String timestamp);

    /**
     * 查询签章可用性
     */
    Observable<Body> refreshValid(String signature, String timestamp, String token);

    /**
     * The photo overloads carry the same file and progress body; this one signs with signature and
     * timestamp, while the other takes a ready header map and a dynamic-password flag.
     */
    Observable<Body> sendSealPhotoBack(String signature, String timestamp, boolean useSelfie, File photoFile, ProgressRequestBody requestBody);

    Observable<Body> sendSealPhotoBack(Map<String, String> headers, boolean openDynamicPassword, File photoFile, ProgressRequestBody requestBody);

    Observable<Body<SealAuthResponse>> getSealUseAuth(String deviceId, String telphone,
                                                      String signature, String timestamp);

    /**
     * Reports an integer status for a device; no signature is passed.
     */
    Observable<Body> sendSealUseLog(String devicdId, int status);

    Observable<Body<Boolean>> uploadWatermarkPhotoVerify(String uploadFileUrl);

    /**
     * Takes a token and a timestamp but no signature.
     */
    Observable<Body<QysSealRecordUrl>> getUsesealrecordurl(String devicdId, String token,String timestamp);
}
