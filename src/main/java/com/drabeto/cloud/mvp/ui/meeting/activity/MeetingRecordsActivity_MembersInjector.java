/*
 * Injects the meeting presenter into MeetingRecordsActivity. It holds a Provider and, on each
 * injectMembers call, hands one provided presenter to the base activity's injector, which sets the
 * mPresenter field.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingRecordsActivity_MembersInjector implements MembersInjector<MeetingRecordsActivity> {
    private final Provider<MeetingPresenter> mPresenterProvider;

    public MeetingRecordsActivity_MembersInjector(Provider<MeetingPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MeetingRecordsActivity> create(Provider<MeetingPresenter> mPresenterProvider) {
        return new MeetingRecordsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MeetingRecordsActivity instance) {
        // The presenter field belongs to CloudBaseActivity, so the base class's injector writes
        // it. A new get() runs on every injection.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
