/*
 * Holds the relative endpoint paths that the ContractApiService annotations point at. None of them
 * starts with a slash, so Retrofit appends each one to the path of its base URL. Segments in
 * braces are filled from the method's @Path argument of the same name. The three process-form
 * paths carry a fixed category query, which Retrofit sends as written alongside any other
 * parameters.
 */
package com.drabeto.cloud.mvp.model.net.contract;

public class ContractUrls {

    /**
     * Read by fetchTemplateReportH5Page, which sends its options map as the query.
     */
    public static final String TEMPLATE_REPORT_H5 = "app/process/trans/h5";

    /**
     * Target of skipTemplateAuth, which posts a caller-built body here.
     */
    public static final String SKIP_TEMPLATE_AUTH = "app/contract/template/doAuth";

    public static final String ADD_CONTRACT_TEMPLATE = "app/contract/template/add";

    public static final String MODIFY_CONTRACT_TEMPLATE = "app/contract/template/modify";

    /**
     * Both getContractTemplateList overloads share this path: one sends fixed named parameters,
     * the other an arbitrary map.
     */
    public static final String GET_TEMPLATE_LIST = "app/contract/template/list";

    public static final String CONTRACT_TEMPLATE_DETAIL = "app/contract/template/detail/{id}";

    // 自定义便捷流程
    public static final String GET_PROCESS_LIST = "app/process/form/box?category=5";
    // 过往便捷流程
    public static final String GET_Gd_PROCESS_LIST = "app/process/form/box?category=4";

    /***自定义便捷流程****/
    public static final String processFormBox = "app/process/form/box?category=8";



    // 获取所有乙方合同数据
    public static final String GET_PART_CONTRACT_LIST = "app/contract/info/listA";

    // 乙方合同列表（根据项目ID查询）
    public static final String GET_OWNER_CONTRACT_LIST = "app/contract/info/listOwner";

    //项目详情
    public static final String getProjectDetail = "app/wb/project/detail/{id}";

    //合同检索类别
    public static final String getCategoryList = "app/wb/project/info/category/list";

    //所有工点
    public static final String getWorkPointList = "app/wb/project/workPoint/list";

    //所有工点结构
    public static final String getWorkPointContractTree = "app/wb/project/workPoint/construct/tree/list";

    //按乙方合同进行检索
    public static final String listBComplete = "app/contract/info/listBComplete";

    //获取所有业务模板
    public static final String listSubjectTemplate = "app/contract/template/listSubjectTemplate";

    //---------合同编辑---------

    public static final String deleteA = "app/contract/info/deleteA/{id}";

    //分公司
    public static final String listAllSubject = "app/subject/listAllSubject";

    //各工程项目量清单
    public static final String getQuantityList = "app/contract/quantity/item/list";

    //获取发包人
    public static final String queryPartyBidding = "app/contract/info/queryPartyBidding/{subId}";

    //查询该发包人下的人员
    public static final String LIST_USER_SELECT = "app/user/listUserSelect";

    //保存基本信息（乙方）
    public static final String addBaseInfo = "app/contract/info/addBaseInfo";

    //修改基本信息（乙方）
    public static final String modifyInfoAndSettle = "app/contract/info/modifyInfoAndSettle";

    //查询结算方式
    public static final String getSettleByInfoId = "app/contract/info/getSettleByInfoId/{infoId}";

    //保存详细信息（乙方）
    public static final String addDetailed = "app/contract/info/addDetailed";

    //查询详细信息（乙方）
    public static final String detail = "app/contract/info/detail/{infoId}";

    //保存基本信息（甲方）
    public static final String addBaseOwner = "app/contract/info/addBaseOwner";

    //修改基本信息（甲方）
    public static final String modifyOwner = "app/contract/info/modifyOwner";

    //保存详细信息（甲方）
    public static final String addDetailedOwner = "app/contract/info/addDetailedOwner";

    //查询详细信息（甲方）
    public static final String detailedOwner = "app/contract/info/detailedOwner/{infoId}";

    //批量添加信息
    public static final String batchSave = "app/contract/quantity/item/batchSave";

    /**
     * The multipart upload of a file list posts here, while the single-file overload uses its own
     * literal path.
     */
    public static final String uploadFile = "file/upload";

    public static final String viewUrl = "app/contract/info/viewUrl/{contractInfoId}";


}
