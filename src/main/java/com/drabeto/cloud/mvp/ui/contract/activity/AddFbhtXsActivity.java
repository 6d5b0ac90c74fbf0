/*
 * Runs a five-step contract publishing screen on top of AddFbhtActivity, where the inherited
 * counter next selects which of llJbxx, llFqf, llQsf, llHtxq and llFinish is shown and setHead
 * redraws the step header. Each tap on tvNext first checks the current step's inputs, then posts
 * that step to the server, and moves to the next panel only when the reply code is 200. When isCk
 * is set, the screen is read only: inputs are disabled and tvNext just moves through the panels
 * with no checks and no requests. Choices made on other screens come back as EventBus events and
 * are written into the shared selectSignSubjectUsersDto, the inherited
 * selectPartySignSubjectUsersDto, the Jf signer adapter and the typed-in Yf rows. Those objects
 * are then read again when each step's request body is built.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.bean.QzrViewBean;
import com.drabeto.cloud.app.event.SelectQzEvent;
import com.drabeto.cloud.app.event.SelectQzrEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetHtDetailEntity;
import com.drabeto.cloud.mvp.model.entity.GetSeallistEntity;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectQzGlyDialog;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectStringDialog;
import com.drabeto.cloud.mvp.ui.contract.utils.HtCsUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.view.HeadView;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonArrayBean;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 发布合同
 */
public class AddFbhtXsActivity extends AddFbhtActivity implements View.OnClickListener {

    /**
     * Panel for step 2, shown after step 1 is saved or, in read-only mode, when tvNext is tapped
     * on step 1.
     */
    @BindView(R.id.llFqf)
    LinearLayout llFqf;
    @BindView(R.id.tvJbr)
    TextView tvJbr;
    @BindView(R.id.tvJbrPhone)
    TextView tvJbrPhone;
    @BindView(R.id.tvZxscSqs)
    TextView tvZxscSqs;
    @BindView(R.id.tvSelectQsgr)
    TextView tvSelectQsgr;
    @BindView(R.id.llNum1)
    LinearLayout llNum1;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.tvNum4)
    TextView tvNum4;
    @BindView(R.id.tvNum5)
    TextView tvNum5;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.tvText4)
    TextView tvText4;
    @BindView(R.id.tvText5)
    TextView tvText5;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view4)
    View view4;
    /**
     * Whether this button is checked decides the first digit of qysSignType ("1" here, "2"
     * otherwise). When it is checked, step 3 also requires an uploaded authorization document.
     */
    @BindView(R.id.rbQsyq1)
    RadioButton rbQsyq1;
    @BindView(R.id.rbQsyq2)
    RadioButton rbQsyq2;
    @BindView(R.id.rbQsyq3)
    RadioButton rbQsyq3;
    @BindView(R.id.rgQsyq)
    RadioGroup rgQsyq;
    @BindView(R.id.tvAddQsgr)
    TextView tvAddQsgr;
    /**
     * Holds the rows inflated by addQzr. Each row's two EditTexts are also recorded in
     * qzrViewBeansYf, which the step-3 code reads back.
     */
    @BindView(R.id.llQsgr)
    LinearLayout llQsgr;
    /**
     * Panel for step 3. Only addHtTwo's success and the read-only branch of step 2 make it
     * visible.
     */
    @BindView(R.id.llQsf)
    LinearLayout llQsf;
    /**
     * Seal preview. It stays hidden until a seal arrives through SelectQzEvent or from the loaded
     * detail in setDel.
     */
    @BindView(R.id.clQz)
    ConstraintLayout clQz;
    @BindView(R.id.llQzGly)
    LinearLayout llQzGly;
    @BindView(R.id.tvQzGly)
    TextView tvQzGly;
    @BindView(R.id.ivQz)
    ImageView ivQz;
    @BindView(R.id.tvQzName)
    TextView tvQzName;
    /**
     * List of Jf signers. It is hidden whenever the adapter has no rows, and step 2 refuses to
     * continue while it is empty.
     */
    @BindView(R.id.rcyQzrJf)
    RecyclerView rcyQzrJf;
    @BindView(R.id.tvXzQzrJf)
    TextView tvXzQzrJf;
    @BindView(R.id.tvJfName)
    TextView tvJfName;
    @BindView(R.id.tvQz)
    TextView tvQz;
    @BindView(R.id.tvQzGlyName)
    TextView tvQzGlyName;
    @BindView(R.id.tvJyqy)
    TextView tvJyqy;
    @BindView(R.id.tvQsfsf)
    TextView tvQsfsf;
    @BindView(R.id.tvScWtSqs)
    TextView tvScWtSqs;

    /**
     * Adapter over SignUsersDto rows. initRV must run before setDel or the event handlers touch
     * it, because they call setNewData on it.
     */
    private CommonRvAdapter mAdapterQzrJf; //甲方签字人
    /**
     * Filled nowhere in the code shown; only qzrViewBeansYf gets rows from addQzr.
     */
    private List<QzrViewBean> qzrViewBeansJf = new ArrayList<>();
    /**
     * One entry per row in llQsgr, in the order the rows were added. The step-3 requests send only
     * the rows whose name and phone are both filled in.
     */
    private List<QzrViewBean> qzrViewBeansYf = new ArrayList<>();

    /**
     * Seal and seal-manager selection for step 2. A fresh empty object is made in initData, setDel
     * replaces it with the first loaded entry, and SelectQzEvent and the manager dialog change its
     * fields in place.
     */
    private GetHtDetailEntity.DataDto.SignSubjectUsersDto selectSignSubjectUsersDto;
    /**
     * Built lazily on a tap of tvQzGly and kept for reuse until another seal is picked, so it
     * lists the managers of the current seal.
     */
    private SelectQzGlyDialog selectQzGlyDialog; //选择经办人
    /**
     * Built lazily with two fixed choices. The picked text goes into tvQsfsf, and the requests
     * compare that text with "企业" to set partySignIdentity.
     */
    private SelectStringDialog selectQsfsfDialog; //选择签署方身份
    /**
     * Recomputed from scratch on each step-3 submit. It is true when at least one Yf row has both
     * a name and a phone.
     */
    private boolean isHaveYfWtr = false;//是否有乙方委托人

    /**
     * Registration is guarded with isRegistered because EventBus throws if the same subscriber is
     * registered twice. onDestroy undoes it. All panels except the first are hidden, and the five
     * HeadView pairs are added in step order so that step n maps to index n-1. signType is fixed
     * to "0" with the matching label.
     */
    @Override
    protected void initUI() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        llFqf.setVisibility(View.GONE);
        clQz.setVisibility(View.GONE);
        llQzGly.setVisibility(View.GONE);
        llQsf.setVisibility(View.GONE);
        llHtxq.setVisibility(View.GONE);
        llFinish.setVisibility(View.GONE);
        headViews.add(new HeadView(tvNum1, tvText1));
        headViews.add(new HeadView(tvNum2, tvText2));
        headViews.add(new HeadView(tvNum3, tvText3));
        headViews.add(new HeadView(tvNum4, tvText4));
        headViews.add(new HeadView(tvNum5, tvText5));
        tvQsfs.setText("线上签署");
        signType = "0";
    }

    /**
     * super.initData runs first so the inherited fields read here, such as infoId, isCk and
     * workUserSelect, are set. initRV comes before any detail is loaded so mAdapterQzrJf is
     * non-null when setDel fills it. With no infoId, an empty DataDto stands in for htDetail so
     * the later getId and getClientAttr calls have an object to read. In read-only mode every
     * picker and input the user could change is disabled.
     */
    @Override
    protected void initData() {
        super.initData();
        initRV();
        initRVGg();
        if (!StringUtil.isEmpty(infoId)) {
            getHtDetail();
        } else {
            htDetail = new GetHtDetailEntity.DataDto();
        }

        getHtType();
        tvJfName.setText(StringUtil.getString(workUserSelect.getParentsName()));
        selectSignSubjectUsersDto = new GetHtDetailEntity.DataDto.SignSubjectUsersDto();
        if (isCk) {
            tvXzQzrJf.setEnabled(false);
            tvQz.setEnabled(false);
            tvQzGly.setEnabled(false);
            tvQsfsf.setEnabled(false);
            tvQyly.setEnabled(false);
            tvZzmc.setEnabled(false);
            tvJbr.setEnabled(false);
            tvJbrPhone.setEnabled(false);
            rbQsyq1.setEnabled(false);
            rbQsyq2.setEnabled(false);
            tvAddQsgr.setEnabled(false);
            tvZxscSqs.setEnabled(false);
            tvXzWtsqs.setEnabled(false);
            tvXzWtsqs.setEnabled(false);
            tvScWtSqs.setEnabled(false);
        }
    }

    /**
     * Fills this screen's extra fields from htDetail after super.setDel has filled the shared
     * ones. qysSignType is matched by substring, so "1,3" checks rbQsyq1 and "2,3" checks rbQsyq2.
     * Only the first signSubjectUsers entry is used for the seal. The Yf rows are rebuilt from
     * partySignUsers: qzrViewBeansYf is cleared first, so in each pass index i is the row that
     * addQzr has just appended.
     */
    @Override
    public void setDel() {
        super.setDel();
        if (htDetail != null) {
            tvQsfsf.setText(htDetail.isPartySignIdentity() ? "企业" : "个人");
            List<GetHtDetailEntity.DataDto.PartySignSubjectUsersDto> partySignSubjectUsers = htDetail.getPartySignSubjectUsers();
            if (partySignSubjectUsers != null && partySignSubjectUsers.size() > 0) {
                String qysSignType = selectPartySignSubjectUsersDto.getQysSignType();
                // Read only when the detail's partySignSubjectUsers list is non-empty, from the
                // inherited selectPartySignSubjectUsersDto.
                if (qysSignType.contains("1")) {
                    rbQsyq1.setChecked(true);
                }
                if (qysSignType.contains("2")) {
                    rbQsyq2.setChecked(true);
                }
            }
            if (!StringUtil.isEmpty(htDetail.getClientAttr())) {
                tvWtsqs.setText(StringUtil.getFileName(htDetail.getClientAttr()));
            }
            List<GetHtDetailEntity.DataDto.SignSubjectUsersDto> signSubjectUsers = htDetail.getSignSubjectUsers();
            if (signSubjectUsers != null && signSubjectUsers.size() > 0) {
                selectSignSubjectUsersDto = signSubjectUsers.get(0);
                clQz.setVisibility(View.VISIBLE);
                llQzGly.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(this, selectSignSubjectUsersDto.getQysSealImg(), ivQz);
                tvQzName.setText(StringUtil.getString(selectSignSubjectUsersDto.getQysSealName()));
                tvQzGly.setText(StringUtil.getString(selectSignSubjectUsersDto.getRealName()) + "，" + StringUtil.getString(selectSignSubjectUsersDto.getPhone()));
            }
            List<GetHtDetailEntity.DataDto.SignUsersDto> signUsers = htDetail.getSignUsers();
            if (signUsers != null && signUsers.size() > 0) {
                mAdapterQzrJf.setNewData(signUsers);
                rcyQzrJf.setVisibility(View.VISIBLE);
            } else {
                rcyQzrJf.setVisibility(View.GONE);
            }
            if (selectPartySignSubjectUsersDto != null) {
                tvJbr.setText(StringUtil.getString(selectPartySignSubjectUsersDto.getRealName()));
                tvJbrPhone.setText(StringUtil.getString(selectPartySignSubjectUsersDto.getPhone()));
            }
            List<GetHtDetailEntity.DataDto.PartySignUsersDto> partySignUsers = htDetail.getPartySignUsers();
            qzrViewBeansYf.clear();
            if (partySignUsers != null && partySignUsers.size() > 0) {
                for (int i = 0; i < partySignUsers.size(); i++) {
                    addQzr(false);
                    qzrViewBeansYf.get(i).getEtName().setText(StringUtil.getString(partySignUsers.get(i).getRealName()));
                    qzrViewBeansYf.get(i).getEtPhone().setText(StringUtil.getString(partySignUsers.get(i).getPhone()));
                }
            }
        }
    }

    /**
     * Each row shows "name，phone" and an auth badge taken from authStatus. An empty status hides
     * the badge, "AUTH_SUCCESS" shows the success text and icon, and any other value shows the
     * other text and icon. tvJy starts a check of that row's phone through yhrz. ivDel removes the
     * row and hides the list once nothing is left. Scrolling is turned off on the layout manager,
     * and the list starts hidden until data arrives.
     */
    public void initRV() {
        mAdapterQzrJf = new CommonRvAdapter<GetHtDetailEntity.DataDto.SignUsersDto>(R.layout.item_qzr_jf) {
            @Override
            protected void convert(CommonViewHolder holder, GetHtDetailEntity.DataDto.SignUsersDto bean, int position) {
                holder.setText(R.id.tvName, StringUtil.getString(bean.getRealName()) + "，" + StringUtil.getString(bean.getPhone()));

                ImageView ivRz = holder.getView(R.id.ivRz);
                TextView tvRz = holder.getView(R.id.tvRz);
                if (StringUtil.isEmpty(bean.getAuthStatus())) {
                    ivRz.setVisibility(View.GONE);
                    tvRz.setVisibility(View.GONE);
                } else {
                    ivRz.setVisibility(View.VISIBLE);
                    tvRz.setVisibility(View.VISIBLE);
                    if ("AUTH_SUCCESS".equals(bean.getAuthStatus())) {
                        tvRz.setText("已认证");
                        ivRz.setImageResource(R.mipmap.ico_yrz_qzr);
                    } else {
                        tvRz.setText("未认证");
                        ivRz.setImageResource(R.mipmap.ico_wrz_qzr);
                    }
                }

                holder.getView(R.id.tvJy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(bean.getPhone())) {
                            // The position is captured when the row is bound and later used to
                            // index the adapter data in the reply, so yhrz writes the result into
                            // that row.
                            yhrz(position, bean.getPhone());
                        }
                    }
                });
                holder.getView(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = mAdapterQzrJf.getData().indexOf(bean);
                        if (index < 0) return;
                        mAdapterQzrJf.remove(index);
                        // Hiding the list here keeps it in step with the visibility rule that
                        // setDel and SelectQzrEvent also follow.
                        if (mAdapterQzrJf.getData().size() == 0) {
                            rcyQzrJf.setVisibility(View.GONE);
                        }
                    }
                });
            }

        };
        mAdapterQzrJf.setDefEmptyView(this);
        mAdapterQzrJf.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        // Scrolling is turned off on MyLinearLayoutManager through setScrollEnabled(false).
        manager.setScrollEnabled(false);
        rcyQzrJf.setLayoutManager(manager);
        rcyQzrJf.setAdapter(mAdapterQzrJf);
        rcyQzrJf.setVisibility(View.GONE);
    }

    /**
     * Inflates one name/phone row. In read-only mode both fields are disabled at once. Only the
     * isJf == false case is handled: it sets the row's hint labels, records the EditText pair and
     * appends the view to llQsgr. Called with true, the row is inflated and then dropped.
     */
    private void addQzr(boolean isJf) {
        View view = View.inflate(this, R.layout.item_add_qzr_fbht, null);
        EditText etQzrName = view.findViewById(R.id.etQzrName);
        EditText etQzrPhone = view.findViewById(R.id.etQzrPhone);
        TextView tvNameHint = view.findViewById(R.id.tvNameHint);
        TextView tvPhoneHint = view.findViewById(R.id.tvPhoneHint);
        if (isCk) {
            etQzrName.setEnabled(false);
            etQzrPhone.setEnabled(false);
        }
        if (!isJf) {
            tvNameHint.setText("个人/委托人姓名");
            tvPhoneHint.setText("手机号");
            qzrViewBeansYf.add(new QzrViewBean(etQzrName, etQzrPhone));
            llQsgr.addView(view);
        }
    }

    /**
     * Asks the server for the auth status of the phone and writes it into the Jf row at pos. Codes
     * 200 and 500 both store the "data" string as authStatus and redraw that row; 500 also shows
     * "msg". Any other code only shows "msg". Network failures show the error text.
     */
    private void yhrz(int pos, String phone) {
        List<JsonBean> list = new ArrayList<>();
        list.add(new JsonBean("mobile", phone));
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/contract/new/detail/user", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String result) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        ((GetHtDetailEntity.DataDto.SignUsersDto) mAdapterQzrJf.getData().get(pos)).setAuthStatus(StringUtil.getString(object.getString("data")));
                        mAdapterQzrJf.notifyItemChanged(pos);
                    } else if (code == 500) {
                        ((GetHtDetailEntity.DataDto.SignUsersDto) mAdapterQzrJf.getData().get(pos)).setAuthStatus(StringUtil.getString(object.getString("data")));
                        mAdapterQzrJf.notifyItemChanged(pos);
                        ToastUtils.showShort(object.getString("msg"));
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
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

    /**
     * super.onClick runs first so the base class can handle the ids it shares with this screen.
     * The tvNext branch switches on next: each case either just advances (read-only) or checks its
     * fields in order, stopping at the first missing one with a toast, and then calls that step's
     * save. In edit mode, next changes only in the save callbacks, so a failed request leaves the
     * user on the same step.
     */
    @Override
    @OnClick({R.id.tvNext, R.id.tvAddQsgr, R.id.tvSelectQsgr, R.id.tvQz, R.id.tvQzGly, R.id.tvQsfsf, R.id.tvJbr, R.id.tvZxscSqs, R.id.tvJbrPhone})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvNext:
                switch (next) {
                    case 1:
                        // Read-only path: shows panel 2 straight away with no checks and no
                        // request.
                        if (isCk) {
                            llJbxx.setVisibility(View.GONE);
                            llFqf.setVisibility(View.VISIBLE);
                            llHtxq.setVisibility(View.GONE);
                            llFinish.setVisibility(View.GONE);
                            next = 2;
                            setHead();
                        } else {
                            if (StringUtil.isEmpty(etHtmc.getText().toString())) {
                                ToastUtils.showShort("请输入合同名称");
                                return;
                            }
                            if (StringUtil.isEmpty(tvHtfl.getText().toString())) {
                                ToastUtils.showShort("请选择合同分类");
                                return;
                            }
                            if (!rbJsfs1.isChecked() && !rbJsfs2.isChecked()) {
                                ToastUtils.showShort("请选择结算方式");
                                return;
                            }
                            // On success the base class calls back addHtOneSuccess, which moves to
                            // step 2.
                            addHtOne();
                        }
                        break;
                    case 2:
                        if (isCk) {
                            llJbxx.setVisibility(View.GONE);
                            llFqf.setVisibility(View.GONE);
                            llQsf.setVisibility(View.VISIBLE);
                            llHtxq.setVisibility(View.GONE);
                            llFinish.setVisibility(View.GONE);
                            next = 3;
                            setHead();
                        } else {
                            // Step 2 needs at least one Jf signer and a chosen seal image. The
                            // seal image is set only through SelectQzEvent or from the loaded
                            // detail.
                            if (mAdapterQzrJf.getData() == null || mAdapterQzrJf.getData().size() == 0) {
                                ToastUtils.showShort("请选择甲方签字人");
                                return;
                            }
                            if (StringUtil.isEmpty(selectSignSubjectUsersDto.getQysSealImg())) {
                                ToastUtils.showShort("请选择签章");
                                return;
                            }
                            addHtTwo();
                        }
                        break;
                    case 3:
                        if (isCk) {
                            llJbxx.setVisibility(View.GONE);
                            llFqf.setVisibility(View.GONE);
                            llQsf.setVisibility(View.GONE);
                            llHtxq.setVisibility(View.VISIBLE);
                            llFinish.setVisibility(View.GONE);
                            next = 4;
                            // Entering step 4 loads the settlement list and the contract price,
                            // the same as after a successful addHtThree.
                            getSettleList();
                            getHtPrice();
                            setHead();
                            view4.setBackgroundColor(Color.parseColor("#1389ff"));
                        } else {
                            if (StringUtil.isEmpty(tvQsfsf.getText().toString())) {
                                ToastUtils.showShort("请选择签署方身份");
                                return;
                            }
                            if (StringUtil.isEmpty(tvQyly.getText().toString())) {
                                ToastUtils.showShort("请选择企业来源");
                                return;
                            }
                            if (StringUtil.isEmpty(tvZzmc.getText().toString())) {
                                ToastUtils.showShort("请选择组织名称");
                                return;
                            }
                            // The realName checked here is the seal manager's name in
                            // selectSignSubjectUsersDto. It is filled by the default pick in
                            // SelectQzEvent or by the manager dialog.
                            if (StringUtil.isEmpty(selectSignSubjectUsersDto.getRealName())) {
                                ToastUtils.showShort("请选择经办人");
                                return;
                            }
                            // Both this check and the row check below need htDetail's clientAttr,
                            // which is set by scWtSqs or comes from the loaded detail. For
                            // example, with rbQsyq2 checked and one row holding "a" and "138…",
                            // isHaveYfWtr becomes true and submission still stops until the
                            // document exists.
                            if (rbQsyq1.isChecked() && StringUtil.isEmpty(htDetail.getClientAttr())) {
                                ToastUtils.showShort("请上传委托授权书");
                                return;
                            }
                            isHaveYfWtr = false;
                            for (int i = 0; i < qzrViewBeansYf.size(); i++) {
                                if (!StringUtil.isEmpty(qzrViewBeansYf.get(i).getEtName().getText().toString()) && !StringUtil.isEmpty(qzrViewBeansYf.get(i).getEtPhone().getText().toString())) {
                                    isHaveYfWtr = true;
                                    break;
                                }
                            }
                            if (isHaveYfWtr && StringUtil.isEmpty(htDetail.getClientAttr())) {
                                ToastUtils.showShort("请上传委托授权书");
                                return;
                            }
                            addHtThree();
                        }
                        break;
                    case 4:
                        // Final step in read-only mode just closes the screen. In edit mode,
                        // addHtxq succeeds through addHtxqSuccess.
                        if (isCk) {
                            finish();
                        } else {
                            if (StringUtil.isEmpty(etCwzfbz.getText().toString())) {
                                ToastUtils.showShort("请输入财务支付比重");
                                return;
                            }
                            addHtxq();
                        }
                        break;
                }
                break;
            case R.id.tvSelectQsgr:
                if (StringUtil.isEmpty(selectPartySignSubjectUsersDto.getSubjectId())) {
                    ToastUtils.showShort("请选择乙方!");
                    return;
                }
                // isQsgr 1 makes the returned SelectQzrEvent append a new Yf row instead of
                // setting the agent fields, as the tvJbr branch does.
                bundle = new Bundle();
                bundle.putString("subjectId", selectPartySignUsersDto.getSubjectId());
                bundle.putBoolean("isJf", false);
                bundle.putInt("isQsgr", 1);
                gotoActBundle(SelectQzrActivity.class, bundle);
                break;
            case R.id.tvAddQsgr:
                addQzr(false);
                break;
            case R.id.tvQz:
                gotoAct(QzListActivity.class);
                break;
            case R.id.tvQzGly:
                // The dialog opens only when the chosen seal has managers. Picking one writes the
                // name and phone into both the label and selectSignSubjectUsersDto, which step 3
                // later checks.
                if (selectSignSubjectUsersDto != null && selectSignSubjectUsersDto.getUsers() != null && selectSignSubjectUsersDto.getUsers().size() > 0) {
                    if (selectQzGlyDialog == null) {
                        selectQzGlyDialog = new SelectQzGlyDialog(this, selectSignSubjectUsersDto.getUsers(), new SelectQzGlyDialog.ClickListener() {
                            @Override
                            public void click(GetSeallistEntity.DataDto.UsersDto dto) {
                                tvQzGly.setText(StringUtil.getString(dto.getLabel()) + " " + StringUtil.getString(dto.getPhonenumber()));
                                if (selectSignSubjectUsersDto != null) {
                                    selectSignSubjectUsersDto.setRealName(StringUtil.getString(dto.getLabel()));
                                    selectSignSubjectUsersDto.setPhone(StringUtil.getString(dto.getPhonenumber()));
                                }
                            }
                        });
                    }
                    selectQzGlyDialog.show();
                }
                break;
            case R.id.tvJbr:
            case R.id.tvJbrPhone:
                if (StringUtil.isEmpty(selectPartySignSubjectUsersDto.getSubjectId())) {
                    ToastUtils.showShort("请选择乙方!");
                    return;
                }
                bundle = new Bundle();
                bundle.putString("subjectId", selectPartySignUsersDto.getSubjectId());
                bundle.putBoolean("isJf", false);
                gotoActBundle(SelectQzrActivity.class, bundle);
                break;
            case R.id.tvZxscSqs:
                // Generating the authorization document needs the same fields as the first four
                // step-3 checks, in the same order, because scWtSqs sends the same identity, party
                // and signer data.
                if (StringUtil.isEmpty(tvQsfsf.getText().toString())) {
                    ToastUtils.showShort("请选择签署方身份");
                    return;
                }
                if (StringUtil.isEmpty(tvQyly.getText().toString())) {
                    ToastUtils.showShort("请选择企业来源");
                    return;
                }
                if (StringUtil.isEmpty(tvZzmc.getText().toString())) {
                    ToastUtils.showShort("请选择组织名称");
                    return;
                }
                if (StringUtil.isEmpty(selectSignSubjectUsersDto.getRealName())) {
                    ToastUtils.showShort("请选择经办人");
                    return;
                }
                scWtSqs();
                break;
            case R.id.tvQsfsf:
                // The first tap builds the dialog with the two fixed labels; later taps reuse it.
                if (selectQsfsfDialog == null) {
                    List<String> list = new ArrayList<>();
                    list.add("个人");
                    list.add("企业");
                    selectQsfsfDialog = new SelectStringDialog(this, list, new SelectStringDialog.ClickListener() {
                        @Override
                        public void click(String text) {
                            tvQsfsf.setText(text);
                        }
                    });
                }
                selectQsfsfDialog.show();
                break;
        }
    }

    /**
     * Saves step 2 under htDetail's id. signUsers holds every Jf adapter row converted by
     * HtCsUtil, and signSubjectUsers holds the single seal selection. On code 200 it switches to
     * panel 3 and sets next to 3; otherwise the server's "msg" is shown and the step stays as it
     * is.
     */
    private void addHtTwo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", htDetail.getId());
        List<JsonArrayBean> list = new ArrayList<>();

        JsonArray signUsersArray = new JsonArray(); //甲方签字人
        JsonObject signUsersDto;
        List<GetHtDetailEntity.DataDto.SignUsersDto> data = mAdapterQzrJf.getData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                signUsersDto = new JsonObject();
                signUsersArray.add(HtCsUtil.getSignUsersDto(signUsersDto, data.get(i)));
            }
            list.add(new JsonArrayBean("signUsers", signUsersArray));
        }

        JsonArray signSubjectUsersArray = new JsonArray(); //签章
        JsonObject signSubjectUsersDto = new JsonObject();
        signSubjectUsersArray.add(HtCsUtil.getSignSubjectUsersDto(signSubjectUsersDto, selectSignSubjectUsersDto));
        list.add(new JsonArrayBean("signSubjectUsers", signSubjectUsersArray));

        showLoading();
        HttpUtils.postArrayBaseDataReturn(this, new MyOkHttp(), "app/contract/new/info/two/update", map, list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String result) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        llJbxx.setVisibility(View.GONE);
                        llFqf.setVisibility(View.GONE);
                        llQsf.setVisibility(View.VISIBLE);
                        llHtxq.setVisibility(View.GONE);
                        llFinish.setVisibility(View.GONE);
                        next = 3;
                        setHead();
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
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

    /**
     * Asks the server to generate the authorization document from the current step-3 inputs, and
     * stores it as htDetail's clientAttr so the step-3 document checks can pass. The body matches
     * addHtThree's except that clientAttr is not sent. An empty "data" string in the reply leaves
     * any earlier document in place.
     */
    private void scWtSqs() {
        JsonObject object = new JsonObject();
        object.addProperty("id", htDetail.getId());
        object.addProperty("partySignIdentity", "企业".equals(tvQsfsf.getText().toString()) ? true : false);

        JsonArray partySignSubjectUsersArray = new JsonArray();
        // The result is always "1,3" when rbQsyq1 is checked and "2,3" otherwise. The value is
        // written back into selectPartySignSubjectUsersDto before that object is converted, so the
        // request carries it.
        String qysSignType = "";
        if (rbQsyq1.isChecked()) {
            qysSignType += "1";
        } else {
            qysSignType += "2";
        }
        if (StringUtil.isEmpty(qysSignType)) {
            qysSignType += "3";
        } else {
            qysSignType += ",3";
        }
        selectPartySignSubjectUsersDto.setQysSignType(qysSignType);
        partySignSubjectUsersArray.add(HtCsUtil.getPartySignSubjectUsersDto(new JsonObject(), selectPartySignSubjectUsersDto));
        object.add("partySignSubjectUsers", partySignSubjectUsersArray);

        JsonArray partySignUsersArray = new JsonArray();
        // signUserCount counts the rows that pass the check. With three rows where one has an empty phone,
        // two entries are sent; with none complete, partySignUsers is left out of the body
        // entirely.
        int signUserCount = 0;
        if (qzrViewBeansYf.size() > 0) {
            for (int j = 0; j < qzrViewBeansYf.size(); j++) {
                if (!StringUtil.isEmpty(qzrViewBeansYf.get(j).getEtName().getText().toString()) && !StringUtil.isEmpty(qzrViewBeansYf.get(j).getEtPhone().getText().toString())) {
                    signUserCount++;
                    JsonObject partySignUsersDto = new JsonObject();
                    partySignUsersDto.addProperty("realName", qzrViewBeansYf.get(j).getEtName().getText().toString());
                    partySignUsersDto.addProperty("phone", qzrViewBeansYf.get(j).getEtPhone().getText().toString());
                    // Every Yf row reuses the subject resource, id and name of the chosen party
                    // subject, so all rows are tied to that one party.
                    partySignUsersDto.addProperty("subjectResource", selectPartySignSubjectUsersDto.getSubjectResource());
                    partySignUsersDto.addProperty("subjectId", selectPartySignSubjectUsersDto.getSubjectId());
                    partySignUsersDto.addProperty("subjectName", selectPartySignSubjectUsersDto.getSubjectName());
                    partySignUsersArray.add(partySignUsersDto);
                }
            }
            if (signUserCount > 0) {
                object.add("partySignUsers", partySignUsersArray);
            }
        }

        showLoading();
        HttpUtils.postArrayBaseDataReturn(this, new MyOkHttp(), "app/contract/new/info/online/getClientAttr", object, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String result) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        String clientAttr = object.getString("data");
                        if (!StringUtil.isEmpty(clientAttr)) {
                            htDetail.setClientAttr(clientAttr);
                            tvWtsqs.setText(StringUtil.getFileName(htDetail.getClientAttr()));
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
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

    /**
     * Saves step 3. It sends the identity flag, clientAttr when there is one, the party subject
     * with its computed qysSignType, and the complete Yf rows, built the same way as in scWtSqs.
     * On code 200 the party subject is added to htDetail's list, creating the list if it is null,
     * and the screen moves to step 4 and loads the settlement list and price.
     */
    private void addHtThree() {
        JsonObject object = new JsonObject();
        object.addProperty("id", htDetail.getId());
        object.addProperty("partySignIdentity", "企业".equals(tvQsfsf.getText().toString()) ? true : false);
        if (!StringUtil.isEmpty(htDetail.getClientAttr())) {
            object.addProperty("clientAttr", htDetail.getClientAttr());
        }

        JsonArray partySignSubjectUsersArray = new JsonArray();
        String qysSignType = "";
        if (rbQsyq1.isChecked()) {
            qysSignType += "1";
        } else {
            qysSignType += "2";
        }
        if (StringUtil.isEmpty(qysSignType)) {
            qysSignType += "3";
        } else {
            qysSignType += ",3";
        }
        selectPartySignSubjectUsersDto.setQysSignType(qysSignType);
        partySignSubjectUsersArray.add(HtCsUtil.getPartySignSubjectUsersDto(new JsonObject(), selectPartySignSubjectUsersDto));
        object.add("partySignSubjectUsers", partySignSubjectUsersArray);

        JsonArray partySignUsersArray = new JsonArray();
        int signUserCount = 0;
        if (qzrViewBeansYf.size() > 0) {
            for (int j = 0; j < qzrViewBeansYf.size(); j++) {
                if (!StringUtil.isEmpty(qzrViewBeansYf.get(j).getEtName().getText().toString()) && !StringUtil.isEmpty(qzrViewBeansYf.get(j).getEtPhone().getText().toString())) {
                    signUserCount++;
                    JsonObject partySignUsersDto = new JsonObject();
                    partySignUsersDto.addProperty("realName", qzrViewBeansYf.get(j).getEtName().getText().toString());
                    partySignUsersDto.addProperty("phone", qzrViewBeansYf.get(j).getEtPhone().getText().toString());
                    partySignUsersDto.addProperty("subjectResource", selectPartySignSubjectUsersDto.getSubjectResource());
                    partySignUsersDto.addProperty("subjectId", selectPartySignSubjectUsersDto.getSubjectId());
                    partySignUsersDto.addProperty("subjectName", selectPartySignSubjectUsersDto.getSubjectName());
                    partySignUsersArray.add(partySignUsersDto);
                }
            }
            if (signUserCount > 0) {
                object.add("partySignUsers", partySignUsersArray);
            }
        }

        showLoading();
        HttpUtils.postArrayBaseDataReturn(this, new MyOkHttp(), "app/contract/new/info/online/update", object, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String result) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        // getPartySignSubjectUsers can be null on a new contract made in initData,
                        // so an empty list is created before the add.
                        if (htDetail.getPartySignSubjectUsers() == null) {
                            htDetail.setPartySignSubjectUsers(new ArrayList<>());
                        }
                        htDetail.getPartySignSubjectUsers().add(selectPartySignSubjectUsersDto);
                        llJbxx.setVisibility(View.GONE);
                        llFqf.setVisibility(View.GONE);
                        llQsf.setVisibility(View.GONE);
                        llHtxq.setVisibility(View.VISIBLE);
                        llFinish.setVisibility(View.GONE);
                        next = 4;
                        getSettleList();
                        getHtPrice();
                        setHead();
                        // Sets view4's background to the same color as the read-only step-4
                        // branch, so both paths into step 4 look the same.
                        view4.setBackgroundColor(Color.parseColor("#1389ff"));
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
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

    /**
     * Called after step 1 is saved. It shows panel 2, sets next to 2 and redraws the header.
     */
    @Override
    public void addHtOneSuccess() {
        super.addHtOneSuccess();
        llJbxx.setVisibility(View.GONE);
        llFqf.setVisibility(View.VISIBLE);
        llHtxq.setVisibility(View.GONE);
        llFinish.setVisibility(View.GONE);
        next = 2;
        setHead();
    }

    /**
     * Called after the final save. tvNext is hidden, so no step after 5 can be reached, and the
     * header moves to step 5.
     */
    @Override
    public void addHtxqSuccess() {
        super.addHtxqSuccess();
        llJbxx.setVisibility(View.GONE);
        llFqf.setVisibility(View.GONE);
        llHtxq.setVisibility(View.GONE);
        llFinish.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        next = 5;
        setHead();
    }

    /**
     * Handles signer picks from SelectQzrActivity on the main thread. Jf picks replace all adapter
     * rows, and an empty list is ignored. For Yf picks, isQsgr 0 sets the agent's userId, name and
     * phone on selectPartySignSubjectUsersDto and its two labels. Any other value appends a new
     * row through addQzr and fills it, which works because addQzr always adds the new row last in
     * qzrViewBeansYf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectQzrEvent(SelectQzrEvent event) {
        if (event != null) {
            if (event.isJf()) {
                if (event.getSignUsersDtos() != null && event.getSignUsersDtos().size() > 0) {
                    rcyQzrJf.setVisibility(View.VISIBLE);
                    mAdapterQzrJf.setNewData(event.getSignUsersDtos());
                }
            } else {
                GetHtDetailEntity.DataDto.PartySignSubjectUsersDto partySignSubjectUsersDto = event.getPartySignSubjectUsersDto();
                if (partySignSubjectUsersDto != null) {
                    if (event.getIsQsgr() == 0) {
                        selectPartySignSubjectUsersDto.setUserId(StringUtil.getString(partySignSubjectUsersDto.getUserId()));
                        selectPartySignSubjectUsersDto.setRealName(StringUtil.getString(partySignSubjectUsersDto.getRealName()));
                        selectPartySignSubjectUsersDto.setPhone(StringUtil.getString(partySignSubjectUsersDto.getPhone()));
                        tvJbr.setText(StringUtil.getString(selectPartySignSubjectUsersDto.getRealName()));
                        tvJbrPhone.setText(StringUtil.getString(selectPartySignSubjectUsersDto.getPhone()));
                    } else {
                        addQzr(false);
                        qzrViewBeansYf.get(qzrViewBeansYf.size() - 1).getEtName().setText(StringUtil.getString(partySignSubjectUsersDto.getRealName()));
                        qzrViewBeansYf.get(qzrViewBeansYf.size() - 1).getEtPhone().setText(StringUtil.getString(partySignSubjectUsersDto.getPhone()));
                    }
                }
            }
        }
    }

    /**
     * Handles a seal pick from QzListActivity on the main thread. The seal id, name, image and
     * managers are copied into selectSignSubjectUsersDto and the preview is shown. When the seal
     * has managers, the first one becomes the default manager, which fills the realName that step
     * 3 and tvZxscSqs require. The seal fields are also stored again through StringUtil.getString.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectQzEvent(SelectQzEvent event) {
        if (event != null) {
            GetSeallistEntity.DataDto dataDto = event.getDataDto();
            if (dataDto != null) {
                selectSignSubjectUsersDto.setQysSealImg(dataDto.getQysSealImg());
                selectSignSubjectUsersDto.setQysSealId(dataDto.getQysSealId());
                selectSignSubjectUsersDto.setQysSealName(dataDto.getQysSealName());
                selectSignSubjectUsersDto.setUsers(dataDto.getUsers());
                dismissDialog(selectQzGlyDialog);
                selectQzGlyDialog = null;
                clQz.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(this, selectSignSubjectUsersDto.getQysSealImg(), ivQz);
                tvQzName.setText(StringUtil.getString(selectSignSubjectUsersDto.getQysSealName()));
                if (selectSignSubjectUsersDto.getUsers() != null && selectSignSubjectUsersDto.getUsers().size() > 0) {
                    llQzGly.setVisibility(View.VISIBLE);
                    tvQzGly.setText(StringUtil.getString(selectSignSubjectUsersDto.getUsers().get(0).getLabel()) + " " + StringUtil.getString(selectSignSubjectUsersDto.getUsers().get(0).getPhonenumber()));
                    selectSignSubjectUsersDto.setRealName(StringUtil.getString(selectSignSubjectUsersDto.getUsers().get(0).getLabel()));
                    selectSignSubjectUsersDto.setPhone(StringUtil.getString(selectSignSubjectUsersDto.getUsers().get(0).getPhonenumber()));
                    selectSignSubjectUsersDto.setQysSealId(StringUtil.getString(selectSignSubjectUsersDto.getQysSealId()));
                    selectSignSubjectUsersDto.setQysSealName(StringUtil.getString(selectSignSubjectUsersDto.getQysSealName()));
                    selectSignSubjectUsersDto.setQysSealImg(StringUtil.getString(selectSignSubjectUsersDto.getQysSealImg()));
                }
            }
        }
    }

    /**
     * Closes both lazily built dialogs and unregisters from EventBus so that selection events are
     * no longer delivered to this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog(selectQzGlyDialog);
        dismissDialog(selectQsfsfDialog);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fbht_xs;
    }
}
