package com.drabeto.cloud.app.utils;

import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the workbench categories the user arranged (本地) from the local cache: type 0 the company
 * ones (key from getGsName), otherwise the project ones (getXmName), both for the logged-in user.
 */
public class GetBdJsonUtil {

    /**
     * The cached categories in their stored order; an empty list when nothing is cached.
     */
    public static List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> getHomeZj(int type) {
        String userId = null;
        UserEntity userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }
        String key = type == 0 ? MMKVUtil.getInstance().getGsName(userId) : MMKVUtil.getInstance().getXmName(userId);
        Object localData = LocalDataCacheUtil.getLocalData(key);
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> list = null;
        if (localData instanceof String && !StringUtil.isEmpty((String) localData)) {
            try {
                list = new Gson().fromJson((String) localData,
                        new TypeToken<List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO>>() {
                        }.getType());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return list == null ? new ArrayList<>() : list;
    }
}
