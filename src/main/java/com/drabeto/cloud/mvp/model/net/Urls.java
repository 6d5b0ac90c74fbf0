/*
 * Holds the server endpoint paths used by the app's network calls as public static final String
 * constants, grouped by feature. Each value is a relative path with no scheme, host or leading
 * slash, so it only works once joined to a base address supplied elsewhere. The values are
 * compile-time constants, so they are inlined into callers, and changing one means recompiling
 * those callers. Some constants share one path: WORK_INDEX_LIST and WORK_MENU are equal, as are
 * WORK_UP_DATA_MODIFY_SCOPE and wbPermModifyScope, so moving an endpoint means updating each copy.
 * CODE is a plain key string, not a path.
 */
package com.drabeto.cloud.mvp.model.net;

/**
 * 地址类，方便接口管理
 */
public class Urls {

    /****************************************************工作平台**********************************************************/
    //code 标记
    public static final String CODE = "code";


    /*****************************************项目******************************************************************/
    //查询角色列表
    public static final String WORK_TREE_SYSTEM = "app/wb/perm/treeSystem";
    //查询权限列表
    public static final String WORK_DEPT_TREE = "app/wb/perm/deptTree";
    //查询成员内容
    public static final String WORK_USER_LIST = "app/dept/userList";
    //工作平台维护权限
    public static final String WORK_AUTHORITY = "app/wb/perm/addInfo";
    //保留权限菜单
    public static final String WORK_INDEX_LIST = "app/wb/perm/index";
    //修改主体状态
    public static final String WORK_USE_USE_SELECT = "system/subject/subjectSelect";
    //新增部门列表
    public static final String WORK_DEPT_ADD = "app/dept/add";
    //修改部门名称
    public static final String WORK_EDIT_EDIT = "app/dept/edit";
    //查询所有所关注的主体
    public static final String WORK_LIST_ALL = "app/subject/listAll";
    //修改项目创建个人，主题名称
    public static final String WORK_MODIFY = "app/wbSubject/modify";
    //根据主体id 获取信息
    public static final String WORK_GET_INFO = "app/wbSubject/getInfo";
    /*****************************************权限******************************************************************/

    //用户信息审核
    public static final String WORK_AUDIT = "app/wb/user/audit";
    //获取系统新用户主体申请列表
    public static final String WORK_NEWS_USER_APPLY = "app/wb/user/newUserApply";
    //用户审核信息查询
    public static final String WORK_AUDITINFO = "app/wb/user/auditInfo";
    //查询请求部门列表
    public static final String WORK_DEPT_GET_DEPTLIST = "app/dept/getDeptList";
    //查询主体所属所有用户
    public static final String WORK_USE_STATUS = "app/wbSubject/userStatus";
    //查询用户加入主体所拥有角色权限列表和主体列表
    public static final String WORK_USER_SUB = "app/wb/user/subjectRoles";
    /**
     * Shares the app/wb/user prefix with the audit and apply endpoints above. Only the final
     * segment tells these operations apart.
     */
    public static final String WORK_USER_ADD = "app/wb/user/add";
    //查询所有主体列表
    public static final String WORK_LIST_ALL_New = "app/wbSubject/userSubjects";
    //根据权限id和主体购id查询功能菜单
    public static final String WORK_MENU = "app/wb/perm/index";

    //查询所有主体列表-旧串树版本
    public static final String WORK_LIST_ALL_TREE = "auth/subject/list/allTree?userId=";
    /**
     * Same string as wbPermModifyScope further down. Changing one constant leaves the other
     * pointing at the old path.
     */
    public static final String WORK_UP_DATA_MODIFY_SCOPE = "app/wb/perm/modifyScope";
    /**
     * WORK_DEPT_TREE with a "/new" segment appended. The two stay separate constants, so the
     * constant a caller picks decides which endpoint it reaches.
     */
    public static final String WORK_DEPT_TREE_NEW = "app/wb/perm/deptTree/new";

    public static final String WORK_DEPT_TREE_Subject = "app/wb/perm/deptTreeSubject";     //业务权限

    //项目建造新增项目分类、权限分类
    public static final String Get_Category = "app/wb/perm/getCategory";
    public static final String AllGroupList = "app/wb/perm/allGroupCategory";
    /**
     * Carries a literal {menuId} placeholder. It must be replaced with a real id before the
     * request is sent, or the braces go to the server as part of the path.
     */
    public static final String WORK_ADD_MENU = "app/wb/perm/addOrDelete/{menuId}";
    public static final String subjectGroupBatch = "app/wb/perm/addGroupCategory";
    public static final String updateGroupCategory = "app/wb/perm/updateGroupCategory";
    public static final String hideCategory = "app/wb/perm/hide/category";
    public static final String getSubjectGroupList = "app/wb/group/subjectGroupList";


    /******************************************news****************************************************************/
    //工作新闻公告
    public static final String WORK_NEWS_LIST = "app/news/list";
    public static final String WORK_BANNER_LIST = "app/news/ad/list";
    public static final String RECOMMEND = "app/news/recommend";
    /**
     * Includes a fixed query string. If a caller adds more parameters by string joining, it must
     * use "&", not "?".
     */
    public static final String adStart = "app/cms/ad/start?ad=3";


    /**
     * *************************************************************************************
     ***/
//登陆外
    public static final String UHRZ = "app/contract/new/detail/user";
    public static final String SCANSUCCESS = "auth/qrcode/scan";
    public static final String SCANCONFIRM = "auth/qrcode/scan/confirm";
    /**
     * Differs from GETUPDATEINFO only in the fixed platform query value, 3 here and 1 below. Each
     * constant therefore always asks for one platform.
     */
    public static final String GETUPDATEINFO2 = "app/version/newest?platform=3";
    public static final String GETUPDATEINFO = "app/version/newest?platform=1";
    /**
     * Has no query string, unlike the two version paths above it.
     */
    public static final String versionAndroidSwitch = "app/version/android/switch";


    //官方
    public static final String SCANT_DETAIL_URL = "official/ea/baseNew/getEnv";//获取用户详细信息
    /**
     * Starts with official/ rather than app/, like SCANT_DETAIL_URL above. The base address these
     * are joined to therefore has to serve both prefixes.
     */
    public static final String addJl = "official/app/qrCodeScanRecode/add";//扫码记录

    /**
     * *log模块
     **/
    public static final String MODIFYPWD = "app/user/modifyPwd";//修改密码
    public static final String PERSONALUSERINFO = "app/user/info";//个人信息查询
    public static final String MESSAGE_LIST = "app/message/list";//消息
    /**
     * MESSAGE_LIST with a "/group" segment appended. The two are separate endpoints, not a
     * parameter of one.
     */
    public static final String MESSAGE_LIST_GROUP = "app/message/list/group";//消息分组
    public static final String SUBJECTLIST = "app/cmsSubject/list";//消息主体
    public static final String SUBJECTDETAIL = "app/cmsSubject/subjectDetail";

    /**
     * Uses an official/v1/api prefix that no other constant here shares.
     */
    public static final String GETHTZW = "official/v1/api/file/testDbPathEmpty";

    /**
     * 流程模块
     **/
    public static final String REALNAME = "app/user/realName";//实名认证
    public static final String IDFRONT = "app/user/ocr/id";//实名认证后获取的信息
    public static final String GET_LIST_EDUCATION = "app/user/list/education";//学历
    public static final String GET_LIST_BANK = "app/user/list/bank";//银行
    public static final String UPDATE_USER_INFO = "app/user/update/user/info";//编辑个人信息
    public static final String SAVE_EDUCATION = "app/user/save/education";//添加学历
    public static final String UPDATE_EDUCATION = "app/user/update/education";//编辑学历
    public static final String SAVE_BANK = "app/user/save/bank";//新增银行手机号
    public static final String UPDATE_BANK = "app/user/update/bank";//修改银行手机号
    /**
     * Has category=4 fixed in the query string, so every call through this constant sends that
     * value.
     */
    public static final String PROCESS_LIST = "app/process/form/box?category=4";
    public static final String LOGIN_TO_H5 = "app/home/login/success/toH5";
    //等待办事项列表（大屏版）
    public static final String AllMessage = "app/todoWork/allTodo";//等待办事项列表（大屏版）
    public static final String AllMessageNew = "notice/app/todo/allTodo";//等待办事项列表（大屏版）
    public static final String getMessageList = "app/todoWork/pageByUser";
    public static final String getMessageListNew = "notice/app/todo/pageByUser";
    public static final String noticeAppTodoViewCopy = "notice/app/todo/viewCopy";


    //合同
    public static final String GETHTTYPE = "app/contract/new/type/select";
    public static final String GETCOMPANYLIST = "app/contract/new/list/subject/select";
    public static final String ADDHTONE = "app/contract/new/info/one/add";
    public static final String ADDHTTWO = "app/contract/new/info/two/update";
    public static final String ADDHTTHREE = "app/contract/new/info/online/update";
    public static final String ADDHTHREE = "app/contract/new/info/three/update";
    /**
     * The only path here under mll/ and the only one with a file extension, ".do", which is part
     * of the path the server matches.
     */
    public static final String BANDINGWX = "mll/banding/vx.do";
    public static final String CHECKLOGIN = "app/cms/checkLogin";
    public static final String CMSLIST = "app/cms/list";
    public static final String AUTHWXLOGIN = "auth/wx/login";
    /**
     * Differs from AUTHWXLOGIN only by its first segment, app/ instead of auth/. Swapping the two
     * sends the call to a different service path.
     */
    public static final String WXLOGIN = "app/wx/login";
    /**
     * Ends with a slash, so the caller appends an id directly, giving
     * "app/contract/quantity/item/detailed/" followed by that id. GETHTPRICE, GETSIGNURL and
     * connSubjectDetail follow the same pattern.
     */
    public static final String GETHTQDLIST = "app/contract/quantity/item/detailed/";
    public static final String GETHTPRICE = "app/contract/quantity/item/getQuantityAmount/";

    public static final String TPLCHECKFACE = "app/tpl/check/face";
    public static final String TPLCHECKSTART = "app/tpl/check/start";
    public static final String CHECKFACEENTRY = "app/tpl/check/faceEntry";
    public static final String CHECKDESCRIBEFACEVERIFY = "app/tpl/check/describeFaceVerify";
    public static final String CHECKINITFACEVERIFY = "app/tpl/check/initFaceVerify";
    public static final String CHECKSTATICFACEPUNCH = "app/tpl/check/staticFacePunch";
    public static final String HOMESDLIST = "app/sd/list";
    public static final String ADDSD = "app/mine/addSd";
    public static final String MODIFYSD = "app/mine/modifySd";
    public static final String DELETESD = "app/mine/deleteSd";
    public static final String SDLIST = "app/mine/sdList";

    //登录
    public static final String PWDLOGIN = "auth/login";
    public static final String SMSCODE = "auth/sms/send/login";
    public static final String SMSLOGIN = "auth/sms/login";
    public static final String FORGETSMSCODE = "app/sms/sendPwd";
    /**
     * Ends with "accessToken=", so the token value is appended straight onto this string.
     * WORK_LIST_ALL_TREE ends with "userId=" and works the same way.
     */
    public static final String getMobile = "auth/sms/getMobile?accessToken=";
    public static final String REFRESHTOKEN = "auth/refresh";
    public static final String LOGINOUT = "auth/logout";
    /**
     * A second logout path under app/user, separate from LOGINOUT under auth/. Each constant
     * reaches only its own endpoint.
     */
    public static final String appUserLogout = "app/user/logout";

    /**
     * 简历模块
     */
    public static final String JOBLIST = "app/recruitment/list";
    public static final String JOBDETAIL = "app/recruitment/detail";
    public static final String DELIVERYJOB = "app/recruitment/delivery";
    public static final String DELIVERYLIST = "app/recruitment/mineDelivery";
    public static final String CVLIST = "app/mine/cvList";
    public static final String MODIFYCV = "app/mine/modifyCv";
    public static final String ADDCV = "app/mine/addCv";
    public static final String DELETECV = "app/mine/deleteCv";
    public static final String LCLIST = "app/lc/list";
    public static final String LCDETAIL = "app/lc/detail";

    public static final String BIDDINGLIST = "app/bidding/list";
    public static final String BIDDINGDETAIL = "app/bidding/detail";
    public static final String BIDDINGUPLOAD = "app/bidding/upload";
    public static final String BIDDINGDOWNLOAD = "app/bidding/download";
    public static final String BIDDINGTENDER = "app/bidding/tender";
    /**
     * The version sits as a trailing "/v1" segment here, while CONNLIST below places v1 in the
     * middle of its path.
     */
    public static final String QUERYBYNAME = "app/subject/queryByName/v1";
    public static final String CREATESUB = "app/subject/create";
    public static final String GETBIZID = "app/contract/template/getBizId";
    public static final String GETQUERYPARTYBIDDING = "app/contract/info/queryPartyBidding";
    public static final String CONNLIST = "app/subject/v1/listConn";
    public static final String CREATESUBLIST = "app/subject/listCreate";
    public static final String CONNSUBJECT = "app/subject/connSubject";
    public static final String ORCICREDIT = "app/subject/ocrIcredit";
    public static final String EditSUB = "app/subject/edit";
    public static final String HTBD = "app/contract/new/info/compare/update";
    public static final String GETHTDETAIL = "app/contract/new/info/detail";
    public static final String UPDATEHTONE = "app/contract/new/info/one/update";
    public static final String GETBUSINESSTREE = "app/contract/new/businessTree";
    public static final String GETSEALLIST = "app/contract/new/list/seal";
    public static final String ADDSETTLE = "app/contract/new/settle/add";
    public static final String GETSIGNURL = "app/contract/info/signUrl/";
    public static final String GETSETTLELIST = "app/contract/new/settle/list";
    public static final String GETQDMB = "app/contract/quantity/item/export";
    public static final String UPQDLOAD = "app/contract/quantity/item/import";
    /**
     * Has no app/ prefix; uploads go to file/upload at the root of the base address.
     */
    public static final String UPLOAD = "file/upload";
    public static final String DELETESETTLE = "app/contract/new/settle/delete";
    public static final String UPDATESETTLE = "app/contract/new/settle/update";
    public static final String connSubjectDetail = "app/subject/connSubjectDetail/";
    public static final String GETCLIENTATTR = "app/contract/new/info/online/getClientAttr";
    public static final String CMSDETAIL = "app/cms/detail";

    public static final String WORK_POINT_LIST = "app/wb/project/workPoint/list";
    public static final String ATTACHMENT_LIST = "app/wb/project/list/attachment";
    public static final String ADD_WORK_POINT = "app/wb/project/workPoint/add";
    public static final String ADD_ATTACHMENT = "app/wb/project/add/attachment";
    public static final String ADD_PROJECT = "app/wb/project/add";
    public static final String EDIT_PROJECT = "app/wb/project/edit";
    public static final String DEL_PROJECT = "app/wb/project/del";
    public static final String WORK_PROJECT_ALL = "app/wb/project/list/select";
    public static final String MODIFY_WORK_POINT = "app/wb/project/workPoint/modify";
    public static final String DEL_WORK_POINT = "app/wb/project/workPoint/delete";
    public static final String PROJECT_LIST = "app/wb/project/list";
    public static final String WORK_POINT_DETAIL = "app/wb/project/workPoint/detail";
    public static final String PROJECT_DETAIL = "app/wb/project/detail";
    public static final String TREE_SUBJECT = "app/wb/project/treeSubjectSelect";
    public static final String TYPE_OF_SECTION = "app/wb/project/category/treeSelect";
    public static final String FIRST_LEVEL_CONSTRUCT = "app/wb/project/workPoint/construct/select";
    public static final String CONN_WBS_INFO = "app/wb/project/workPoint/connWbsInfo";
    public static final String WORK_AREA_LIST = "app/wb/project/workArea/list";
    public static final String EDIT_ATTACHMENT = "app/wb/project/edit/attachment";
    public static final String DEL_ATTACHMENT = "app/wb/project/del/attachment";
    public static final String ADD_WORK_AREA = "app/wb/project/workArea/add";
    public static final String MODIFY_WORK_AREA = "app/wb/project/workArea/modify";
    public static final String MODIFY_WORK_AREA_STATUS = "app/wb/project/workArea/opsStatus";
    public static final String DEL_WORK_AREA = "app/wb/project/workArea/delete";
    public static final String MODIFY_CATEGORY = "app/wb/project/info/category/modify";
    public static final String ADD_CATEGORY = "app/wb/project/info/category/add";
    public static final String MODIFY_CATEGORY_STATUS = "app/wb/project/info/category/opsStatus";
    public static final String DEL_CATEGORY = "app/wb/project/info/category/delete";
    public static final String PROJECT_OWNER_LIST = "app/wb/project/quantity/list/owner";
    public static final String ADD_SINGLE_LIST = "app/wb/project/quantity/add";
    public static final String LIST_DETAILS = "app/wb/project/quantity/detail";
    public static final String QUANTITY_CODE = "app/wb/project/quantity/getCode";
    public static final String OWNER_LIST = "app/wb/project/quantity/list";
    public static final String ADD_BATCH_LIST = "app/wb/project/quantity/saveBatch";
    public static final String MODIFY_LIST = "app/wb/project/quantity/modify";
    public static final String CATEGORY_LIST = "app/wb/project/info/category/list";
    public static final String CONSTRUCT_LIST = "app/wb/project/construct/list";
    public static final String CONSTRUCT_WBS = "app/wb/project/construct/connWbs";
    public static final String CONSTRUCT_OPS = "app/wb/project/construct/ops";
    public static final String CONSTRUCT_ADD = "app/wb/project/construct/add";
    /**
     * Equals the common prefix of the other construct paths, with no trailing slash. A caller that
     * appends an id must supply the separator itself, unlike GETSIGNURL, which ends with one.
     */
    public static final String CONSTRUCT_DETAIL = "app/wb/project/construct";
    public static final String CONSTRUCT_EDIT = "app/wb/project/construct/edit";
    public static final String CONSTRUCT_DEL = "app/wb/project/construct/del";
    public static final String CONSTRUCT_SELECT = "app/wb/project/construct/treeSelect";
    /**
     * Mirrors CONN_WBS_INFO above but under the construct segment instead of workPoint.
     */
    public static final String CONSTRUCT_WBS_INFO = "app/wb/project/construct/connWbsInfo";


    /**
     * 获取信息 新接口
     */
    public static final String wbSubjectListTopSubjectProjects = "app/wbSubject/list/subjectProjects";
    /**
     * Together with the next constant, these paths sit under app/wbSubject, the same prefix as
     * WORK_MODIFY and WORK_GET_INFO in the project group.
     */
    public static final String wbSubjectListTopCategorys = "app/wbSubject/listTopCategorys";
    public static final String wbSubjectListBlackAllMenuIds = "app/wbSubject/list/blackAllMenuIds";

    public static final String businessTreeTYPE = "system/supplier/library/businessTree";
    /**
     * Under system/ rather than app/. The dictionary type, process_type, is the last path segment,
     * not a query parameter.
     */
    public static final String dictDataTypeProcessType = "system/dict/data/type/process_type";
    public static final String connRelaunchSUBJECT = "app/subject/connRelaunch";

    /** 用户权限信息**/
    public static final String wbSubjectMenuDetail = "app/wbSubject/menu/detail";// 获取用户权限主营范围信息
    /**
     * Sits under app/wbSubject/master, as listSubjectListSubjectMenusAndComponent does further
     * down.
     */
    public static final String wbSubjectMasterOpsMenu = "app/wbSubject/master/opsMenu";

    /****************************************项目**********************************************************/
    //新增权限筛选
    public static final String wbPermModifyScope = "app/wb/perm/modifyScope";// 新增主营范围审核
    public static final String listSubjectMenusOrComponent = "app/wbSubject/listSubjectMenusOrComponent";// 获取用户主题功能

    /****************************************首页**********************************************************/
    //任务待办、已办、抄送
    public static final String queryTaskPageByCriteria = "notice/app/todo/queryTaskPageByCriteria";
    public static final String queryHiTaskPageByCriteria = "notice/app/todo/queryHiTaskPageByCriteria";
    /**
     * Private, so it is used only to build the two count paths below. Joining it to a literal is
     * still a compile-time constant, giving "aws/tis/hiTaskCountByCriteria" for the first of them.
     */
    private static final String aws = "aws/";
    public static final String hiTaskCountByCriteria = aws + "tis/hiTaskCountByCriteria";
    /**
     * Built the same way as the line above, so changing aws moves both count endpoints together.
     */
    public static final String taskCountByCriteria = aws + "tis/taskCountByCriteria";

    public static final String getXxCategory = "app/todoWork/getCategory";
    public static final String getReadMsg = "notice/app/todo/readMsg";
    public static final String todoWorkAudit = "app/todoWork/audit";
    public static final String listSubjectListSubjectMenusAndComponent = "app/wbSubject/master/listSubjectMenusAndComponent";// 用户获取主体下所有功能列表

    //首页主体
    public static final String homeSubjectList = "app/home/subject/list";
    /**
     * This and the following home-page constants share the app/home/subject prefix. The detail
     * ones add a detail segment and then one name per piece of data.
     */
    public static final String homeSubjectTypeSelect = "app/home/subject/typeSelect";
    public static final String homeSubjectInvited = "app/home/subject/invited";
    public static final String homeSubjectInvitedDetail = "app/home/subject/invited/detail";
    public static final String homeSubjectDetailInfo = "app/home/subject/detail/info";
    public static final String homeSubjectDetailNum = "app/home/subject/detail/num";
    public static final String homeSubjectDetailCollect = "app/home/subject/detail/collect";
    public static final String homeSubjectDetailCompare = "app/home/subject/detail/compare";
    public static final String homeSubjectDetailFriend = "app/home/subject/detail/friend";
    public static final String homeSubjectDetailTender = "app/home/subject/detail/tender";
    public static final String homeSubjectDetailTel = "app/home/subject/detail/tel";
    /**
     * Differs from homeSubjectDetailTel only in the final segment, so each constant reaches its
     * own endpoint.
     */
    public static final String homeSubjectDetailPlatformTel = "app/home/subject/detail/platformTel";

}
