/*
 * Declares three callbacks that each receive one ContractOwnerEntity; the implementer decides what
 * deleting, editing or showing its details actually does.
 */
package com.drabeto.cloud.mvp.ui.contract.adapter;

import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;

public interface ContractOperateInterface {

    /**
     * 删除合同
     */
    void deleteContract(ContractOwnerEntity itemData);

    /**
     * 编辑合同
     */
    void editContract(ContractOwnerEntity itemData);

    /**
     * 查看详情
     */
    void showDetail(ContractOwnerEntity itemData);
}
