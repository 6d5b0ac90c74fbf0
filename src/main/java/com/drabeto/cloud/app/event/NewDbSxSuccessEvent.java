/*
 * Bundles a set of filter and selection values into one BaseEvent. These are the selected users,
 * the mkDatas entries, a default and a selected WorkUserSelect, a begin and end time as strings, a
 * state code with its name, two flags, and a list of NewDbSxEntity. All values come from the
 * single constructor, and the setters let a receiver overwrite any of them afterwards. Nothing is
 * validated or converted here.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.GetNewDbTypeListEntity;
import com.drabeto.cloud.mvp.model.entity.NewDbSxEntity;
import com.drabeto.cloud.mvp.model.entity.work.DeptTreeEntity2;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;

import java.util.List;

public class NewDbSxSuccessEvent extends BaseEvent {
    /**
     * Stores each argument as given. The lists are the caller's own objects, not copies, so later
     * changes on either side show up on the other; null lists stay null.
     */
    public NewDbSxSuccessEvent(boolean isCz, boolean isSelectQySqr, List<DeptTreeEntity2.DataBean.UsersBean> selectUsersBeans, List<GetNewDbTypeListEntity.DataBean> mkDatas, WorkUserSelect defWorkUserSelect, WorkUserSelect selectWorkUserSelect, String beginTime, String endTime, int state, String stateName, List<NewDbSxEntity> newDbSxEntities) {
        this.isCz = isCz;
        this.isSelectQySqr = isSelectQySqr;
        this.selectUsersBeans = selectUsersBeans;
        this.mkDatas = mkDatas;
        this.defWorkUserSelect = defWorkUserSelect;
        this.selectWorkUserSelect = selectWorkUserSelect;
        this.beginTime = beginTime;
        this.endTime = endTime;
        // state and stateName are separate fields and nothing keeps them in step, so calling a
        // setter on one leaves the other unchanged.
        this.state = state;
        this.stateName = stateName;
        this.newDbSxEntities = newDbSxEntities;
    }

    private boolean isCz;
    private boolean isSelectQySqr;
    private List<DeptTreeEntity2.DataBean.UsersBean> selectUsersBeans;
    private List<GetNewDbTypeListEntity.DataBean> mkDatas;
    /**
     * The two WorkUserSelect references are held side by side and can be the same object if the
     * caller passed it twice.
     */
    private WorkUserSelect defWorkUserSelect;
    private WorkUserSelect selectWorkUserSelect;
    /**
     * Times are kept as raw strings with no parsing, so their format is whatever the sender used.
     */
    private String beginTime;
    private String endTime;
    private int state;
    private String stateName;
    private List<NewDbSxEntity> newDbSxEntities;

    /**
     * The boolean accessors drop the is prefix in their setters: isCz pairs with setCz, and
     * isSelectQySqr pairs with setSelectQySqr.
     */
    public boolean isCz() {
        return isCz;
    }

    public void setCz(boolean cz) {
        isCz = cz;
    }

    public boolean isSelectQySqr() {
        return isSelectQySqr;
    }

    public void setSelectQySqr(boolean selectQySqr) {
        isSelectQySqr = selectQySqr;
    }

    public List<DeptTreeEntity2.DataBean.UsersBean> getSelectUsersBeans() {
        return selectUsersBeans;
    }

    public void setSelectUsersBeans(List<DeptTreeEntity2.DataBean.UsersBean> selectUsersBeans) {
        this.selectUsersBeans = selectUsersBeans;
    }

    public List<GetNewDbTypeListEntity.DataBean> getMkDatas() {
        return mkDatas;
    }

    public void setMkDatas(List<GetNewDbTypeListEntity.DataBean> mkDatas) {
        this.mkDatas = mkDatas;
    }

    public WorkUserSelect getDefWorkUserSelect() {
        return defWorkUserSelect;
    }

    public void setDefWorkUserSelect(WorkUserSelect defWorkUserSelect) {
        this.defWorkUserSelect = defWorkUserSelect;
    }

    public WorkUserSelect getSelectWorkUserSelect() {
        return selectWorkUserSelect;
    }

    public void setSelectWorkUserSelect(WorkUserSelect selectWorkUserSelect) {
        this.selectWorkUserSelect = selectWorkUserSelect;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public List<NewDbSxEntity> getNewDbSxEntities() {
        return newDbSxEntities;
    }

    public void setNewDbSxEntities(List<NewDbSxEntity> newDbSxEntities) {
        this.newDbSxEntities = newDbSxEntities;
    }
}
