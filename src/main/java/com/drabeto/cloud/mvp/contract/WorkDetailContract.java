package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.model.entity.work.WorkSystem;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserStatus;

import io.reactivex.Observable;

import java.util.List;

/**
 * Work detail screen contract. Each view callback, apart from onFailed, matches one model request:
 * banner, notice, user status, system tree and full list.
 */
public interface WorkDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onFailed();

        void getBannerSuccess(List<WorkBanner> bannerList);

        void getNoticeSuccess(List<WorkNotice> workNotices);

        void getUserStatus(WorkUserStatus status);

        void getWorkTreeSystem(List<WorkSystem> allSysList);

        void getWorkListAll(List<WorkUserSelect> selectList);
    }

    //提供数据给 Presenter ,观察者需要订阅这些数据,然后通过View展示出来
    interface Model extends IModel {
        Observable<CloudApiRowsResult<WorkBanner>> getBanner(String subjectId);

        /**
         * Notices are paged: page and rowSize pick the slice of notices matching title, and the
         * result comes back as a rows result.
         */
        Observable<CloudApiRowsResult<WorkNotice>> getNotice(int page, int rowSize, String title);

        Observable<CloudApiResult<WorkUserStatus>> getUserStatus(String subjectId);

        Observable<CloudApiListResult<WorkSystem>> getWorkTreeSystem(String subjectId);

        /**
         * Unlike the other requests here, this one takes no subjectId.
         */
        Observable<CloudApiListResult<WorkUserSelect>> getWorkListAll();
    }
}
