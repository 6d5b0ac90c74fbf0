/*
 * Declares the meeting calls: listing, creating, editing and deleting meetings, listing and
 * granting user access, changing a user's role and querying meeting video. The View has just two
 * callbacks, so results from many Model calls funnel through them.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MeetingContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The int reqType lets this one callback serve several requests, with the result passed on
         * as a String.
         */
        void onReqResult(int reqType,String result);
        /**
         * Gets back the same MeetingCreateParams that were sent, alongside the String result.
         */
        void onMeetingCreateResult(MeetingCreateParams requestParams, String result);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        Observable<CloudApiResult<String>> getMeetingList(Map<String,Object> params);
        /**
         * createMeeting and editMeeting take a typed MeetingCreateParams; every other call takes a
         * Map of String to Object.
         */
        Observable<CloudApiResult<String>> createMeeting(MeetingCreateParams params);
        Observable<CloudApiResult<String>> editMeeting(MeetingCreateParams params);
        /**
         * The only call whose data is typed, a list of DeptUserEntity; the rest return String
         * data.
         */
        Observable<CloudApiResult<List<DeptUserEntity>>> fetchCanAuthUser(Map<String,Object> params);
        Observable<CloudApiResult<String>> getAuthUserList(Map<String,Object> params);
        Observable<CloudApiResult<String>> authUserToMeeting(Map<String,Object> params);
        Observable<CloudApiResult<String>> updateMeetingUserRole(Map<String,Object> params);
        Observable<CloudApiResult<String>> fetchMeetingVideoByRoom(Map<String,Object> params);
        Observable<CloudApiResult<String>> getMeetingVideoState(Map<String,Object> params);
        Observable<CloudApiResult<String>> delMeeting(Map<String,Object> params);
    }
}
