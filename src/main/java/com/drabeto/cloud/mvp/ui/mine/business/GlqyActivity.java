/*
 * Drives a three-step screen for linking the user to a company: search by name, check the chosen
 * company, then submit and show the review state. Opened with an "id" extra, it loads an existing
 * link through getDetail and moves to step 3. Without that extra it starts at step 1, and each
 * edit of the search box calls getList to fill the list. Tapping a result copies its fields into
 * the detail views and moves to step 2, where btSubmit confirms and calls submit. The shared
 * fields id, gsName, status and isSubmit decide which endpoint submit uses and which steps setHead
 * lets the user reach, while setHead2 does the actual view switching.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.event.GlqySuccessEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.ConnSubjectDetailEntity;
import com.drabeto.cloud.mvp.model.entity.GlqyListEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GlqyActivity extends BaseActivity {
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.llNum1)
    LinearLayout llNum1;
    @BindView(R.id.llNum2)
    LinearLayout llNum2;
    @BindView(R.id.llNum3)
    LinearLayout llNum3;
    @BindView(R.id.llSs)
    LinearLayout llSs;
    @BindView(R.id.etSearch)
    ClearEditText etSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.tvGsmc)
    TextView tvGsmc;
    @BindView(R.id.tvTyshdm)
    TextView tvTyshdm;
    @BindView(R.id.tvFr)
    TextView tvFr;
    @BindView(R.id.tvJyfw)
    TextView tvJyfw;
    @BindView(R.id.tvYxq)
    TextView tvYxq;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llGl)
    LinearLayout llGl;
    @BindView(R.id.ivShz)
    ImageView ivShz;
    @BindView(R.id.tvShState)
    TextView tvShState;
    @BindView(R.id.tvShHint)
    TextView tvShHint;
    @BindView(R.id.btShjg)
    Button btShjg;
    @BindView(R.id.llTjSh)
    LinearLayout llTjSh;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    /**
     * One grey span shared by every label below; each setSpan applies it from an offset to the end
     * of the text, so only the trailing part is greyed.
     */
    private ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#999999"));
    private CommonRvAdapter mAdapter;
    /**
     * Company id: set from the "id" extra, then overwritten whenever a search result is tapped.
     * submit sends whichever value is current, and btSubmit will not proceed while it is empty.
     */
    private String id;
    /**
     * True once a submission exists: set when the loaded status is not 2 and after a successful
     * submit. When gsName is empty, setHead uses it to block step 1 and allow step 3.
     */
    private boolean isSubmit;
    /**
     * Status from getDetail; stays 0 until that call succeeds. When gsName is set, setHead only
     * switches steps for 0 and 2.
     */
    private int status;
    /**
     * Only set by getDetail, so a non-empty value marks an existing link; it selects the relaunch
     * endpoint in submit and the status branch in setHead.
     */
    private String gsName;
    /**
     * Last tapped search result; its values are copied into the detail views at tap time.
     */
    private GlqyListEntity.DataDto rowsBean;
    private SpannableStringBuilder spannableBuilder;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;

    @Override
    protected void initUI() {
        // Binding must happen before any @BindView field is touched, including the texts below and
        // everything in initData.
        ButterKnife.bind(this);
        topTvCenterText.setText("关联企业");
        tvText1.setText("搜索");
        tvText2.setText("确定关联");

    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            id = b.getString("id");
        }
        // The adapter must exist before the watcher is added, because afterTextChanged calls
        // mAdapter.
        initRV();
        // An id means an existing link, whose detail request moves to step 3 on success; without
        // one the search step is shown directly.
        if(StringUtil.isEmpty(id)){
            setHead(1);
        }else {
            getDetail();
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit with non-empty text sends a new query with the whole current text.
                // Clearing the box sends nothing and only sets empty view type 3, the same state
                // initRV starts with.
                if (!TextUtils.isEmpty(editable.toString())) {
                    getList(editable.toString());
                } else {
                    mAdapter.setDefEmptyViewErrorType(3);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_glqy;
    }

    /**
     * Builds the result adapter, whose row click both selects a company and fills the step-2
     * detail views, and attaches it to the list with scrolling turned off.
     */
    private void initRV() {
        (mAdapter = new CommonRvAdapter<GlqyListEntity.DataDto>(R.layout.item_glqy) {
            @Override
            protected void convert(CommonViewHolder holder, GlqyListEntity.DataDto bean, int position) {
                holder.setText(R.id.tvName, StringUtil.getString(bean.getName()));
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting a row replaces id, so a later submit links the tapped company
                        // rather than the one from the intent extra.
                        rowsBean=bean;
                        if(rowsBean!=null){
                            id = rowsBean.getId();
                            String gsmc="公司名称："+StringUtil.getString(rowsBean.getName());
                            spannableBuilder=new SpannableStringBuilder(gsmc);
                            // Offset 5 is the length of the label prefix including its full-width
                            // colon, so the span covers only the value; the later labels use 9, 3,
                            // 5, 4 and 5, their own prefix lengths.
                            spannableBuilder.setSpan(colorSpan,5,gsmc.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvGsmc.setText(spannableBuilder);

                            String tyshdm="统一社会信用代码："+StringUtil.getString(rowsBean.getBusinessLicense());
                            spannableBuilder=new SpannableStringBuilder(tyshdm);
                            spannableBuilder.setSpan(colorSpan,9,tyshdm.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvTyshdm.setText(spannableBuilder);

                            String fr="法人："+StringUtil.getString(rowsBean.getLegalPerson());
                            spannableBuilder=new SpannableStringBuilder(fr);
                            spannableBuilder.setSpan(colorSpan,3,fr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvFr.setText(spannableBuilder);

                            String address="公司地址："+StringUtil.getString(rowsBean.getAddress());
                            spannableBuilder=new SpannableStringBuilder(address);
                            spannableBuilder.setSpan(colorSpan,5,address.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAddress.setText(spannableBuilder);

                            String yxq="有效期："+StringUtil.getString(rowsBean.getEffDate());
                            spannableBuilder=new SpannableStringBuilder(yxq);
                            spannableBuilder.setSpan(colorSpan,4,yxq.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvYxq.setText(spannableBuilder);

                            String jyfw="经营范围："+StringUtil.getString(rowsBean.getBusinessScope());
                            spannableBuilder=new SpannableStringBuilder(jyfw);
                            spannableBuilder.setSpan(colorSpan,5,jyfw.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvJyfw.setText(spannableBuilder);
                            // Goes through setHead: with no loaded link and no submission this
                            // shows step 2 plus btSubmit; once gsName is set, the switch depends
                            // on status instead.
                            setHead(2);
                        }

                    }
                });
            }

        }).setDefEmptyView(this);
        // A no-op listener, so taps on the empty view do nothing.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
        // Scrolling is disabled on the list's own layout manager.
        myLinearLayoutManager.setScrollEnabled(false);
        rcyList.setLayoutManager(myLinearLayoutManager);
        rcyList.setAdapter(mAdapter);
        // Type 3 is the starting empty view; afterTextChanged and getList reuse it for empty text
        // and empty results.
        mAdapter.setDefEmptyViewErrorType(3);
    }

    /**
     * Queries companies by name, with the name appended to the path. A 200 code with rows replaces
     * the adapter data, and an empty row list switches to empty view type 3. A missing data field
     * or any other code shows a toast.
     */
    public void getList(String name) {

        final ArrayList params = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/subject/queryByName/v1/"+name, params, new HttpUtils.HttpResult() {

            @Override
            public void onSuccess(int statusCode, String response) {
                // Loading is hidden before the null check, so a null body just leaves the list
                // unchanged.
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("code") == 200) {
                        GlqyListEntity fromJson = HttpUtils.fromJson(response, GlqyListEntity.class);
                        if (fromJson == null || fromJson.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        List<GlqyListEntity.DataDto> rows = fromJson.getData();
                        if (rows.size() > 0) {
                            mAdapter.setNewData(rows);
                        } else {
                            mAdapter.setNewData(rows);
                            mAdapter.setDefEmptyViewErrorType(3);
                        }
                    } else {
                        ToastUtils.showShort(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                ToastUtils.showShort(StringUtil.getString(error));
                hideLoading();
            }
        });
    }

    /**
     * Loads the link for id and fills the detail views. It also sets status, isSubmit and gsName
     * before calling setHead(3), which reads all three.
     */
    public void getDetail() {

        final ArrayList params = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/subject/connSubjectDetail/"+id, params, new HttpUtils.HttpResult() {

            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("code") == 200) {
                        ConnSubjectDetailEntity fromJson = HttpUtils.fromJson(response, ConnSubjectDetailEntity.class);
                        if (fromJson == null || fromJson.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        ConnSubjectDetailEntity.DataDto rows = fromJson.getData();
                        status=rows.getConnAuditStatus();
                        // Any status other than 2 counts as already submitted; for example, status
                        // 0 gives isSubmit true.
                        if(status!=2){
                            isSubmit=true;
                        }
                        // Setting gsName here switches submit to the relaunch endpoint and setHead
                        // to its status branch for the rest of this screen.
                        gsName=StringUtil.getString(rows.getName());
                        String gsmc="公司名称："+gsName;
                        spannableBuilder=new SpannableStringBuilder(gsmc);
                        // As in initRV, each offset is its label's length with the colon, so
                        // the grey span covers only the value.
                        spannableBuilder.setSpan(colorSpan,5,gsmc.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvGsmc.setText(spannableBuilder);

                        String tyshdm="统一社会信用代码："+StringUtil.getString(rows.getBusinessLicense());
                        spannableBuilder=new SpannableStringBuilder(tyshdm);
                        spannableBuilder.setSpan(colorSpan,9,tyshdm.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTyshdm.setText(spannableBuilder);

                        String fr="法人："+StringUtil.getString(rows.getLegalPerson());
                        spannableBuilder=new SpannableStringBuilder(fr);
                        spannableBuilder.setSpan(colorSpan,3,fr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvFr.setText(spannableBuilder);

                        String address="公司地址："+StringUtil.getString(rows.getAddress());
                        spannableBuilder=new SpannableStringBuilder(address);
                        spannableBuilder.setSpan(colorSpan,5,address.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvAddress.setText(spannableBuilder);

                        String yxq="有效期："+StringUtil.getString(rows.getEffDate());
                        spannableBuilder=new SpannableStringBuilder(yxq);
                        spannableBuilder.setSpan(colorSpan,4,yxq.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvYxq.setText(spannableBuilder);

                        String jyfw="经营范围："+StringUtil.getString(rows.getBusinessScope());
                        spannableBuilder=new SpannableStringBuilder(jyfw);
                        spannableBuilder.setSpan(colorSpan,5,jyfw.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvJyfw.setText(spannableBuilder);

                        // The button text set here is what onClick compares for btShjg, so both
                        // strings must stay identical to the ones checked there.
                        if(status==0){
                            tvShState.setVisibility(View.GONE);
                            tvShHint.setText("资料正在审核中，请耐心等待");
                            btShjg.setText("返回");
                        }else{
                            tvShState.setVisibility(View.VISIBLE);
                            tvShHint.setText("驳回原因："+StringUtil.getString(rows.getConnAuditRemark()));
                            btShjg.setText("重新提交");
                        }
                        // With status 0 or 2 this shows step 3; for any other status setHead
                        // switches nothing and the current step stays as it is.
                        setHead(3);
                    } else {
                        ToastUtils.showShort(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                ToastUtils.showShort(StringUtil.getString(error));
                hideLoading();
            }
        });
    }

    /**
     * Step headers go through setHead, which may ignore the tap. btShjg acts on its current text,
     * and both confirm paths ask through showMessageOKCancel before submit.
     */
    @OnClick({R.id.btShjg, R.id.llNum1, R.id.llNum2, R.id.llNum3,R.id.top_iv_left_img,R.id.btSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llNum1:
                setHead(1);
                break;
            case R.id.llNum2:
                setHead(2);
                break;
            case R.id.llNum3:
                setHead(3);
                break;
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btShjg:
                // The 返回 label, set for status 0 or after a submit, closes the screen; the
                // resubmit label asks for confirmation first; any other text does nothing.
                if(btShjg.getText().toString().equals("返回")){
                    finish();
                }else if(btShjg.getText().toString().equals("重新提交")){
                    showMessageOKCancel(this,"提示","是否关联",(dialog, which) -> submit());
                }
                break;
            case R.id.btSubmit:
                // id may come from the extra or from a tapped row; only its emptiness is checked
                // here.
                if(StringUtil.isEmpty(id)){
                    ToastUtils.showShort("请选择企业");
                }else {
                    showMessageOKCancel(this,"提示","是否关联",(dialog, which) -> submit());
                }
                break;
        }
    }

    /**
     * Chooses the request from gsName: with no loaded link it POSTs an empty map to
     * connSubject/{id}; with one it GETs connRelaunch with id as subjectId. Both success paths end
     * in submitSuccess.
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        String url="";
        if(StringUtil.isEmpty(gsName)){
            url="app/subject/connSubject/"+id;
        }else {
            url="app/subject/connRelaunch?subjectId="+id;
        }
        showLoading();
        // Must test the same condition as the url choice above, because each branch pairs its own
        // endpoint with its own HTTP method.
        if(StringUtil.isEmpty(gsName)){
            HttpUtils.postBaseDataReturn(this, new MyOkHttp(), url, map, new HttpUtils.HttpResult() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    if (response == null) {
                        hideLoading();
                        return;
                    }
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getInt("code") == 200) {
                            submitSuccess();
                        } else {
                            ToastUtils.showShort(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    ToastUtils.showShort(StringUtil.getString(error));
                    hideLoading();
                }
            });
        }else {
            HttpUtils.getBaseDataReturn(this, new MyOkHttp(), url,null, new HttpUtils.HttpResult() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    if (response == null) {
                        hideLoading();
                        return;
                    }
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getInt("code") == 200) {
                            submitSuccess();
                        } else {
                            ToastUtils.showShort(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    ToastUtils.showShort(StringUtil.getString(error));
                    hideLoading();
                }
            });
        }
    }

    /**
     * Moves the screen to the pending-review state: posts GlqySuccessEvent, swaps the review icon,
     * and sets the button text that onClick reads as close.
     */
    private void submitSuccess() {
        new GlqySuccessEvent().post();
        ToastUtils.showShort("提交成功");
        ivShz.setImageResource(R.mipmap.ico_cjqy_shz);
        tvShState.setVisibility(View.GONE);
        tvShHint.setText("资料正在审核中，请耐心等待");
        btShjg.setText("返回");
        // Must come before setHead(3): with gsName empty and isSubmit false, setHead ignores step
        // 3.
        isSubmit=true;
        setHead(3);
    }

    // Switches to the given step only if the current association state allows it.
    public void setHead(int num) {
        // btSubmit is hidden on every call and shown again only for step 2 before any submission.
        // For example, setHead(2) with gsName empty and isSubmit false shows step 2 and btSubmit,
        // while setHead(3) in that state does nothing.
        btSubmit.setVisibility(View.GONE);
        if(StringUtil.isEmpty(gsName)){
            if(isSubmit){
                switch (num) {
                    case 1:
                        break;
                    default:
                        setHead2(num);
                }
            }else {
                if(num==2){
                    btSubmit.setVisibility(View.VISIBLE);
                }
                switch (num) {
                    case 3:
                        break;
                    default:
                        setHead2(num);
                }
            }
        }else {
            // With a loaded link, statuses 0 and 2 both block step 1 whatever isSubmit is. Any
            // other status blocks every step, so the only effect is that btSubmit stays hidden.
            if(status==0){
                switch (num) {
                    case 1:
                        break;
                    default:
                        setHead2(num);
                }
            }else if(status==2){
                if(isSubmit){
                    switch (num) {
                        case 1:
                            break;
                        default:
                            setHead2(num);
                    }
                }else {
                    switch (num) {
                        case 1:
                            break;
                        default:
                            setHead2(num);
                    }
                }
            }
        }

    }

    /**
     * Step 1 shows the search panel, 2 the company details and 3 the review panel. Connector lines
     * and step markers up to the chosen step turn blue and later ones grey. Numbers other than 1
     * to 3 change nothing.
     */
    private void setHead2(int num){
        switch (num) {
            case 1:
                llSs.setVisibility(View.VISIBLE);
                llGl.setVisibility(View.GONE);
                llTjSh.setVisibility(View.GONE);
                view1.setBackgroundColor(Color.parseColor("#EAEAEA"));
                view2.setBackgroundColor(Color.parseColor("#EAEAEA"));
                tvNum2.setBackgroundResource(R.drawable.bg_d8d8d8_circular);
                tvText2.setTextColor(Color.parseColor("#AEAEAE"));
                tvNum3.setBackgroundResource(R.drawable.bg_d8d8d8_circular);
                tvText3.setTextColor(Color.parseColor("#AEAEAE"));
                break;
            case 2:
                llSs.setVisibility(View.GONE);
                llGl.setVisibility(View.VISIBLE);
                llTjSh.setVisibility(View.GONE);
                view1.setBackgroundColor(Color.parseColor("#1389FF"));
                view2.setBackgroundColor(Color.parseColor("#EAEAEA"));
                tvNum2.setBackgroundResource(R.drawable.bg_1389ff_circular);
                tvText2.setTextColor(Color.parseColor("#FF1389FF"));
                tvNum3.setBackgroundResource(R.drawable.bg_d8d8d8_circular);
                tvText3.setTextColor(Color.parseColor("#AEAEAE"));
                break;
            case 3:
                llSs.setVisibility(View.GONE);
                llGl.setVisibility(View.GONE);
                llTjSh.setVisibility(View.VISIBLE);
                view1.setBackgroundColor(Color.parseColor("#1389FF"));
                view2.setBackgroundColor(Color.parseColor("#FF1389FF"));
                tvNum2.setBackgroundResource(R.drawable.bg_1389ff_circular);
                tvText2.setTextColor(Color.parseColor("#FF1389FF"));
                tvNum3.setBackgroundResource(R.drawable.bg_1389ff_circular);
                tvText3.setTextColor(Color.parseColor("#FF1389FF"));
                break;

        }
    }
}
