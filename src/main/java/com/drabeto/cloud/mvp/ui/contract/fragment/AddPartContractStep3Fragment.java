/*
 * Third step of a multi-step contract form. It collects the contract amount, a contract template
 * and its text, a sign date, a balance pay rate and up to four settle items, then returns them as
 * a StepThreeParamData. When data is set up, it asks the presenter for the existing settle items
 * for infoId and fills the SettleViews from the reply. Templates load on the first tap of the
 * template field; loadTemplatesStatus tracks this, and the presenter's success and failure
 * callbacks move it. The amount and the contract text come back from two started activities
 * through onActivityResult. Callers should run isStepThreeParamData before getData, because
 * getData parses the rate without catching errors.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.view.datepicker.CustomDatePicker;
import com.drabeto.cloud.app.view.datepicker.InitDatePicker;
import com.drabeto.cloud.di.component.DaggerAddPartContractStep3Component;
import com.drabeto.cloud.mvp.contract.AddPartContractStep3Contract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;
import com.drabeto.cloud.mvp.presenter.AddPartContractStep3Presenter;
import com.drabeto.cloud.mvp.ui.contract.activity.EditContractActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.WorkPointListActivity;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseContractTemplateUtil;
import com.drabeto.cloud.mvp.ui.contract.view.SettleView;

import java.util.ArrayList;
import java.util.List;

public class AddPartContractStep3Fragment extends CloudBaseFragment<AddPartContractStep3Presenter> implements AddPartContractStep3Contract.View {

    /**
     * Template list from the last successful listSubjectTemplate reply. It is null until then, and
     * the picker is refused while it is null or empty.
     */
    private List<ContractEntity> mContractEntities;
    /**
     * Contract text sent by getData. It is set when a template is picked and replaced by the text
     * returned from EditContractActivity under request 102.
     */
    private String contractContent;
    private EditText etBalancePayRate;
    private String infoId;
    private CustomDatePicker startDatePicker;
    /**
     * The four SettleViews in layout order. getSettleByInfoIdSuccess fills them by index, and
     * getData reads them back in the same order.
     */
    private List<SettleView> settleViews;
    private ContractEntity selectedContractEntity;

    public static AddPartContractStep3Fragment newInstance() {
        return new AddPartContractStep3Fragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAddPartContractStep3Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_part_contract_step_3, container, false);
        initViews(inflate);
        return inflate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // infoId stays null when no arguments were given, and that null is still passed to
        // getSettleByInfoId.
        Bundle arguments = getArguments();
        if (arguments != null) {
            infoId = arguments.getString("infoId");
        }

        if (mPresenter != null) {
            mPresenter.getSettleByInfoId(infoId);
        }
    }

    private TextView tv_contract_template, tv_sign_timer, tv_contract_money;

    private void initViews(View view) {

        // Picking a template stores it, shows its name and overwrites contractContent with the
        // template's text, so any earlier edit returned from EditContractActivity is replaced.
        showChooseContractTemplateUtil = new ShowChooseContractTemplateUtil(getContext(), contractEntity -> {
            selectedContractEntity = contractEntity;
            tv_contract_template.setText(contractEntity.getContractName());
            contractContent = selectedContractEntity.getContractContent();
        });


        settleViews = new ArrayList<>();

        SettleView settle0 = view.findViewById(R.id.settle0);
        SettleView settle1 = view.findViewById(R.id.settle1);
        SettleView settle2 = view.findViewById(R.id.settle2);
        SettleView settle3 = view.findViewById(R.id.settle3);

        settleViews.add(settle0);
        settleViews.add(settle1);
        settleViews.add(settle2);
        settleViews.add(settle3);

        etBalancePayRate = view.findViewById(R.id.balancePayRate);
        // Starts the rate at "0" so an untouched field passes the 0 to 100 check in
        // isStepThreeParamData.
        etBalancePayRate.setText(String.valueOf(0));

        tv_contract_template = view.findViewById(R.id.tv_contract_template);
        tv_sign_timer = view.findViewById(R.id.tv_sign_timer);
        tv_contract_money = view.findViewById(R.id.tv_contract_money);
        RelativeLayout llEditContract = view.findViewById(R.id.ll_edit_contract);
        RelativeLayout rlAddContractList = view.findViewById(R.id.rl_add_contract_list);

        tv_contract_template.setOnClickListener(v -> {
            if (mPresenter != null) {

                // loadTemplatesStatus starts as FAILED, so the first tap fetches the templates.
                // While LOADING a tap only shows a wait toast, and after SUCCESS it opens the
                // picker from the cached list.
                if (loadTemplatesStatus == STATUS_LIST_TEMPLATES_SUCCESS) {
                    if (mContractEntities == null || mContractEntities.isEmpty()) {
                        Toast.makeText(getContext(), "no data", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showChooseContractTemplateUtil.showChooseContractTemplate(selectedContractEntity, mContractEntities);
                    return;
                }

                if (loadTemplatesStatus == STATUS_LISTTEMPLATES_FAILED) {
                    showLoading();
                    // The status is set to LOADING before the request, so taps made during the
                    // call show the wait toast instead of sending a second request.
                    loadTemplatesStatus = STATUS_LIST_TEMPLATES_LOADING;
                    mPresenter.listSubjectTemplate();
                } else {
                    Toast.makeText(getContext(), "loading data, please wait", Toast.LENGTH_SHORT).show();
                }


            }
        });

        startDatePicker = InitDatePicker.initDatePicker(getContext(), tv_sign_timer);

        // The picker opens at the current time. initDatePicker is given tv_sign_timer, and getData
        // later reads the sign date from that view's text.
        tv_sign_timer.setOnClickListener(v -> startDatePicker.show(System.currentTimeMillis()));

        llEditContract.setOnClickListener(v -> {
            // Falls back to the selected template's text when nothing has been edited yet. With no
            // template chosen, the editor is opened with a null content extra.
            if (contractContent == null || TextUtils.equals(contractContent, "")) {
                if (selectedContractEntity != null)
                    contractContent = selectedContractEntity.getContractContent();
            }
            Intent intent = new Intent();
            intent.setClass(getContext(), EditContractActivity.class);
            intent.putExtra("content", contractContent);
            // Request code 102 is matched in onActivityResult to take back the edited text.
            startActivityForResult(intent, 102);
        });

        rlAddContractList.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WorkPointListActivity.class);
            intent.putExtra("infoId", infoId);
            // Request code 1001 is matched in onActivityResult to read the list's total money.
            startActivityForResult(intent, 1001);
        });

    }


    private ShowChooseContractTemplateUtil showChooseContractTemplateUtil;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a back press, leave contractContent and the amount
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                if (data != null) {
                    contractContent = data.getStringExtra("content");
                }
            } else if (requestCode == 1001) {
                if (data != null) {
                    // A missing extra gives 0.0f. "%s" prints the float as Java does, so 1500.0f
                    // shows "1500.0" and the default shows "0.0", which isStepThreeParamData
                    // accepts as a filled amount.
                    float money = data.getFloatExtra("money", 0.0f);
                    tv_contract_money.setText(String.format("%s", money));
                }
            }
        }
    }

    /**
     * Load states for the template list. Only FAILED lets a tap start a request.
     */
    private final int STATUS_LIST_TEMPLATES_LOADING = 0;
    private final int STATUS_LISTTEMPLATES_FAILED = 1;
    private final int STATUS_LIST_TEMPLATES_SUCCESS = 2;
    private int loadTemplatesStatus = STATUS_LISTTEMPLATES_FAILED;

    @Override
    public void listSubjectTemplateSuccess(CloudApiListResult<ContractEntity> entities) {
        loadTemplatesStatus = STATUS_LIST_TEMPLATES_SUCCESS;
        //请求成功
        mContractEntities = entities.getData();
        hideLoading();
        // A successful load opens the picker at once, so the tap that started the load does not
        // have to be repeated.
        showChooseContractTemplateUtil.showChooseContractTemplate(selectedContractEntity, mContractEntities);
    }

    @Override
    public void listSubjectTemplateFailed() {
        hideLoading();
        // Returning to FAILED lets the next tap on the template field retry the request.
        loadTemplatesStatus = STATUS_LISTTEMPLATES_FAILED;
    }

    /**
     * Checks the amount, the contract text and then the rate, and shows a toast for the first
     * failure only. For example, "50" passes, "" or "abc" become -1 and fail, and "101" fails.
     */
    public boolean isStepThreeParamData() {
        String contractAmount = tv_contract_money.getText().toString();
        int balancePayRate;
        try {
            balancePayRate = Integer.parseInt(etBalancePayRate.getText().toString());
        } catch (NumberFormatException e) {
            // an empty or non-numeric rate is treated as out of range
            balancePayRate = -1;
        }

        // tv_contract_money stays empty until a list result comes back under request 1001.
        if ("".equals(contractAmount)) {
            Toast.makeText(mContext, "请添加清单", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (contractContent == null || "".equals(contractContent)) {
            Toast.makeText(mContext, "请填加合同详情", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (balancePayRate < 0 || balancePayRate > 100) {
            Toast.makeText(mContext, "财务支付比重设置错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The amount and sign date are copied as the shown text. An empty sign date leaves
     * contractSignDate null, and contractTemplateId is set only when a template was selected.
     */
    public StepThreeParamData getData() {
        String contractAmount = tv_contract_money.getText().toString();
        String contractSignDate = tv_sign_timer.getText().toString();
        // Throws NumberFormatException on a non-numeric rate, so the rate must pass
        // isStepThreeParamData first.
        int balancePayRate = Integer.parseInt(etBalancePayRate.getText().toString());

        StepThreeParamData entity = new StepThreeParamData();
        entity.id = infoId;
        entity.contractAmount = contractAmount;

        if (null != selectedContractEntity)
            entity.contractTemplateId = selectedContractEntity.getId();

        entity.balancePayRate = balancePayRate;

        if (!"".equals(contractSignDate))
            entity.contractSignDate = contractSignDate;

        entity.contractContent = contractContent;

        if (startDatePicker != null) {
            JsonArray contractSettleItemList = new JsonArray();
            // Each SettleView holding an entity becomes one object with settleName, withdrawRate
            // and withdrawType. Views without an entity are skipped, so the array holds 0 to 4
            // items in layout order.
            for (SettleView settleView : settleViews) {
                if (settleView == null)
                    continue;
                SettleEntity settleEntity = settleView.getSettleEntity();
                if (settleEntity == null)
                    continue;

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("settleName", settleEntity.settleName);
                jsonObject.addProperty("withdrawRate", settleEntity.withdrawRate);
                jsonObject.addProperty("withdrawType", settleEntity.withdrawType);
                contractSettleItemList.add(jsonObject);
            }

            entity.contractSettleItemList = contractSettleItemList;

        }
        return entity;
    }

    @Override
    public void getSettleByInfoIdSuccess(CloudApiListResult<SettleEntity> listResult) {
        // Views are filled only when the server total fits the four views, starting from settle0.
        // A total of 3 fills settle0 to settle2 and leaves settle3 unchanged; a total of 5 fills
        // none.
        if (listResult.getTotal() <= settleViews.size()) {
            for (int i = 0; i < listResult.getData().size(); i++) {
                SettleEntity settleEntity = listResult.getData().get(i);
                settleViews.get(i).setSettle(settleEntity);
            }
        }
    }

    @Override
    public void getSettleByInfoIdFailed() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Plain holder for this step's values. contractSettleItemList stays null only if
     * startDatePicker was never set.
     */
    public static class StepThreeParamData {
        public String id;
        public String contractAmount;
        public String contractTemplateId;
        public int balancePayRate;
        public String contractSignDate;
        public String contractContent;
        public JsonArray contractSettleItemList;
    }
}
