/*
 * One component injects nine meeting activities, all sharing MeetingModule, a single bound
 * MeetingContract.View and the AppComponent dependency. Dagger picks the inject overload by the
 * argument's static type, so each activity gets its own injected fields filled. Scoped bindings
 * belong to one built component, so separately built instances share nothing.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.MeetingModule;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingCreateActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingDetailActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingFastActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingJoinActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingRecordsActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingUserListActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingUserPickActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingVideoListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 会议
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MeetingModule.class)
public interface MeetingComponent {
    /**
     * Overloads exist per activity type because members injection needs the concrete class to see
     * that class's injected fields.
     */
    void inject(MeetingActivity activity);

    void inject(MeetingUserPickActivity activity);

    void inject(MeetingCreateActivity activity);

    void inject(MeetingUserListActivity activity);

    void inject(MeetingVideoListActivity activity);

    void inject(MeetingFastActivity activity);

    void inject(MeetingDetailActivity activity);

    void inject(MeetingJoinActivity activity);

    void inject(MeetingRecordsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Every activity using this component binds one View of this single contract type.
         */
        @BindsInstance
        Builder view(MeetingContract.View view);

        Builder appComponent(AppComponent appComponent);

        MeetingComponent build();
    }
}
