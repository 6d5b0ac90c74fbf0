/*
 * Lazily created singleton over MMKV's default store, holding app state under keys from Constant.
 * Parcelable entities are written with encode and read back by class with decodeParcelable. The
 * department tree is stored as a Gson JSON string. putValue and getValue pick the MMKV typed call
 * from the runtime type of the value or of the default. cleanInfo resets login, subject, project,
 * token and message count, and also rewrites one file-cache entry through LocalDataCacheUtil.
 * getGsName and getXmName build names from the stored SubjectId and ProjectId, so the names differ
 * per subject and project.
 */
package com.drabeto.cloud.app.utils;

import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.model.entity.GetAdStartEntity;
import com.drabeto.cloud.mvp.model.entity.MmErrorLoginEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;

import java.util.List;
import java.util.Set;

public class MMKVUtil {

    /**
     * Used here only as the lock object in getInstance.
     */
    private static final String PREFERENCE_NAME = "config";
    /**
     * MMKV.initialize must have run before the first getInstance, because this field is set at
     * construction.
     */
    private final        MMKV   mmkv            = MMKV.defaultMMKV();
    /**
     * The field shares the class name, so in expressions like MMKVUtil.getInstance() Java resolves
     * the name to this field first; the static call still works through it.
     */
    private static       MMKVUtil MMKVUtil     = null;

    private MMKVUtil() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static MMKVUtil getInstance() {
        if (MMKVUtil == null) {
            synchronized (PREFERENCE_NAME) {
                if (MMKVUtil == null) {
                    MMKVUtil = new MMKVUtil();
                }
            }
        }

        return MMKVUtil;
    }

    //用户信息
    public void putUserInfo(String key, UserEntity userInfo) {
        // Pairs with getUserInfo(key); the no-argument getter reads only Constant.UserInfo, so
        // data stored under other keys needs the keyed getter.
        mmkv.encode(key, userInfo);
    }

    //用户信息
    public UserEntity getUserInfo() {
        return getUserInfo(Constant.UserInfo);
    }

    public void putUserInfo2(UserEntity2 userInfo) {
        mmkv.encode(Constant.UserInfo2, userInfo);
    }

    //用户信息
    public UserEntity2 getUserInfo2() {
        // decodeParcelable gives null when nothing was stored under the key.
        return mmkv.decodeParcelable(Constant.UserInfo2, UserEntity2.class);
    }

    public UserEntity getUserInfo(String key) {
        return mmkv.decodeParcelable(key, UserEntity.class);
    }


    //是否为主体
    public void putIsSubject(boolean isSubject) {
        mmkv.encode(Constant.IsSubject, isSubject);
    }
    public boolean isHaveLxMessage() {
        return mmkv.decodeBool(Constant.isHaveLxMessage, false);
    }
    public void putHaveLxMessage(boolean isHaveLxMessage) {
        mmkv.encode(Constant.isHaveLxMessage, isHaveLxMessage);
    }
    public boolean isHaveQy() {
        return mmkv.decodeBool(Constant.isHaveQy, false);
    }
    public void putHaveisHaveQy(boolean isHaveQy) {
        mmkv.encode(Constant.isHaveQy, isHaveQy);
    }
    public boolean isSubject() {
        // Defaults to true when never set, which is also the value cleanInfo writes.
        return mmkv.decodeBool(Constant.IsSubject, true);
    }


   //当前主体信息
   public void putWorkUserSelectSubjectInfo(WorkUserSelect info) {
        mmkv.encode(Constant.WorkUserSelectSubject, info);
    }

    public WorkUserSelect getWorkUserSubjectInfo() {
        return mmkv.decodeParcelable(Constant.WorkUserSelectSubject, WorkUserSelect.class);
    }

    //当前项目信息
    public void putWorkUserSelectProjectInfo(WorkUserSelect info) {
        mmkv.encode(Constant.WorkUserSelectProject, info);
    }

    public WorkUserSelect getWorkUserSelectProjectInfo() {
        return mmkv.decodeParcelable(Constant.WorkUserSelectProject, WorkUserSelect.class);
    }

    //部门树数据缓存
    public void putDeptTreeListInfo(String key,List<DeptTreeEntity.DataBean> lxList) {
        // The list is kept as one JSON string, not a Parcelable, and is read back with a TypeToken
        // in getDeptTreeListInfo.
        String json = GsonUtils.toJson(lxList);
        mmkv.encode(key, json);
    }

    public List<DeptTreeEntity.DataBean>  getDeptTreeListInfo(String key) {
        String json = mmkv.decodeString(key, "");
        // The anonymous TypeToken subclass carries the generic element type, which List.class
        // alone could not give Gson.
        List<DeptTreeEntity.DataBean> lxList = GsonUtils.fromJson(json, new TypeToken<List<DeptTreeEntity.DataBean>>() {
        }.getType());
        return lxList;
    }

    //项目管理
    public void putProjectInfo(ProjectListEntity info) {
        mmkv.encode(Constant.ProjectManageInfo, info);
    }

    public ProjectListEntity getProjectInfo() {
        return mmkv.decodeParcelable(Constant.ProjectManageInfo, ProjectListEntity.class);
    }


    public void putWorkUserSelect(WorkUserSelect info) {
        mmkv.encode(Constant.WorkUserSelect, info);
    }

    public WorkUserSelect getWorkUserSelect() {
        return mmkv.decodeParcelable(Constant.WorkUserSelect, WorkUserSelect.class);
    }


    public void putMmErrorLoginEntity(MmErrorLoginEntity info) {
        mmkv.encode(Constant.MmErrorLoginEntity, info);
    }

    public MmErrorLoginEntity getMmErrorLoginEntity() {
        return mmkv.decodeParcelable(Constant.MmErrorLoginEntity, MmErrorLoginEntity.class);
    }


    //项目管理
    public void putXmConstant(WbSubjectListTopCategorysEntity.DataDTO info) {
        mmkv.encode(Constant.ProjectManageInfo2, info);
    }

    public WbSubjectListTopCategorysEntity.DataDTO getXmConstant() {
        return mmkv.decodeParcelable(Constant.ProjectManageInfo2, WbSubjectListTopCategorysEntity.DataDTO.class);
    }

    //缓存启动广告
    public void putAdStartEntity(GetAdStartEntity.DataDTO info) {
        mmkv.encode(Constant.AdStartEntity, info);
    }

    public GetAdStartEntity.DataDTO getAdStartEntity() {
        return mmkv.decodeParcelable(Constant.AdStartEntity, GetAdStartEntity.DataDTO.class);
    }

    public void putAllCompany(String allCompany) {
        mmkv.encode(Constant.AllCompany, allCompany);
    }

    public String getAllCompany() {
        // Unlike getOpenAppTime, no default is passed here, so a missing key is not turned into a
        // string.
        return mmkv.decodeString(Constant.AllCompany);
    }

    public void putNewDbType(String newDbType) {
        mmkv.encode(Constant.NewDbType, newDbType);
    }

    public String getNewDbType() {
        return mmkv.decodeString(Constant.NewDbType);
    }


    public void putOpenAppTime(String openAppTime) {
        mmkv.encode(Constant.openAppTime, openAppTime);
    }

    public String getOpenAppTime() {
        return mmkv.decodeString(Constant.openAppTime, "");
    }


    /**
     * The value's runtime type picks the encoder, with boxed numbers and Boolean going to MMKV's
     * primitive calls. Example: putValue(k, 5) stores an int that getValue(k, 0) reads back.
     */
    public <T> void putValue(String key, T value) {
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (int) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (double) value);
        } else if (value instanceof Set) {
            // Unchecked cast: the Set must hold only Strings.
            mmkv.encode(key, (Set<String>) value);
        } else if (value instanceof Parcelable) {
            mmkv.encode(key, (Parcelable) value);
        } else {
            // Other types are stored as their toString(), and null as an empty string, so
            // contains(key) becomes true either way.
            mmkv.encode(key, value == null ? "" : value.toString());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defaultVal) {
        if (defaultVal instanceof String||defaultVal==null) {
            return (T) mmkv.decodeString(key, (String) defaultVal);
        } else if (defaultVal instanceof Integer) {
            return (T) Integer.valueOf(mmkv.decodeInt(key, (int) defaultVal));
        } else if (defaultVal instanceof Boolean) {
            return (T) Boolean.valueOf(mmkv.decodeBool(key, (boolean) defaultVal));
        } else if (defaultVal instanceof Float) {
            return (T) Float.valueOf(mmkv.decodeFloat(key, (float) defaultVal));
        } else if (defaultVal instanceof Long) {
            return (T) Long.valueOf(mmkv.decodeLong(key, (long) defaultVal));
        } else if (defaultVal instanceof Double) {
            return (T) Double.valueOf(mmkv.decodeDouble(key, (double) defaultVal));
        } else if (defaultVal instanceof Parcelable) {
            // Only the default's class is used; when the key is missing, decodeParcelable's result
            // is returned, not the default itself.
            return (T) mmkv.decodeParcelable(key, ((Parcelable) defaultVal).getClass());
        } else {
            // Sets and all other types fall through to null whatever is stored.
            return null;
        }
    }

    public void remove(String key) {
        mmkv.remove(key);
    }

    public boolean contains(String key) {
        return mmkv.contains(key);
    }

    /**
     * Overwrites entries rather than removing them. Selections become new WorkUserSelect objects,
     * the IDs and token become empty strings, IsLogin becomes false, IsSubject true and the
     * message count 0. The file cache entry for workUserSelectNew is rewritten with an empty
     * string.
     */
    public void cleanInfo() {
        MMKVUtil.getInstance().putValue(Constant.IsLogin, false);
        MMKVUtil.getInstance().putIsSubject(true);
        LocalDataCacheUtil.save("",Constant.workUserSelectNew);
        MMKVUtil.getInstance().putWorkUserSelectProjectInfo(new WorkUserSelect());
        MMKVUtil.getInstance().putWorkUserSelect(new WorkUserSelect());
        MMKVUtil.getInstance().putValue(Constant.ProjectId, "");
        MMKVUtil.getInstance().putValue(Constant.ProjectName, "");
        MMKVUtil.getInstance().putValue(Constant.SubjectId, "");
        MMKVUtil.getInstance().putValue(Constant.Token, "");
        MMKVUtil.getInstance().putMessageNum(0);
        // These are static fields, so the reset affects in-memory state as well as storage.
        Constant.CONSULT_POSITION = Constant.ONE;
        Constant.SHOW_POSITION = Constant.ONE;
    }

    public void putIsDebug(int isDebug) {
        mmkv.encode(Constant.isDebug, isDebug);
    }

    public int getIsDebug() {
       return  mmkv.decodeInt(Constant.isDebug,0);
    }

    public void putMessageNum(int messageNum) {
        mmkv.encode(Constant.messageNum, messageNum);
    }

    public int getMessageNum() {
        return  mmkv.decodeInt(Constant.messageNum,0);
    }

    //获取组织树名称
    public String getGsName(String userId) {
        // Example: userId "u1" with SubjectId "12" gives "u112qb".
        return userId+getInstance().getValue(Constant.SubjectId, "")+"qb";
    }

    public String getXmName(String userId) {
        // Example: userId "u1" with SubjectId "12" and ProjectId "7" gives "u1127".
        String name = userId+getInstance().getValue(Constant.SubjectId, "")+ getInstance().getValue(Constant.ProjectId, "");
        LogUtil.e(" ---  "+getInstance().getValue(Constant.ProjectId, "")+" -- name --------" +name);
        return name;
    }

    public String getDeviceId() {
        // The "" default routes getValue to decodeString.
        return getInstance().getValue(Constant.deviceId, "");
    }


    public void putDeviceId(String deviceId) {
        mmkv.encode(Constant.deviceId, deviceId);
    }

    public int getScreenWidth() {
        // The default 0 is an Integer, so getValue uses decodeInt, and the value must have been
        // stored as an int.
        return getInstance().getValue(Constant.screenWidth, 0);
    }


    public int getScreenHeight() {
        return getInstance().getValue(Constant.screenHeight, 0);
    }
}
