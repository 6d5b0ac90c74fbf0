package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ContractTemplateListContract {

    /**
     * getContractTemplateListSuccess receives the results of both getContractTemplateList overloads, and
     * onUnsuccessful is their only failure callback.
     */
    interface View extends IView {

        void getContractTemplateListSuccess(CloudApiRowsResult<ContractEntity> result);
        void onUnsuccessful();
    }

    /**
     * The map overload passes arbitrary filters. The other overload fixes the paging and the
     * contractName, contractType and auditStatus filters.
     */
    interface Model extends IModel {

        /**
         * 通过参数获取模板列表
         * @param map
         * @return
         */
        Observable<CloudApiRowsResult<ContractEntity>> getContractTemplateList(HashMap<String, Object> map);

        /**
         * 通过分页及筛选条件获取模板列表
         */

        Observable<CloudApiRowsResult<ContractEntity>> getContractTemplateList(int page,
                                                                               int size,
                                                        String contractName,
                                                        String contractType,
                                                        String auditStatus);
    }
}
