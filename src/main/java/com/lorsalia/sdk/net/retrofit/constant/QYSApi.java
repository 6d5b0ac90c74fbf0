/*
 * Relative endpoint paths for the seal service, each written with no leading slash; QYS_HOST in
 * Host ends in a slash, so joining the two by plain concatenation yields a full URL.
 */
package com.lorsalia.sdk.net.retrofit.constant;

public class QYSApi {

    public static final String SEAL_APPLY_LONG_PRESS = "seal/apply/long/press";//长按

    /**
     * Two entries carry a query template with three %s slots, filled by String.format in the order
     * businessId, sealId, sealAppendId, e.g. format(SEAL_APPLY_MONITOR_DETAIL, "b1", "s1", "a1")
     * gives "...detail?businessId=b1&sealId=s1&sealAppendId=a1".
     */
    public static final String SEAL_APPLY_USE_RECORD = "sys/config/usesealrecordurl?businessId=%s&sealId=%s&sealAppendId=%s";//获取长按 URL

    public static final String SEAL_APPLY_AUTH = "seal/apply/auth";//申请授权

    public static final String SEAL_APPLY_MONITOR_REFRESH_VALID = "seal/auth/monitor/refresh/valid";//刷新印章信息

    public static final String SEAL_APPLY_MONITOR_DETAIL = "seal/auth/monitor/detail?businessId=%s&sealId=%s&sealAppendId=%s";//获取印章监控信息

    public static final String SEAL_APPLY_AUDIT_MONITOR = "seal/auth/monitor/audit/status";//获取最近审批结果

    public static final String SEAL_APPLY_IMAGES = "seal/apply/images";//审批资料上传

    public static final String SEAL_APPLY_EXP_MOVESEAL = "seal/auth/monitor/exception";//通知用印

    public static final String SEAL_APPLY_COMPLETE = "seal/apply/complete";//授权结束

    public static final String SEAL_APPLY_CONTINUE_UPLOAD_IMAGE = "seal/apply/reshoot/image";//用印跟拍图片上传

    public static final String SEAL_APPLY_USE_LOG = "seal/apply/use/logs";//上传用印信息至平台

    public static final String SEAL_APPLY_SUBMIT_MONITOR="seal/auth/monitor/submit";//用印监控提交审批

    public static final String SEAL_APPLY_WATERMARK_VERIFY="seal/apply/valid/digital/watermark";//联动校验印章时间戳(云端校验数字水印)

}
