/*
 * Declares the contract module's HTTP endpoints as a Retrofit interface, so every call goes
 * through an implementation that Retrofit generates from these annotations. Each path comes from a
 * ContractUrls constant and is resolved against the base URL of the Retrofit instance that creates
 * the service. Lookups pass their filters as a HashMap that becomes query parameters, while saves
 * and edits post a RequestBody the caller has already encoded. Nearly every method returns a cold
 * RxJava Observable, so no request is sent until a caller subscribes. The upload overload that
 * posts to the literal "upload" path is the one exception and returns a Call instead.
 */
package com.drabeto.cloud.mvp.model.net.contract;

import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.PartContractEntity;
import com.drabeto.cloud.mvp.model.entity.QuantityItemEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ContractApiService {

    /**
     * 根据合同类型获取合同列表
     *
     */
    @GET(ContractUrls.GET_PART_CONTRACT_LIST)
    Observable<CloudApiRowsResult<ContractOwnerEntity>> getPartContractList(@QueryMap HashMap<String, Object> options);

    /**
     * 根据项目id获取乙方合同列表
     *
     */
    @GET(ContractUrls.GET_OWNER_CONTRACT_LIST)
    Observable<CloudApiRowsResult<ContractOwnerEntity>> getOwnerContractList(@QueryMap HashMap<String, Object> options);

    /**
     *  所有工点
     *
     */
    @GET(ContractUrls.getWorkPointList)
    Observable<CloudApiRowsResult<WorkPointEntity>> getWorkPointList(@QueryMap HashMap<String, Object> options);

    /**
     *  所有工点结构
     *
     */
    @GET(ContractUrls.getWorkPointContractTree)
    Observable<CloudApiListResult<ConstructEntity>> getWorkPointContractTree(@QueryMap HashMap<String, Object> options);

    /**
     * 按对象获取项目信息
     *
     */
    @GET(ContractUrls.getProjectDetail)
    Observable<CloudApiResult<ProjectListEntity>> getProjectDetail(@Path("id") String id);

    /**
     *
     * 合同检索类别
     */
    @GET(ContractUrls.getCategoryList)
    Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(@QueryMap HashMap<String, Object> options);

    /**
     *
     * 按乙方合同进行检索
     */
    @GET(ContractUrls.listBComplete)
    Observable<CloudApiRowsResult<ContractOwnerEntity>> listBComplete(@QueryMap HashMap<String, Object> options);

    /**
     * 获取所有业务模板
     */
    @GET(ContractUrls.listSubjectTemplate)
    Observable<CloudApiListResult<ContractEntity>> listSubjectTemplate();

    /**
     * 获取所有业务模板数据
     */
    @GET(ContractUrls.GET_TEMPLATE_LIST)
    Observable<CloudApiRowsResult<ContractEntity>> getContractTemplateList(@Query("pageNum") int pageNum,
                                                                           @Query("pagSize") int pagSize,
                                                                           @Query("contractName") String contractName,
                                                                           @Query("contractType") String contractType,
                                                                           @Query("auditStatus") String auditStatus);

    /**
     * 获取所有业务模板数据
     */
    @GET(ContractUrls.GET_TEMPLATE_LIST)
    Observable<CloudApiRowsResult<ContractEntity>> getContractTemplateList(@QueryMap HashMap<String, Object> options);

    /**
     * 获取流程类型数据
     */
    @POST(ContractUrls.GET_PROCESS_LIST)
    Observable<CloudApiListResult<ContractProcessEntity>> getTemplateProcessList();

    /**
     * 获取自定义便捷流程
     */
    @POST(ContractUrls.processFormBox)
    Observable<CloudApiListResult<ContractProcessEntity>> processFormBox();

    /**
     * 获取合同详情数据
     */
    @GET(ContractUrls.CONTRACT_TEMPLATE_DETAIL)
    Observable<CloudApiResult<ContractEntity>> contractTemplateDetail(@Path("id") String id);

    //合同编辑--------------------------------------------------------------------------------------------------

    /**
     * 分公司
     */
    @GET(ContractUrls.listAllSubject)
    Observable<CloudApiListResult<ContractSubjectEntity>> listAllSubject();

    /**
     * 各工程项目量清单
     */
    @GET(ContractUrls.getQuantityList)
    Observable<CloudApiRowsResult<QuantityItemEntity>> getQuantityList(@QueryMap HashMap<String, Object> options);

    /**
     * 附件上传
     */
    @POST(ContractUrls.uploadFile)
    @Multipart
    Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> files);

    /**
     * 附件上传
     */
    @POST("upload")
    @Multipart
    Call<ResponseBody> upload(@Part("description") RequestBody description,
                              @Part MultipartBody.Part file);

    /**
     * 获取发包人
     */
    @GET(ContractUrls.queryPartyBidding)
    Observable<CloudApiListResult<ContractUserEntity>> queryPartyBidding(@Path(value = "subId")String subId);

    /**
     * 业务流程H5地址获取
     */
    @GET(ContractUrls.TEMPLATE_REPORT_H5)
    Observable<CloudApiResult> fetchTemplateReportH5Page(@QueryMap HashMap<String, Object> options);

    /**
     * 合同模板流程跳过
     */
    @POST(ContractUrls.SKIP_TEMPLATE_AUTH)
    Observable<CloudApiResult> skipTemplateAuth(@Body RequestBody body);

    /**
     * 模板添加
     */
    @POST(ContractUrls.ADD_CONTRACT_TEMPLATE)
    Observable<CloudApiResult> addContractTemplate(@Body RequestBody body);

    /**
     * Fills {contractInfoId} in the path and yields the response's String payload.
     */
    @GET(ContractUrls.viewUrl)
    Observable<CloudApiResult<String>> viewUrl(@Path("contractInfoId") String contractInfoId);

    /**
     * Sends the id as a path segment of a GET request, and the result carries no typed payload.
     */
    @GET(ContractUrls.deleteA)
    Observable<CloudApiResult> deleteA(@Path("id") String id);

    /**
     * Each map entry becomes one query parameter, and the reply is a CloudApiListResult rather
     * than the rows form that most other list lookups here use.
     */
    @GET(ContractUrls.LIST_USER_SELECT)
    Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(@QueryMap HashMap<String, Object> options);

    /**
     * The caller chooses the RequestBody's media type and encoding, and Retrofit posts it
     * unchanged without running a converter on it.
     */
    @POST(ContractUrls.addBaseInfo)
    Observable<CloudApiResult> addBaseInfo(@Body RequestBody body);

    /**
     * Posts a caller-built body to the modifyInfoAndSettle path and returns an untyped result.
     */
    @POST(ContractUrls.modifyInfoAndSettle)
    Observable<CloudApiResult> modifyInfoAndSettle(@Body RequestBody body);

    /**
     * Fills {infoId}, and the settlements come back as a list of SettleEntity.
     */
    @GET(ContractUrls.getSettleByInfoId)
    Observable<CloudApiListResult<SettleEntity>> getSettleByInfoId(@Path("infoId") String infoId);

    /**
     * Follows the same untyped-result pattern as addBaseInfo, against the addDetailed path.
     */
    @POST(ContractUrls.addDetailed)
    Observable<CloudApiResult> addDetailed(@Body RequestBody body);

    /**
     * Fills {infoId} and yields a single PartContractEntity.
     */
    @GET(ContractUrls.detail)
    Observable<CloudApiResult<PartContractEntity>> detail(@Path("infoId") String infoId);

    /**
     * Unlike addBaseInfo, this result is typed with a String payload.
     */
    @POST(ContractUrls.addBaseOwner)
    Observable<CloudApiResult<String>> addBaseOwner(@Body RequestBody body);

    /**
     * Posts the caller's body to modifyOwner; no payload type is declared for the reply.
     */
    @POST(ContractUrls.modifyOwner)
    Observable<CloudApiResult> modifyOwner(@Body RequestBody body);

    /**
     * Uses the same body-in, untyped-result form as addDetailed, on the owner path.
     */
    @POST(ContractUrls.addDetailedOwner)
    Observable<CloudApiResult> addDetailedOwner(@Body RequestBody body);

    /**
     * Fills {infoId} and yields a single ContractOwnerEntity.
     */
    @GET(ContractUrls.detailedOwner)
    Observable<CloudApiResult<ContractOwnerEntity>> detailedOwner(@Path("infoId") String infoId);

    /**
     * Posts the caller's batch body, and the reply's payload is read as a Float.
     */
    @POST(ContractUrls.batchSave)
    Observable<CloudApiResult<Float>> batchSave(@Body RequestBody body);

}
