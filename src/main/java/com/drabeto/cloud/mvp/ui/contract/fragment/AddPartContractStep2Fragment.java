/*
 * Runs step 2 of a contract form: the user picks a counterparty company (subject), then a bidding
 * party and a signer tied to it, and may upload an authorization file. initData asks the presenter
 * for all subjects, and the presenter reports back through the success/fail callbacks, which set
 * integer load-status fields. Each click handler reads its status: after a failure it fetches
 * again, after a success it opens a chooser dialog, and otherwise it shows a wait toast. Choosing
 * a subject calls reset() on the dependent choices and starts a bidding-party query. Callers
 * should pass isStep2DataOk() before calling getData().
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.utils.FileUtils;
import com.drabeto.cloud.di.component.DaggerAddPartContractStep2FragmentComponent;
import com.drabeto.cloud.mvp.contract.AddPartContractStep2FragmentContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.presenter.AddPartContractStep2FragmentPresenter;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseContractSubjectDialogUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChoosePartyBiddingDialogUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseUserDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class AddPartContractStep2Fragment extends CloudBaseFragment<AddPartContractStep2FragmentPresenter> implements AddPartContractStep2FragmentContract.View {

    public static AddPartContractStep2Fragment newInstance() {
        AddPartContractStep2Fragment fragment = new AddPartContractStep2Fragment();
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which
        // supplies mPresenter; every presenter call below is still guarded by a null check.
        DaggerAddPartContractStep2FragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_part_contract_step_2, container, false);
        // Binds the views and attaches all click listeners before the view is returned, so no tap
        // can reach an unbound field.
        initViews(view);
        return view;
    }

    private ShowChooseUserDialogUtil showChooseUserDialogUtil;
    private ShowChooseContractSubjectDialogUtil showChooseContractSubjectDialogUtil;
    private ShowChoosePartyBiddingDialogUtil showChoosePartyBiddingDialogUtil;

    private ContractSubjectEntity selectedSubject;
    private ContractUserEntity mSelectedYiFangUser;
    private ContractUserEntity mSelectedPartyBiddingEntity;
    private List<ContractUserEntity> mYifangUserEntities;
    private List<ContractUserEntity> mPartyBindingEntitie;

    private TextView tvChooseYifang;  //选择乙方
    private TextView tvZhaobiaoName;  //招标人
    private TextView tvCompanylegalPerson;  //法定代表人
    private TextView tvQianshuren;  //签署人
    private TextView tvPhoneNumber; //电话


    private TextView tv_yifang_shouquan;//乙方授权书

    //初始化View
    private void initViews(View view) {
        // Signer chooser callback: a null choice is ignored, so the previous signer and its phone
        // stay on screen.
        showChooseUserDialogUtil = new ShowChooseUserDialogUtil(getContext(), new ShowChooseUserDialogUtil.OnItemChooseListener() {
            @Override
            public void onItemChoosed(ContractUserEntity contractUserEntity) {
                if (contractUserEntity != null) {
                    mSelectedYiFangUser = contractUserEntity;
                    tvQianshuren.setText(contractUserEntity.getLabel());
                    tvPhoneNumber.setText(mSelectedYiFangUser.getPhonenumber());
                }
            }
        });

        // Bidding-party chooser callback; it stores the chosen entity that getData() later reads.
        showChoosePartyBiddingDialogUtil = new ShowChoosePartyBiddingDialogUtil(getContext(), new ShowChoosePartyBiddingDialogUtil.OnPartyBiddingChoosedInterface() {
            @Override
            public void onPartyBiddingChoosed(ContractUserEntity contractUserEntity) {
                mSelectedPartyBiddingEntity = contractUserEntity;
                tvZhaobiaoName.setText(contractUserEntity.getLabel());

            }
        });

        showChooseContractSubjectDialogUtil = new ShowChooseContractSubjectDialogUtil(getContext(), new ShowChooseContractSubjectDialogUtil.OnChooseContractSubjectInterface() {
            @Override
            public void onChooseContractSubject(ContractSubjectEntity selected) {
                // The order matters: the subject is stored first, then reset() clears the bidding
                // party and signer that belonged to the previous subject before the new values are
                // shown.
                selectedSubject = selected;
                reset();
                tvCompanylegalPerson.setText(selectedSubject.getLegalPerson());
                // reset() has just set mSelectedYiFangUser to null, so this branch runs on every
                // subject choice and shows the legal person's phone until a signer is picked.
                if (mSelectedYiFangUser == null) {
                    tvPhoneNumber.setText(selectedSubject.getLegalPersonPhone());
                }
                //重新加载招标人列表
                loadPartyBiddingStatus = STATUS_LOADING;
                if (mPresenter != null) {
                    showLoading();
                    mPresenter.queryPartyBidding(selectedSubject.id);
                }

                tvChooseYifang.setText(selectedSubject.getName());
            }
        });


        tvChooseYifang = (TextView) view.findViewById(R.id.tv_choose_yifang);
        tvZhaobiaoName = (TextView) view.findViewById(R.id.tv_zhaobiao_name);
        tvCompanylegalPerson = (TextView) view.findViewById(R.id.tv_company_faren);
        tvQianshuren = (TextView) view.findViewById(R.id.tv_qianshuren);
        tvPhoneNumber = (TextView) view.findViewById(R.id.tv_phone_number);


        // Three-state handling. Status 1 (failed) retries listAllSubject, status 2 (success) opens
        // the chooser with the current selection, and status 0 (loading) only shows a toast.
        tvChooseYifang.setOnClickListener(v -> {
            if (loadAllSubjectsStatus == STATUS_LOAD_FAILED) {  //上次加载失败的, 重新加载
                if (mPresenter != null) {
                    showLoading();
                    mPresenter.listAllSubject();
                }
            } else if (loadAllSubjectsStatus == STATUS_LOAD_SUCCESS) {
                if (mContractSubjects == null || mContractSubjects.isEmpty()) {
                    Toast.makeText(getContext(), "no data", Toast.LENGTH_SHORT).show();
                } else {
                    showChooseContractSubjectDialogUtil.showChooseContractSubjectDialog(selectedSubject, mContractSubjects);
                }
            } else {  //正在加载中
                Toast.makeText(getContext(), "loading data, please wait", Toast.LENGTH_SHORT).show();
            }
        });


        tvZhaobiaoName.setOnClickListener(v -> {
            // STATUS_LIST_USERS_FAILED and STATUS_LOAD_FAILED share the value 1, so this matches
            // the value reset() sets. Example: before any subject is chosen the status is still 0,
            // so a tap only shows the wait toast. Once a status of 1 is reachable, selectedSubject
            // is non-null.
            if (loadPartyBiddingStatus == STATUS_LIST_USERS_FAILED) {
                if (mPresenter != null) {
                    showLoading();
                    mPresenter.queryPartyBidding(selectedSubject.id);
                }
            } else if (loadPartyBiddingStatus == STATUS_LIST_USERS_SUCCESS) {
                if (mPartyBindingEntitie == null || mPartyBindingEntitie.isEmpty()) {
                    Toast.makeText(getContext(), "no data", Toast.LENGTH_SHORT).show();
                } else {
                    // The current bidding selection is passed in so the dialog can show it against
                    // the list.
                    showChoosePartyBiddingDialogUtil.showChoosePartyBiddingDialog(mSelectedPartyBiddingEntity, mPartyBindingEntitie);
                }
            } else {
                Toast.makeText(getContext(), "loading data, please wait", Toast.LENGTH_SHORT).show();
            }
        });

        //选择签署人
        tvQianshuren.setOnClickListener(v -> {
            // Signers are listed per subject, so this requires a subject first.
            if (selectedSubject == null) {
                Toast.makeText(v.getContext(), "前先選擇乙方公司", Toast.LENGTH_SHORT).show();
            } else {
                // loadListUserStatus starts at FAILED and reset() sets it back to FAILED. The
                // first tap after choosing a subject therefore fetches that subject's users by
                // "subjectId".
                if (loadListUserStatus == STATUS_LIST_USERS_FAILED) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("subjectId", selectedSubject.id);
                    if (mPresenter != null) {
                        showLoading();
                        mPresenter.listYifangUserSelect(params);
                    }
                } else if (loadListUserStatus == STATUS_LIST_USERS_SUCCESS) {
                    if (mYifangUserEntities == null || mYifangUserEntities.isEmpty()) {
                        Toast.makeText(v.getContext(), "no data", Toast.LENGTH_SHORT).show();
                    } else {
                        showChooseUserDialogUtil.showChooseUserDialog(mYifangUserEntities);
                    }
                } else {
                    Toast.makeText(getContext(), "loading data, please wait", Toast.LENGTH_SHORT).show();
                }
            }
        });


        tv_yifang_shouquan = (TextView) view.findViewById(R.id.tv_yifang_shouquan);
        tv_yifang_shouquan.setOnClickListener(v -> {
            // Only the permission request happens here. onRequestPermissionsResult opens the file
            // picker when FILE_REQ_CODE comes back.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_REQ_CODE);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case FILE_REQ_CODE:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                String[] mimetypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                // Request code 101 is the picker's own code, separate from FILE_REQ_CODE (100),
                // and onActivityResult matches it.
                startActivityForResult(intent, 101);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is dropped without a message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data != null) {
                        try {
                            Uri uri = data.getData();
                            // The content URI is turned into a file path before showLoading(). If
                            // that throws, the exception is logged, a toast is shown and no loading
                            // indicator is left showing.
                            String filePath = FileUtils.getRealPath(getContext(), uri);
                            if (mPresenter != null) {
                                showLoading();
                                // uploadSuccess or uploadFailed hides the loading indicator this
                                // call shows.
                                mPresenter.uploadImag(filePath);
                            }
                        } catch (Exception e) {
                            Timber.i("文件选择错误-%s", e.toString());
                            Toast.makeText(getContext(), "file selection failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        //加载乙方公司列表
        showLoading();
        // The status is set to LOADING so that taps on the company field during the fetch show the
        // wait toast instead of an empty chooser.
        loadAllSubjectsStatus = STATUS_LOADING;
        if (mPresenter != null) {
            mPresenter.listAllSubject();
        }
    }


    /**
     * Precondition: selectedSubject and mSelectedYiFangUser must be non-null, as isStep2DataOk()
     * checks, because both are dereferenced without a guard.
     */
    public StepTwoData getData() {
        StepTwoData stepTwoData = new StepTwoData();
        stepTwoData.partySubjectId = selectedSubject.id;
        stepTwoData.partySubjectName = selectedSubject.getName();
        stepTwoData.partyLegal = selectedSubject.getLegalPerson();
        stepTwoData.partyPhone = selectedSubject.getLegalPersonPhone();

        // The bidding party is optional. With none chosen, both fields become "" rather than null.
        stepTwoData.partyBiddingId = mSelectedPartyBiddingEntity == null ? "" : mSelectedPartyBiddingEntity.getId();
        stepTwoData.partyBiddingName = mSelectedPartyBiddingEntity == null ? "" : mSelectedPartyBiddingEntity.getLabel();

        // partySignId and clientId both take the signer's id, so the two fields always match.
        stepTwoData.partySignId = mSelectedYiFangUser.getId();
        stepTwoData.clientName = mSelectedYiFangUser.getLabel();
        // The client phone comes from the chosen signer, as shown on screen.
        stepTwoData.clientPhone = mSelectedYiFangUser.getPhonenumber();
        stepTwoData.clientId = mSelectedYiFangUser.getId();
        // clientFlag is fixed to "0" and clientAttr is never filled here, so it stays null.
        stepTwoData.clientFlag = "0";

        // partyFileUrl stays null unless an upload has succeeded.
        stepTwoData.partyFileUrl = partyFileUrl;
        return stepTwoData;
    }

    /**
     * A plain public-field holder that getData() fills for the caller assembling the contract; it
     * has no validation of its own.
     */
    public static class StepTwoData {
        public String partySubjectId;
        public String partySubjectName;
        public String partyLegal;
        public String partyPhone;
        public String partyBiddingId;
        public String partyBiddingName;
        public String partyFileUrl;  //授权书的url

        public String partySignId;
        public String clientName;
        public String clientPhone;
        public String clientId;
        public String clientFlag;
        public String clientAttr;
    }


    /**
     * Only the subject and the signer are required; the bidding party and the authorization file
     * are not checked. The first missing item produces a toast and false.
     */
    public boolean isStep2DataOk() {
        if (selectedSubject == null) {
            Toast.makeText(getContext(), "请先选择乙方", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mSelectedYiFangUser == null) {
            Toast.makeText(getContext(), "请选择乙方签署人", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * This clears every choice that depends on the subject, which prevents a bidding party or
     * signer from an earlier subject reaching getData().
     */
    private void reset() {
        mYifangUserEntities = null;
        mPartyBindingEntitie = null;

        tvZhaobiaoName.setText("请选择");
        tvQianshuren.setText("请选择");

        mSelectedPartyBiddingEntity = null;
        mSelectedYiFangUser = null;
        tvPhoneNumber.setText("");

        // Both statuses become FAILED so the next tap refetches for the new subject. The subject
        // callback then sets the bidding status to LOADING straight away.
        loadPartyBiddingStatus = STATUS_LIST_USERS_FAILED;
        loadListUserStatus = STATUS_LIST_USERS_FAILED;
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void listYifangUserSelectSuccess(CloudApiListResult<ContractUserEntity> data) {
        hideLoading();
        loadListUserStatus = STATUS_LIST_USERS_SUCCESS;
        // A null list from the server becomes an empty list, which keeps the isEmpty checks here
        // and in the click handler free of null errors.
        List<ContractUserEntity> yifangUserEntities = data.getData();
        if (yifangUserEntities == null) {
            mYifangUserEntities = new ArrayList<>();
        } else {
            mYifangUserEntities = yifangUserEntities;
        }

        if (mYifangUserEntities.isEmpty()) {
            Toast.makeText(getContext(), "no data", Toast.LENGTH_SHORT).show();
        } else {
            // yifangUserEntities is non-null in this branch, because an empty replacement list
            // would have taken the toast branch. The chooser opens straight away, so the user does
            // not need to tap again after the fetch.
            showChooseUserDialogUtil.showChooseUserDialog(yifangUserEntities);
        }
    }

    @Override
    public void listYifangUserSelectFail() {
        hideLoading();
        // FAILED makes the next tap on the signer field retry the fetch.
        loadListUserStatus = STATUS_LIST_USERS_FAILED;
    }

    /**
     * Two sets of constants share the values 1 and 2. The bidding and user statuses are set with
     * the LIST_USERS names but start at STATUS_LOADING (0), so the two sets can be compared
     * against each other.
     */
    private final int STATUS_LOADING = 0; //加载中
    private final int STATUS_LOAD_FAILED = 1;  //加载失败
    private final int STATUS_LOAD_SUCCESS = 2;  //加载成功
    //所有乙方公司
    private List<ContractSubjectEntity> mContractSubjects;
    /**
     * The status starts at LOADING because initData starts the fetch straight away.
     */
    private int loadAllSubjectsStatus = STATUS_LOADING;
    private int loadPartyBiddingStatus = STATUS_LOADING;
    private final int STATUS_LIST_USERS_FAILED = 1;
    private final int STATUS_LIST_USERS_SUCCESS = 2;
    /**
     * The status starts at FAILED so that the first tap on the signer field starts a fetch instead
     * of the wait toast.
     */
    private int loadListUserStatus = STATUS_LIST_USERS_FAILED;

    @Override
    public void listAllSubjectSuccess(CloudApiListResult<ContractSubjectEntity> data) {
        hideLoading();
        // From this point, a tap on the company field opens the chooser, or shows "no data" if the
        // list is empty.
        loadAllSubjectsStatus = STATUS_LOAD_SUCCESS;

        List<ContractSubjectEntity> contractSubjects = data.getData();
        if (contractSubjects == null) {
            mContractSubjects = new ArrayList<>();
        } else {
            mContractSubjects = contractSubjects;
        }
    }

    @Override
    public void listAllSubjectFailed() {
        // After a failure, the next tap on the company field calls listAllSubject again.
        loadAllSubjectsStatus = STATUS_LOAD_FAILED;
        hideLoading();
    }


    /**
     * This code is used only for the storage-permission request. The picker itself uses 101.
     */
    private final int FILE_REQ_CODE = 100;

    private String partyFileUrl;

    @Override
    public void uploadSuccess(FileEntity fileEntity) {
        hideLoading();
        // The stored URL is what getData() returns as partyFileUrl. The same URL replaces the
        // label text to show that the upload finished.
        partyFileUrl = fileEntity.getUrl();
        tv_yifang_shouquan.setText(partyFileUrl);
    }


    @Override
    public void uploadFailed() {
        hideLoading();
        // partyFileUrl keeps its previous value, so an earlier successful upload still counts.
        Toast.makeText(getContext(), "upload failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryPartyBiddingSuccess(CloudApiListResult<ContractUserEntity> data) {
        // Unlike the user list, this does not open a chooser; the user taps the bidding field
        // again to choose.
        loadPartyBiddingStatus = STATUS_LIST_USERS_SUCCESS;
        hideLoading();
        // A null list becomes empty, so a later tap shows "no data" instead of throwing.
        List<ContractUserEntity> partyBindingEntitie = data.getData();
        if (partyBindingEntitie == null) {
            mPartyBindingEntitie = new ArrayList<>();
        } else {
            mPartyBindingEntitie = partyBindingEntitie;
        }
    }

    @Override
    public void queryPartyBiddingFail() {
        hideLoading();
        // FAILED lets the next tap on the bidding field retry with the current selectedSubject.
        loadPartyBiddingStatus = STATUS_LIST_USERS_FAILED;
    }

    @Override
    public void listUserSelectSuccess(CloudApiListResult<ContractUserEntity> data) {
        hideLoading();
        loadListUserStatus = STATUS_LIST_USERS_SUCCESS;

        List<ContractUserEntity> yifangUserEntities = data.getData();
        if (yifangUserEntities == null) {
            mYifangUserEntities = new ArrayList<>();
        } else {
            mYifangUserEntities = yifangUserEntities;
        }

        if (mYifangUserEntities.isEmpty()) {
            Toast.makeText(getContext(), "no data", Toast.LENGTH_SHORT).show();
        } else {
            showChooseUserDialogUtil.showChooseUserDialog(mYifangUserEntities);
        }
    }

    @Override
    public void listUserSelectFail() {
        hideLoading();
        // Shares loadListUserStatus with listYifangUserSelectFail, so either failure makes the
        // next signer tap refetch.
        loadListUserStatus = STATUS_LIST_USERS_FAILED;
    }

}
