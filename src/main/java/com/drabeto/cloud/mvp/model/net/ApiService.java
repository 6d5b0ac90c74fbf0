/*
 * Declares the Retrofit endpoints the app uses to reach its backend: login and token refresh, file
 * upload, content lists, company and member management, work menus and permissions, project
 * structure, bidding, meetings, messages and QR scan login. Retrofit builds the implementation
 * from the annotations, so each method maps to one HTTP request whose path, query keys and body
 * come only from those annotations. Paths without a leading slash resolve against the base URL of
 * the Retrofit instance. Every method except refreshToken returns an RxJava Observable that runs
 * its request when subscribed. Query values that are null object references are left out of the
 * URL, while int and boolean values are always sent.
 */
package com.drabeto.cloud.mvp.model.net;

import com.drabeto.cloud.mvp.model.entity.BiddingDetailsEntity;
import com.drabeto.cloud.mvp.model.entity.BiddingEntity;
import com.drabeto.cloud.mvp.model.entity.BillQuantitiesEntity;
import com.drabeto.cloud.mvp.model.entity.BusinessLicenseEntity;
import com.drabeto.cloud.mvp.model.entity.CVListEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.model.entity.DeliveryEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.GetCompanyListEntity;
import com.drabeto.cloud.mvp.model.entity.IdFrontEntity;
import com.drabeto.cloud.mvp.model.entity.JobOffersEntity;
import com.drabeto.cloud.mvp.model.entity.LcCenterEntity;
import com.drabeto.cloud.mvp.model.entity.LoginEntity;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;
import com.drabeto.cloud.mvp.model.entity.NewMemberManageEntity;
import com.drabeto.cloud.mvp.model.entity.NewsEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.entity.RecommendEntity;
import com.drabeto.cloud.mvp.model.entity.RoleEntity;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.WXEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserEntity;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.OwnerEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkMenu;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.model.entity.work.WorkSystem;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserStatus;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * 业务
 * Retrofit 接口类
 */
public interface ApiService {

    /**
     * The RequestBody is sent exactly as built, so the caller fixes its media type and fields. The
     * result uses the raw CloudApiResult type, so the converter has no payload class to target and
     * this call gives no typed login data.
     */
    @POST("auth/login")
    Observable<CloudApiResult> pwdLogin(@Body RequestBody body);

    /**
     * Same request style as pwdLogin, but the payload is typed as LoginEntity, so the converter
     * decodes it into that class.
     */
    @POST("auth/sms/login")
    Observable<CloudApiResult<LoginEntity>> smsLogin(@Body RequestBody body);

    /**
     * unionId travels in the query string; a null value makes Retrofit leave the key out, and the
     * request still goes out.
     */
    @GET("auth/wx/login")
    Observable<CloudApiResult<LoginEntity>> authWXLogin(@Query("unionId")String unionId);

    @GET("app/wx/login")
    Observable<CloudApiResult<WXEntity>> wxLogin(@Query("code")String code);

    /**
     * Takes no arguments; each subscription to the returned Observable runs a fresh request, so
     * resubscribing yields a new CodeEntity rather than a cached one.
     */
    @GET("code")
    Observable<CloudApiResult<CodeEntity>> getCode();

    @POST("auth/sms/send/login")
    Observable<CloudApiResult<CodeEntity>> getSMSCode(@Body RequestBody body);

    @GET("auth/logout")
    Observable<CloudApiResult<String>> loginOut();

    /**
     * Returns a Call instead of an Observable, so the caller runs it directly with execute() on
     * the current thread or with enqueue(). A Call can run only once, so a retry needs clone().
     * The token goes in the Authorization query parameter, not a header. The raw ResponseBody is
     * left for the caller to parse and close.
     */
    @GET("auth/refresh")
    Call<ResponseBody> refreshToken(@Query("Authorization") String authorization);

    @POST("app/sms/sendPwd")
    Observable<CloudApiResult<String>> getForgetSMSCode(@Body RequestBody body);

    @GET("app/user/info")
    Observable<CloudApiResult<UserEntity>> personalUserInfo();

    @Multipart
    @POST("file/upload")
    Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> parts);

    /**
     * Query keys come from the annotation strings, not the Java parameter names, so the page size
     * goes out under the key pagSize. Both ints are always sent; title is omitted when null.
     */
    @GET("app/news/list")
    Observable<CloudApiRowsResult<WorkNotice>> getNews(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize, @Query("title") String title);

    @GET("app/news/ad/list")
    Observable<CloudApiRowsResult<WorkBanner>> getBanner(@Query("subjectId") String subjectId);

    /**
     * Decoded directly into NewsEntity instead of a CloudApiResult wrapper. getCmsDetail returns
     * its nested RowsBean, so the list and the detail share one row model.
     */
    @GET("app/cms/list")
    Observable<NewsEntity> getCmsList(@Query("title") String title, @Query("isHot") String isHot, @Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    @GET("app/news/recommend")
    Observable<CloudApiResult<RecommendEntity>> getRecommendList(@Query("title") String title, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * The id is substituted into the path and URL-encoded. A null id makes Retrofit throw
     * IllegalArgumentException while building the request, so nothing is sent.
     */
    @GET("app/cms/detail/{id}")
    Observable<CloudApiResult<NewsEntity.RowsBean>> getCmsDetail(@Path("id") String id);

    /**
     * Decoded straight into CorporateInfoEntity, whose RowsBean is also the row type returned by
     * getCorporateDetail, getWorkInfo and queryByNameCompany.
     */
    @GET("app/cmsSubject/list")
    Observable<CorporateInfoEntity> getCorporateList(@Query("name") String name, @Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    @GET("app/cmsSubject/subjectDetail/{subjectId}")
    Observable<CloudApiResult<CorporateInfoEntity.RowsBean>> getCorporateDetail(@Path("subjectId") String subjectId);

    /**
     * Returns the same RowsBean model as getCorporateDetail, but takes subjectId as a query
     * parameter rather than a path segment.
     */
    @GET("app/wbSubject/getInfo")
    Observable<CloudApiResult<CorporateInfoEntity.RowsBean>> getWorkInfo(@Query("subjectId") String subjectId);

    @POST("app/subject/connSubject/{id}")
    Observable<CloudApiResult<String>> connSubject(@Path("id") String id);

    /**
     * connSubjectList and createCompanyList both page with pageNum and pagSize and decode into
     * CorporateInfoEntity, so both lists share one response model.
     */
    @GET("app/subject/v1/listConn")
    Observable<CorporateInfoEntity> connSubjectList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    @GET("app/subject/listCreate")
    Observable<CorporateInfoEntity> createCompanyList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    /**
     * The create and edit calls for companies and departments take an opaque RequestBody and
     * expect a String payload, so each body's shape is set entirely by the caller.
     */
    @POST("app/subject/create")
    Observable<CloudApiResult<String>> createCompany(@Body RequestBody body);

    @POST("app/subject/edit")
    Observable<CloudApiResult<String>> editCompany(@Body RequestBody body);

    @POST("app/dept/edit")
    Observable<CloudApiResult<String>> editDept(@Body RequestBody body);

    @POST("app/dept/add")
    Observable<CloudApiResult<String>> deptAdd(@Body RequestBody body);

    @GET("app/lc/list")
    Observable<LcCenterEntity> getLcList(@Query("title") String title, @Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    @GET("app/lc/detail/{id}")
    Observable<CloudApiResult<LcCenterEntity.RowsBean>> getLcDetail(@Path("id") String id);

    /**
     * The relative path ends in .do and the result is the raw CloudApiResult type, so no payload
     * is decoded.
     */
    @POST("mll/banding/vx.do")
    Observable<CloudApiResult> bandingWx(@Body RequestBody body);

    @GET("app/cms/checkLogin")
    Observable<CloudApiResult> checkLogin();

    /**
     * positionName and columnId are left out of the URL when null; the two ints are always sent.
     */
    @GET("app/recruitment/list")
    Observable<JobOffersEntity> getJobList(@Query("positionName") String positionName, @Query("columnId") String columnId, @Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    @GET("app/recruitment/detail/{id}")
    Observable<CloudApiResult<JobOffersEntity.RowsBean>> jobDetail(@Path("id") String id);

    @POST("app/recruitment/delivery")
    Observable<CloudApiResult<String>> deliveryJob(@Body RequestBody body);

    @GET("app/recruitment/mineDelivery")
    Observable<DeliveryEntity> deliveryList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    /**
     * Bank and education records follow the same three-call pattern. A GET lists
     * PersonnelInfoEntity items, save posts a new record and update posts a change, each as a
     * caller-built RequestBody.
     */
    @GET("app/user/list/bank")
    Observable<CloudApiListResult<PersonnelInfoEntity>> getListBank();

    @POST("app/user/update/bank")
    Observable<CloudApiResult<String>> updateBank(@Body RequestBody body);

    @POST("app/user/save/bank")
    Observable<CloudApiResult<String>> saveBank(@Body RequestBody body);

    @GET("app/user/list/education")
    Observable<CloudApiListResult<PersonnelInfoEntity>> getListEducation();

    @POST("app/user/update/education")
    Observable<CloudApiResult<String>> updateEducation(@Body RequestBody body);

    @POST("app/user/save/education")
    Observable<CloudApiResult<String>> saveEducation(@Body RequestBody body);

    @POST("app/user/realName")
    Observable<CloudApiResult<String>> realName(@Body RequestBody body);

    @POST("app/user/modifyPwd")
    Observable<CloudApiResult<String>> modifyPwd(@Body RequestBody body);

    /**
     * Uses the system/ prefix rather than app/ and decodes into UserEntity2, a separate model from
     * the UserEntity that personalUserInfo returns.
     */
    @GET("system/user/profile")
    Observable<CloudApiResult<UserEntity2>> getUserProfile2();

    @POST("app/user/ocr/id")
    Observable<CloudApiResult<IdFrontEntity>> idFront(@Body RequestBody body);

    /**
     * Decoded directly into CVListEntity. addCv and modifyCv post a RequestBody, while deleteCv
     * takes the id in the path.
     */
    @GET("app/mine/cvList")
    Observable<CVListEntity> getCVList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    @POST("app/mine/addCv")
    Observable<CloudApiResult<String>> addCv(@Body RequestBody body);

    @POST("app/mine/modifyCv")
    Observable<CloudApiResult<String>> modifyCv(@Body RequestBody body);

    /**
     * getSDList and getSD both decode into SDListEntity. getSDList reads the app/mine path, while
     * getSD reads app/sd and adds filters.
     */
    @GET("app/mine/sdList")
    Observable<SDListEntity> getSDList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    /**
     * Coordinates are Strings, so the caller formats them. Any of the five String filters that is
     * null is left out; pageNum and pagSize are always present.
     */
    @GET("app/sd/list")
    Observable<SDListEntity> getSD(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize, @Query("title") String title, @Query("province") String province, @Query("city") String city, @Query("longitude") String longitude,@Query("latitude") String latitude);

    @POST("app/mine/addSd")
    Observable<CloudApiResult<String>> addSD(@Body RequestBody body);

    @POST("app/mine/modifySd")
    Observable<CloudApiResult<String>> modifySD(@Body RequestBody body);

    /**
     * A GET with the id in the path; a null id throws before any request is made.
     */
    @GET("app/mine/deleteSd/{id}")
    Observable<CloudApiResult<String>> deleteSD(@Path("id") String id);

    @GET("app/mine/deleteCv/{id}")
    Observable<CloudApiResult<String>> deleteCv(@Path("id") String id);

    @POST("app/user/update/user/info")
    Observable<CloudApiResult<String>> updateUserInfo(@Body RequestBody body);

    /**
     * imgUrl is URL-encoded into the query string, so a full address can be passed without
     * escaping it first.
     */
    @GET("app/subject/ocrIcredit")
    Observable<CloudApiResult<BusinessLicenseEntity>> ocrIcredit(@Query("imgUrl") String imgUrl);

    @GET("app/wbSubject/userStatus")
    Observable<CloudApiResult<WorkUserStatus>> getUserStatus(@Query("subjectId") String subjectId);

    @GET("app/wb/perm/index")
    Observable<CloudApiListResult<WorkMenu>> getWorkMenu(@Query("systemId") String systemId);

    /**
     * getWorkListAll, getWorkSysAll and getWorkUserSelect take no arguments and all decode into
     * WorkUserSelect lists, each from a different path.
     */
    @GET("app/subject/listAll")
    Observable<CloudApiListResult<WorkUserSelect>> getWorkListAll();

    @GET("app/wb/project/list/select")
    Observable<CloudApiListResult<WorkUserSelect>> getWorkSysAll();

    @GET("system/subject/subjectSelect")
    Observable<CloudApiListResult<WorkUserSelect>> getWorkUserSelect();

    @GET("app/wb/perm/treeSystem")
    Observable<CloudApiListResult<WorkSystem>> getWorkTreeSysten(@Query("subjectId") String subjectId);

    /**
     * Returns the raw ResponseBody, so no converter runs. The caller must read the bytes and close
     * the body to release the connection.
     */
    @GET("app/wb/perm/deptTree")
    Observable<ResponseBody> getDeptTree();

    @GET("app/dept/userList")
    Observable<CloudApiListResult<PersonnelInfoEntity>> companyUserList(@Query("realName") String realName);

    @POST("app/wb/user/add")
    Observable<CloudApiResult<String>> userAdd(@Body RequestBody body);

    /**
     * Each of the three String filters is omitted when null, so the same endpoint serves calls
     * that set only some of them.
     */
    @GET("app/wb/perm/addInfo")
    Observable<CloudApiListResult<WorkAuthorityWithAddFun>> getWorkAuthority(@Query("systemId") String systemId, @Query("categoryId") String categoryId, @Query("wbShow") String wbShow);

    @POST("app/wb/perm/modifyScope")
    Observable<CloudApiResult<String>> upDataModifyScope(@Body RequestBody body);

    /**
     * POST with the menu id in the path and no body.
     */
    @POST("app/wb/perm/addOrDelete/{menuId}")
    Observable<CloudApiResult<String>> addOrDelete(@Path("menuId") String menuId);

    @GET("app/wb/user/subjectRoles")
    Observable<CloudApiListResult<RoleEntity>> subjectRoles(@Query("subjectId") String subjectId);

    @POST("app/wbSubject/modify")
    Observable<CloudApiResult<String>> modifyWorkInfo(@Body RequestBody body);

    /**
     * Paged list of NewMemberManageEntity. newUserAuditInfo fetches one entry by userId and
     * subjectId, and newUserAudit posts a caller-built body.
     */
    @GET("app/wb/user/newUserApply")
    Observable<CloudApiRowsResult<NewMemberManageEntity>> newUserApplyList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize);

    @GET("app/wb/user/auditInfo")
    Observable<CloudApiResult<NewMemberManageEntity>> newUserAuditInfo(@Query("userId") String userId, @Query("subjectId") String subjectId);

    @POST("app/wb/user/audit")
    Observable<CloudApiResult<String>> newUserAudit(@Body RequestBody body);

    /**
     * The four String filters are each dropped from the URL when null; the two ints are always
     * sent.
     */
    @GET("app/wb/project/list")
    Observable<CloudApiRowsResult<ProjectListEntity>> projectList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize, @Query("subjectName") String subjectName, @Query("projectName") String projectName, @Query("status") String status, @Query("projectStatus") String projectStatus);

    @GET("app/wb/project/list/attachment")
    Observable<CloudApiRowsResult<FileEntity>> getAttachmentList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize, @Query("projectId") String projectId);

    /**
     * Unlike most paged calls here, the size goes under the key pageSize, and projectId comes
     * first in the parameter list.
     */
    @GET("app/wb/project/quantity/list/owner")
    Observable<CloudApiRowsResult<OwnerEntity>> projectOwnerList(@Query("projectId") String projectId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("name") String name, @Query("code") String code, @Query("unitName") String unitName);

    @POST("app/wb/project/add")
    Observable<CloudApiResult<String>> addProject(@Body RequestBody body);

    @POST("app/wb/project/edit")
    Observable<CloudApiResult<String>> editProject(@Body RequestBody body);

    @GET("app/wb/project/detail/{id}")
    Observable<CloudApiResult<ProjectListEntity>> projectDetails(@Path("id") String id);

    @GET("app/wb/project/del/{projectId}")
    Observable<CloudApiResult<String>> delProject(@Path("projectId") String projectId);

    @POST("app/wb/project/add/attachment")
    Observable<CloudApiResult<String>> addAttachment(@Body RequestBody body);

    @POST("app/wb/project/edit/attachment")
    Observable<CloudApiResult<String>> editAttachment(@Body RequestBody body);

    @POST("app/wb/project/del/attachment")
    Observable<CloudApiResult<String>> delAttachment(@Body RequestBody body);

    /**
     * The query string category=4 is fixed in the relative URL, so every call sends it. The POST
     * has no body.
     */
    @POST("app/process/form/box?category=4")
    Observable<CloudApiListResult<ContractProcessEntity>> getProcessList();

    @GET("app/contract/new/list/subject/select")
    Observable<GetCompanyListEntity> getCompanyList(@Query("type") String type);

    /**
     * workAreaList and categoryList take the same six parameters in the same order and both decode
     * into CategoryEntity rows; only the path differs.
     */
    @GET("app/wb/project/workArea/list")
    Observable<CloudApiRowsResult<CategoryEntity>> workAreaList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize, @Query("projectId") String projectId, @Query("name") String name, @Query("createBy") String createBy, @Query("status") String status);

    /**
     * Not paged: the matching set comes back as one list. parentId and the other Strings are sent
     * only when non-null.
     */
    @GET("app/wb/project/construct/list")
    Observable<CloudApiListResult<ConstructEntity>> constructList(@Query("projectId") String projectId, @Query("structureLevel") String structureLevel, @Query("createBy") String createBy, @Query("status") String status, @Query("parentId") String parentId);

    /**
     * Sends only the id in the path, with no body or query values.
     */
    @GET("app/wb/project/workArea/opsStatus/{id}")
    Observable<CloudApiResult<String>> modifyWorkAreaStatus(@Path("id") String id);

    @POST("app/wb/project/workArea/add")
    Observable<CloudApiResult<String>> addWorkArea(@Body RequestBody body);

    @POST("app/wb/project/workArea/modify")
    Observable<CloudApiResult<String>> modifyWorkArea(@Body RequestBody body);

    @POST("app/wb/project/workArea/delete/{id}")
    Observable<CloudApiResult<String>> delWorkArea(@Path("id") String id);

    @GET("app/wb/project/info/category/list")
    Observable<CloudApiRowsResult<CategoryEntity>> categoryList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize, @Query("projectId") String projectId, @Query("name") String name, @Query("createBy") String createBy, @Query("status") String status);

    @GET("app/wb/project/info/category/opsStatus/{id}")
    Observable<CloudApiResult<String>> modifyCategoryStatus(@Path("id") String id);

    @POST("app/wb/project/info/category/add")
    Observable<CloudApiResult<String>> addCategory(@Body RequestBody body);

    @POST("app/wb/project/construct/add")
    Observable<CloudApiResult<String>> addConstruct(@Body RequestBody body);

    @POST("app/wb/project/info/category/modify")
    Observable<CloudApiResult<String>> modifyCategory(@Body RequestBody body);

    @POST("app/wb/project/info/category/delete/{id}")
    Observable<CloudApiResult<String>> delCategory(@Path("id") String id);

    @GET("app/wb/project/construct/{id}")
    Observable<CloudApiResult<WorkPointEntity>> constructDetail(@Path("id") String id);

    @POST("app/wb/project/construct/ops/{id}")
    Observable<CloudApiResult<String>> constructOps(@Path("id") String id);

    @GET("app/wb/project/construct/del/{id}")
    Observable<CloudApiResult<String>> delConstruct(@Path("id") String id);

    /**
     * addFlag is converted to the text true or false in the query string; projectId and id are
     * dropped when null.
     */
    @GET("app/wb/project/construct/treeSelect")
    Observable<CloudApiListResult<AffiliationEntity>> constructSelect(@Query("projectId") String projectId, @Query("addFlag") boolean addFlag, @Query("id") String id);

    @POST("app/wb/project/construct/edit")
    Observable<CloudApiResult<String>> modifyConstruct(@Body RequestBody body);

    /**
     * Page number and size are Strings here, so they are omitted when null instead of always being
     * sent. The size goes under pageSize.
     */
    @GET("app/wb/project/quantity/list")
    Observable<CloudApiListResult<ConstructEntity>> ownerList(@Query("projectId") String projectId, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("name") String name, @Query("code") String code, @Query("unitName") String unitName);

    @POST("app/wb/project/construct/connWbs")
    Observable<CloudApiResult<String>> constructWbs(@Query("id") String id, @Query("category") String category);

    @GET("app/wb/project/construct/connWbsInfo")
    Observable<CloudApiResult<AffiliationEntity>> constructWbsInfo(@Query("projectId") String projectId, @Query("id") String id);

    /**
     * Ten parameters in fixed order. The eight String filters are each omitted when null, leaving
     * pageNum and pagSize as the only keys always present.
     */
    @GET("app/wb/project/workPoint/list")
    Observable<CloudApiRowsResult<WorkPointEntity>> workPointList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize, @Query("subjectId") String subjectId, @Query("projectId") String projectId, @Query("workAreaId") String workAreaId, @Query("pointName") String pointName, @Query("categoryName") String categoryName, @Query("principal") String principal, @Query("status") String status, @Query("auditStatus") String auditStatus);

    @GET("app/wb/project/treeSubjectSelect")
    Observable<CloudApiListResult<AffiliationEntity>> getProjectAffiliation();

    @GET("app/wb/project/category/treeSelect")
    Observable<CloudApiListResult<AffiliationEntity>> getTypesOfSection();

    /**
     * Takes a WorkPointEntity rather than a RequestBody, so the converter factory registered on
     * the Retrofit instance serializes it. modifyWorkPoint posts the same type.
     */
    @POST("app/wb/project/workPoint/add")
    Observable<CloudApiResult<String>> addWorkPoint(@Body WorkPointEntity body);

    @POST("app/wb/project/workPoint/modify")
    Observable<CloudApiResult<String>> modifyWorkPoint(@Body WorkPointEntity body);

    @GET("app/wb/project/workPoint/construct/select")
    Observable<CloudApiListResult<AffiliationEntity>> firstLevelConstruct(@Query("projectId") String projectId);

    @GET("app/wb/project/workPoint/connWbsInfo")
    Observable<CloudApiListResult<AffiliationEntity>> connWbsInfo(@Query("projectId") String projectId, @Query("id") String id);

    @GET("app/wb/project/workPoint/detail/{id}")
    Observable<CloudApiResult<WorkPointEntity>> workPointDetail(@Path("id") String id);

    /**
     * A POST with the id in the path and no body, decoded as CloudApiResult<WorkPointEntity>.
     */
    @POST("app/wb/project/workPoint/delete/{id}")
    Observable<CloudApiResult<WorkPointEntity>> delWorkPoint(@Path("id") String id);

    @POST("app/wb/project/quantity/modify")
    Observable<CloudApiResult<String>> modifyList(@Body RequestBody body);

    @GET("app/wb/project/quantity/detail/{id}")
    Observable<CloudApiResult<WorkPointEntity>> listDetails(@Path("id") String id);

    /**
     * addSingleList and addBatchList post caller-built bodies to separate paths under the same
     * quantity prefix.
     */
    @POST("app/wb/project/quantity/add")
    Observable<CloudApiResult<String>> addSingleList(@Body RequestBody body);

    @POST("app/bidding/tender")
    Observable<CloudApiResult<String>> tender(@Body RequestBody body);

    /**
     * Combines a path value with multipart parts. biddingManageId must be non-null, the parts are
     * written in list order, and the reply decodes into a BillQuantitiesEntity list.
     */
    @Multipart
    @POST("app/bidding/upload/{biddingManageId}")
    Observable<CloudApiListResult<BillQuantitiesEntity>> biddingUpload(@Path("biddingManageId") String biddingManageId, @Part List<MultipartBody.Part> params);

    /**
     * Sends the size under pageSize, unlike the pagSize key used by most other paged calls.
     */
    @GET("app/bidding/list")
    Observable<CloudApiRowsResult<BiddingEntity>> getBiddingList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize,@Query("biddingName") String biddingName);

    @GET("app/bidding/detail/{biddingManageId}")
    Observable<CloudApiResult<BiddingDetailsEntity>> getBiddingDetail(@Path("biddingManageId") String biddingManageId);

    @GET("app/bidding/download/{biddingManageId}")
    @Streaming
    Observable<ResponseBody> biddingDownload(@Path("biddingManageId") String biddingManageId, @Query("subjectId") String subjectId);

    @POST("app/wb/project/quantity/saveBatch")
    Observable<CloudApiResult<String>> addBatchList(@Body RequestBody body);

    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/createMeeting")
    Observable<CloudApiResult<String>> createMeeting(@Body RequestBody body);

    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/getMeetingList")
    Observable<CloudApiResult<String>> getMeetingList(@Body RequestBody body);

    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/delMeeting")
    Observable<CloudApiResult<String>> deleteMeeting(@Body RequestBody body);

    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/updateRoomRole")
    Observable<CloudApiResult<String>> updateMeetingUserRole(@Body RequestBody body);

    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/editMeeting")
    Observable<CloudApiResult<String>> editMeeting(@Body RequestBody body);

    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/queryMeetingAuthList")
    Observable<CloudApiResult<String>> getMeetingSub(@Body RequestBody body);

    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/authUserToMeeting")
    Observable<CloudApiResult<String>> authUserToMeeting(@Body RequestBody body);

    /**
     * The only meeting call whose payload is typed beyond String: a list of DeptUserEntity.
     */
    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/deptUser")
    Observable<CloudApiResult<List<DeptUserEntity>>> fetchUserList(@Body RequestBody body);

    /**
     * Like most meeting calls, the payload is a String, so any structure inside it is left to the
     * caller.
     */
    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/queryRecordStatue")
    Observable<CloudApiResult<String>> getMeetingVideoState(@Body RequestBody body);

    @Headers({"url_name:meeting"})
    @POST("/meeting-api/meeting/queryRecordFile")
    Observable<CloudApiResult<String>> fetchVideoByRoom(@Body RequestBody body);

    /**
     * messageList adds id and title filters, each omitted when null. messageListGroup pages the
     * same MessageEntity rows with only a title filter.
     */
    @GET("app/message/list")
    Observable<CloudApiRowsResult<MessageEntity>> messageList(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize, @Query("id") String id, @Query("title") String title);

    @GET("app/message/list/group")
    Observable<CloudApiRowsResult<MessageEntity>> messageListGroup(@Query("pageNum") int pageNum, @Query("pagSize") int pagSize, @Query("title") String title);

    /**
     * scanSuccess and scanConfirm both send a uuid to auth/qrcode paths as GETs. Which one runs
     * first is up to the caller.
     */
    @GET("auth/qrcode/scan/confirm")
    Observable<CloudApiResult<String>> scanConfirm(@Query("uuid") String uuid);

    @GET("auth/qrcode/scan")
    Observable<CloudApiResult<String>> scanSuccess(@Query("uuid") String uuid);

    /**
     * The name is placed in the path and URL-encoded, so a slash in it becomes %2F instead of
     * adding a path segment. A null name throws before any request is sent.
     */
    @GET("app/subject/queryByName/v1/{subjectName}")
    Observable<CloudApiListResult<CorporateInfoEntity.RowsBean>> queryByNameCompany(@Path("subjectName") String subjectName);
}
