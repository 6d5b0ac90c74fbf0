/*
 * Form where rows of line-item fields are entered, and each row is sent through the
 * presenter's addSingleList. initData reads WorkPointInfo and ConstructList from the intent and
 * inflates the first row. Each tap on ll_add_list inflates another row, appends it to vList and
 * attaches it to llAddView, so both keep the same order. On confirm, getAddView checks the intent
 * data, validates every row in order, and then sends each row with the work point id and the last
 * construct's id. Results come back through addSingleListSuccess or onUnsuccessful.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.DensityUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.di.component.DaggerAddSubcontractComponent;
import com.drabeto.cloud.mvp.contract.AddSubcontractContract;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.AddSubcontractPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddSubcontractActivity extends CloudBaseActivity<AddSubcontractPresenter> implements AddSubcontractContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    @BindView(R.id.ll_add_list)
    LinearLayout llAddList;
    @BindView(R.id.btn_confirm_add)
    Button btnConfirmAdd;

    /**
     * Row views in the order they were added; the last element is always the row most recently
     * attached by setAddView.
     */
    private List<View> vList;
    /**
     * Null when the intent lacks the extra, in which case getAddView refuses to submit.
     */
    private WorkPointEntity workPointInfo;
    /**
     * Only the id of its last element is sent.
     */
    private ArrayList<ConstructEntity> mConstructList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddSubcontractComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_subcontract;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("业主清单");
        workPointInfo = getIntent().getParcelableExtra("WorkPointInfo");
        mConstructList = getIntent().getParcelableArrayListExtra("ConstructList");

        // The form starts with exactly one row, so vList is never empty when getAddView runs.
        vList = new ArrayList<>();
        vList.clear();
        vList.add(getView());
        setAddView(); //首先显示一个添加的View
    }

    /**
     * 动态加载材料布局
     * @return
     */
    private View getView(){
        // Passing llAddView with attachToRoot false returns the row itself, carrying LinearLayout
        // params that setMargins can adjust; setAddView attaches the row later.
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_subcontract_list, llAddView, false);
        // A 10 dp top margin separates each row from the one above it.
        setMargins(itemView,0,10,0, 0);
        return itemView;
    }

    /**
     * 添加布局
     */
    private void setAddView(){
        // Attaches only the newest row, so callers must append to vList first; adding the same
        // view twice fails because it already has a parent.
        llAddView.addView(vList.get(vList.size() - 1));
    }

    /**
     * 确定添加
     */
    private void getAddView(){
        // Both intent values supply request ids, so either one missing stops the submission before
        // any row is read.
        if(workPointInfo==null){ //工点信息为空
            ToastUtils.showShort("工点信息为空");
            return;
        }else if(mConstructList == null){ //构建信息为空
            ToastUtils.showShort("构建信息为空");
            return;
        }

        // Rows are checked in order, and the first row with an empty required field shows a toast
        // and stops everything; with three rows where row 2 lacks a quantity, row 3 is never
        // checked and nothing is sent.
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < vList.size(); i++) {
            View view = vList.get(i);
            final TextView tvType = view.findViewById(R.id.item_tv_type);
            final TextView tvMaterialClassification = view.findViewById(R.id.item_tv_material_classification); //所属材料分类
            final EditText etCode = view.findViewById(R.id.item_et_code); //编码
            final EditText etName = view.findViewById(R.id.item_et_name); //名称
            final EditText etSpecification = view.findViewById(R.id.item_et_specification); //规格
            final EditText etUnit = view.findViewById(R.id.item_et_unit); //单位
            final EditText etQuantity = view.findViewById(R.id.item_et_quantity); //数量
            final EditText etUnitPrice = view.findViewById(R.id.item_et_unit_price); //单价
            final EditText etLumpSum = view.findViewById(R.id.item_et_lump_sum); //总金额
            final EditText etRemark = view.findViewById(R.id.item_et_remark); //备注

            // Values are trimmed, so a field holding only spaces counts as empty below.
            String mCode = etCode.getText().toString().trim(); //编码
            String mName = etName.getText().toString().trim(); //名称
            String mSpecification = etSpecification.getText().toString().trim(); //规格
            String mUnit = etUnit.getText().toString().trim(); //单位
            String mQuantity = etQuantity.getText().toString().trim(); //数量
            String mUnitPrice = etUnitPrice.getText().toString().trim(); //单价
            String minLumpSum = etLumpSum.getText().toString().trim(); //总金额
            String mRemark = etRemark.getText().toString().trim(); //备注


            // Code, quantity, unit price and total are required, while name, unit and remark may
            // be empty; all are sent as text, unparsed.
            if(TextUtils.isEmpty(mCode)){
                ToastUtils.showShort("请输入编码");
                return;
            }else if (TextUtils.isEmpty(mQuantity)){
                ToastUtils.showShort("请输入数量");
                return;
            }else if (TextUtils.isEmpty(mUnitPrice)){
                ToastUtils.showShort("请输入单价");
                return;
            }else if (TextUtils.isEmpty(minLumpSum)){
                ToastUtils.showShort("请输入总金额");
                return;
            }
            LogUtil.e("TAG", mCode+"-"+mQuantity+"-"+mUnitPrice+"-"+minLumpSum);
            rows.add(new String[]{mCode, mName, mUnit, mQuantity, mRemark, mUnitPrice, minLumpSum});

            // The rows reach addSingleList only on the final pass, after every row has passed,
            // one request per row in the order added. The construct id needs a non-empty list:
            // for size 0, size() - 1 is -1 and get throws.
            if(i == vList.size() -1){
                for (String[] r : rows) {
                    mPresenter.addSingleList(workPointInfo.getId(), mConstructList.get(mConstructList.size() - 1).getId(),
                            "2", "", r[0], r[1], "",
                            "", "", "", r[2], r[3],
                            r[4], r[5], r[6]);
                }
            }
        }
    }

    @Override
    public void addSingleListSuccess(String s) {
        ToastUtils.showShort("添加成功");
    }

    @Override
    public void addBatchListSuccess(String s) {

    }

    @Override
    public void onUnsuccessful() {

    }

    /**
     * One handler serves three ids and switches on the clicked view's id; ll_add_view is not among
     * them.
     */
    @OnClick({R.id.top_iv_left_img, R.id.ll_add_list, R.id.btn_confirm_add})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.top_iv_left_img: //退出
                finish();
                break;
            case R.id.ll_add_list: //添加列表
                // Appends to vList before setAddView, because setAddView attaches the last
                // element.
                vList.add(getView());
                setAddView();
                break;
            case R.id.btn_confirm_add: //确定添加
                getAddView();
                break;
        }
    }

    /**
     * 设置外边距，单位为dp
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setMargins(View view, int left, int top, int right, int  bottom) {
        // Margins change only when the params support them; rows from getView carry llAddView's
        // LinearLayout params, which do. Each dp value goes through dip2px, so 0 stays 0.
        if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).
                    setMargins(
                            DensityUtil.dip2px(this, left),
                            DensityUtil.dip2px(this, top),
                            DensityUtil.dip2px(this, right),
                            DensityUtil.dip2px(this, bottom));
            // requestLayout makes the new margins take effect on the next layout pass.
            view.requestLayout();
        }
    }
}
