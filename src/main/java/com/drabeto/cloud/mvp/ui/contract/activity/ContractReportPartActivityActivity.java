/*
 * Reports a contract under a chosen process. At start the activity asks the presenter for the
 * available processes, fills a spinner with them and preselects the first. The report button sends
 * the selected process id, the template name and the intent's id to fetchReportH5Page. On success,
 * the returned string is opened as a page in VertexCloundWebActivity and this screen closes.
 * Loading is shown only around the report request.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerContractReportPartActivityComponent;
import com.drabeto.cloud.mvp.contract.ContractReportPartActivityContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.presenter.ContractReportPartActivityPresenter;
import com.drabeto.cloud.mvp.ui.contract.adapter.ReportProcessAdapter;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ContractReportPartActivityActivity extends CloudBaseActivity<ContractReportPartActivityPresenter> implements ContractReportPartActivityContract.View {
    private ReportProcessAdapter mProcessAdapter;
    @BindView(R.id.spinner_contract_process)
    Spinner spinnerContractProcess;
    @BindView(R.id.rl_is_choose_process)
    RelativeLayout mChooseProcess;
    @BindView(R.id.btn_report)
    Button reportButton;
    @BindView(R.id.ll_report_button)
    LinearLayout llReport;

    /**
     * This is the process that will be reported. It stays null until the processes load, and while
     * it is null the report button only shows a toast.
     */
    private ContractProcessEntity mContractProcessEntity;
    /**
     * id comes from the intent's id extra and is sent as bizId. templateName comes from the name
     * extra and is sent as name.
     */
    private String id, templateName;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contract_template_report;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerContractReportPartActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The process chooser row is hidden from the start and never shown here; the spinner is
        // still used for the selection.
        mChooseProcess.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        templateName = getIntent().getStringExtra("name");

        findViewById(R.id.top_iv_left_img).setOnClickListener(v -> finish());

        ((TextView) findViewById(R.id.top_tv_center_text)).setText("合同上报");

        spinnerContractProcess.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Spinner positions match adapter positions, so the item at position is the chosen
                // process.
                mContractProcessEntity = (ContractProcessEntity) mProcessAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        reportButton.setOnClickListener(e -> {
            if (null == mContractProcessEntity) {
                Toast.makeText(this, "请先选择模板", Toast.LENGTH_SHORT).show();
                return;
            }

            HashMap<String, Object> map = new HashMap<>();
            // code carries the process entity's id, not the template's.
            map.put("code", mContractProcessEntity.id);
            map.put("name", templateName);
            map.put("bizId", id);

            Timber.d("name:" + templateName + " \t code:" + mContractProcessEntity.id + "\tbizId:" + id);
            if (mPresenter != null) {
                mPresenter.fetchReportH5Page(map);
            }

            showLoading();
        });

        if (null != mPresenter) {
            // No loading indicator goes with this request, and neither process callback hides one.
            mPresenter.processFormBox();
        }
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
    public void getProcessSuccessed(CloudApiListResult<ContractProcessEntity> result) {
        List<ContractProcessEntity> rows = result.getData();

        // An empty or null list leaves the spinner without an adapter and the selection null, so
        // reporting stays blocked.
        if (null == rows || rows.isEmpty()) {
            Toast.makeText(this, "模板流程为空", Toast.LENGTH_SHORT).show();
            return;
        } 

        mProcessAdapter = new ReportProcessAdapter(result.getData());
        spinnerContractProcess.setAdapter(mProcessAdapter);
        // The first process is selected here explicitly, so a report can be sent with it even
        // before the spinner's selection callback has fired.
        mContractProcessEntity = rows.get(0);
    }

    @Override
    public void getProcessFailed() {
        Toast.makeText(this, "获取模板流程失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fetchReportH5PageSuccess(CloudApiResult result) {
        hideLoading();
        // finish only schedules closing, so the web screen below still starts, and going back from
        // it skips this screen.
        finish();

        Intent intent = new Intent(this, VertexCloundWebActivity.class);
        intent.putExtra("webTitle", "模板上报");
        // The response's data is cast to String and used as the page address.
        intent.putExtra("webUrl", (String) result.getData());
        // The isWork flag is passed as the String "false", not as a boolean extra.
        intent.putExtra("isWork", false);

        startActivity(intent);
    }

    @Override
    public void fetchReportH5PageFailed() {
        hideLoading();
        Toast.makeText(this, "获取上报地址失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
