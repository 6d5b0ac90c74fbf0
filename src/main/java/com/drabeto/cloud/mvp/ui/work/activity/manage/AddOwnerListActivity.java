/*
 * Form for entering owner bill rows for one work point and construct, both taken from intent
 * extras. Each row is a separate item_owner_list view kept in vList and appended to llAddView, and
 * tapping ll_add_list adds another row. Confirming checks every row and stops at the first missing
 * required field. It then sends one addSingleList request for each row. Success shows a
 * toast and leaves the screen open.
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
import com.drabeto.cloud.di.component.DaggerAddOwnerListComponent;
import com.drabeto.cloud.mvp.contract.AddOwnerListContract;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.AddOwnerListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote 业主清单新增
 */
public class AddOwnerListActivity extends CloudBaseActivity<AddOwnerListPresenter>
        implements
        AddOwnerListContract.View {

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
    @BindView(R.id.btn_confirm_add)
    Button btnConfirmAdd;
    @BindView(R.id.ll_add_list)
    LinearLayout llAddList;

    /**
     * Row views in the order added. vList and the children of llAddView stay in step because every
     * add is followed by setAddView.
     */
    private List<View> vList;
    /**
     * WorkPointInfo extra; getAddView refuses to submit while it is null.
     */
    private WorkPointEntity workPointInfo;
    /**
     * ConstructList extra; only the id of its last element is sent.
     */
    private ArrayList<ConstructEntity> mConstructList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddOwnerListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_owner_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("业主清单");

        workPointInfo = getIntent().getParcelableExtra("WorkPointInfo");
        mConstructList =
                getIntent().getParcelableArrayListExtra("ConstructList");

        // Starts with one empty row, so the form is never blank.
        vList = new ArrayList<>();
        vList.clear();
        vList.add(getView());
        setAddView();
    }

    /**
     * Inflates with llAddView as parent but not attached, so the row gets LinearLayout params,
     * which support margins and let setMargins apply. The number line is hidden, the code line is
     * shown and a 10 dp top gap is added.
     */
    private View getView() {
        View view =
                LayoutInflater.from(this)
                        .inflate(R.layout.item_owner_list, llAddView, false);
        LinearLayout llNumber = view.findViewById(R.id.ll_number);
        LinearLayout llCode = view.findViewById(R.id.ll_code);
        llNumber.setVisibility(View.GONE);
        llCode.setVisibility(View.VISIBLE);
        setMargins(view, 0, 10, 0, 0);
        return view;
    }

    private void setAddView() {
        // Attaches only the newest row, so it must run exactly once after each vList.add;
        // attaching the same view twice would fail.
        llAddView.addView(vList.get(vList.size() - 1));
    }

    private void getAddView() {
        // Both extras are checked before any row, since the request needs their ids.
        if (workPointInfo == null) {
            ToastUtils.showShort("工点信息为空");
            return;
        }
        if (mConstructList == null) {
            ToastUtils.showShort("构建信息为空");
            return;
        }
        // Rows are checked in the order added, and the first empty code, quantity, unit price or
        // total stops the whole submission with a toast. Name, unit and remark may be empty.
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < vList.size(); i++) {
            View view = vList.get(i);
            EditText etCode = view.findViewById(R.id.item_et_code);
            EditText etName = view.findViewById(R.id.item_et_name);
            EditText etUnit = view.findViewById(R.id.item_et_unit);
            EditText etQuantity = view.findViewById(R.id.item_et_quantity);
            EditText etUnitPrice = view.findViewById(R.id.item_et_unit_price);
            EditText etLumpSum = view.findViewById(R.id.item_et_lump_sum);
            EditText etRemark = view.findViewById(R.id.item_et_remark);

            String code =
                    etCode.getText()
                            .toString()
                            .trim();
            String name =
                    etName.getText()
                            .toString()
                            .trim();
            String unit =
                    etUnit.getText()
                            .toString()
                            .trim();
            String quantity =
                    etQuantity.getText()
                            .toString()
                            .trim();
            String unitPrice =
                    etUnitPrice.getText()
                            .toString()
                            .trim();
            String lumpSum =
                    etLumpSum.getText()
                            .toString()
                            .trim();
            String remark =
                    etRemark.getText()
                            .toString()
                            .trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入编码");
                return;
            }
            if (TextUtils.isEmpty(quantity)) {
                ToastUtils.showShort("请输入数量");
                return;
            }
            if (TextUtils.isEmpty(unitPrice)) {
                ToastUtils.showShort("请输入单价");
                return;
            }
            if (TextUtils.isEmpty(lumpSum)) {
                ToastUtils.showShort("请输入总金额");
                return;
            }

            LogUtil.e(code + "-" + quantity + "-" + unitPrice + "-" + lumpSum);
            rows.add(new String[]{code, name, unit, quantity, remark, unitPrice, lumpSum});

            // The requests are made only on the final pass, after every row has passed, with one
            // request per row in the order added.
            if (i == vList.size() - 1) {
                // Arguments are positional: work point id, last construct id, the fixed "2", then
                // code and name, unit, quantity, remark, unit price and total, with empty strings
                // in the other slots.
                for (String[] r : rows) {
                    mPresenter
                            .addSingleList(workPointInfo.getId(),
                                           mConstructList
                                                   .get(mConstructList.size() - 1)
                                                   .getId(),
                                           "2",
                                           "",
                                           r[0],
                                           r[1],
                                           "",
                                           "",
                                           "",
                                           "",
                                           r[2],
                                           r[3],
                                           r[4],
                                           r[5],
                                           r[6]);
                }
            }
        }
    }

    @OnClick({R.id.top_iv_left_img,
            R.id.ll_add_view,
            R.id.ll_add_list,
            R.id.btn_confirm_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img: //返回
                finish();
                break;
            case R.id.ll_add_list: //添加
                // Appends a fresh empty row; earlier rows keep their input.
                vList.add(getView());
                setAddView();
                break;
            case R.id.btn_confirm_add: //确认添加
                getAddView();
                break;
        }
    }

    /**
     * @param left   单位 dp
     * @param top    单位 dp
     * @param right  单位 dp
     * @param bottom 单位 dp
     */
    public void setMargins(View view, int left, int top, int right,
                           int bottom) {
        // Only views whose layout params support margins are changed. Each value is in dp, so a
        // top of 10 becomes DensityUtil.dip2px(this, 10) pixels. requestLayout then applies the
        // new margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(DensityUtil.dip2px(this, left), DensityUtil.dip2px(this, top),
                         DensityUtil.dip2px(this, right),
                         DensityUtil.dip2px(this, bottom));
            view.requestLayout();
        }
    }

    @Override
    public void onUnsuccessful() {

    }

    @Override
    public void addSingleListSuccess(String msg) {
        // Rows stay filled after success, so pressing confirm again sends the same rows again.
        ToastUtils.showShort("添加成功");
    }

    @Override
    public void addBatchListSuccess(String msg) {

    }
}
