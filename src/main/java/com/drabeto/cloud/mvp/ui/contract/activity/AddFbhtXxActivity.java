/*
 * A multi-step form built on AddFbhtActivity: the inherited field next tracks the step from 1 to
 * 4, and each step shows one of llJbxx, llQsxx, llHtxq or llFinish. A tvNext click checks the
 * current step's inputs and submits them through the inherited addHtOne and addHtxq or the local
 * addHtTwo. Their success paths switch the visible section and call setHead. Signers for the Jf
 * and Yf sides are held in two ways: as picked rows in two adapters, filled by SelectQzrEvent or
 * setDel, and as typed name/phone rows added by addQzr. When isCk is set the screen is read-only,
 * and Next only moves between sections. initUI registers with EventBus and onDestroy unregisters.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.drabeto.cloud.app.event.SelectQzrEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetHtDetailEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.HtCsUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.view.HeadView;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the base form's layout, click handling and success hooks; next, isCk, htDetail, the
 * section layouts, addHtOne, addHtxq and setHead are inherited, not declared here.
 */
public class AddFbhtXxActivity extends AddFbhtActivity implements View.OnClickListener {

    @BindView(R.id.tvXzQzrJf)
    TextView tvXzQzrJf;
    @BindView(R.id.llQzrJf)
    LinearLayout llQzrJf;
    @BindView(R.id.tvAddQzrJf)
    TextView tvAddQzrJf;
    @BindView(R.id.rcyQzrJf)
    RecyclerView rcyQzrJf;

    @BindView(R.id.tvXzQzrYf)
    TextView tvXzQzrYf;
    @BindView(R.id.llQzrYf)
    LinearLayout llQzrYf;
    @BindView(R.id.tvAddQzrYf)
    TextView tvAddQzrYf;
    @BindView(R.id.rcyQzrYf)
    RecyclerView rcyQzrYf;

    @BindView(R.id.tvJfName)
    TextView tvJfName;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvScWtSqs)
    TextView tvScWtSqs;

    /**
     * Adapters for picked signers; setDel puts only entries with a non-empty userId here, and
     * addHtTwo sends these entries before the typed rows.
     */
    private CommonRvAdapter mAdapterQzrJf;
    private CommonRvAdapter mAdapterQzrYf;
    /**
     * One QzrViewBean per typed row, added by addQzr in the same order as the row views appended
     * to llQzrJf and llQzrYf, so index i refers to the i-th row added.
     */
    private List<QzrViewBean> qzrViewBeansJf = new ArrayList<>();
    private List<QzrViewBean> qzrViewBeansYf = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fbht_xx;
    }

    /**
     * Section shown while next is 2; initUI hides it so only llJbxx is visible at start.
     */
    @BindView(R.id.llQsxx)
    LinearLayout llQsxx;

    @BindView(R.id.view1)
    View view1;
    /**
     * The tvNum and tvText pairs are wrapped into HeadView objects in initUI, in step order, for
     * the step header.
     */
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.tvNum4)
    TextView tvNum4;

    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.tvText4)
    TextView tvText4;
    @BindView(R.id.llNum1)
    LinearLayout llNum1;

    @Override
    @OnClick({R.id.tvAddQzrJf, R.id.tvXzQzrYf, R.id.tvAddQzrYf, R.id.tvNext})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvNext:
                // next holds the current step: 1 shows llJbxx, 2 llQsxx, 3 llHtxq and 4 llFinish.
                switch (next) {
                    case 1:
                        // In read-only mode the step moves on at once, with no checks and no
                        // request, so the section switch is done here rather than in a success
                        // callback.
                        if (isCk) {
                            llJbxx.setVisibility(View.GONE);
                            llQsxx.setVisibility(View.VISIBLE);
                            llHtxq.setVisibility(View.GONE);
                            llFinish.setVisibility(View.GONE);
                            next = 2;
                            setHead();
                            return;
                        }

                        // The checks run in order, and the first failure shows a toast and
                        // returns, which leaves next unchanged.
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

                        // addHtOne is inherited; moving to step 2 happens in addHtOneSuccess, so a
                        // failed request keeps the user on step 1.
                        addHtOne();
                        break;
                    case 2:
                        if (isCk) {
                            llJbxx.setVisibility(View.GONE);
                            llQsxx.setVisibility(View.GONE);
                            llHtxq.setVisibility(View.VISIBLE);
                            llFinish.setVisibility(View.GONE);
                            next = 3;
                            // The settlement list and the price are loaded each time step 3 is
                            // entered, both here in read-only mode and after addHtTwo succeeds.
                            getSettleList();
                            getHtPrice();

                            setHead();
                            return;
                        }

                        // Only picked adapter rows count here, so with two typed rows and an empty
                        // adapter this still shows the toast and stops.
                        if (mAdapterQzrJf.getData() == null || mAdapterQzrJf.getData().size() == 0) {
                            ToastUtils.showShort("请选择甲方签字人");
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

                        if (mAdapterQzrYf.getData() == null || mAdapterQzrYf.getData().size() == 0) {
                            ToastUtils.showShort("请选择乙方签字人");
                            return;
                        }

                        // The check reads htDetail's clientAttr, not the tvWtsqs label, so the
                        // value must already be set on htDetail.
                        if (StringUtil.isEmpty(htDetail.getClientAttr())) {
                            ToastUtils.showShort("请上传委托授权书");
                            return;
                        }

                        addHtTwo();
                        break;
                    case 3:
                        // In read-only mode the last Next closes the activity instead of
                        // submitting.
                        if (isCk) {
                            finish();
                            return;
                        }

                        if (StringUtil.isEmpty(etCwzfbz.getText().toString())) {
                            ToastUtils.showShort("请输入财务支付比重");
                            return;
                        }
                        addHtxq();
                        break;
                }
                break;
            // Each click adds one empty, editable signer row to the chosen side.
            case R.id.tvAddQzrJf: {
                addQzr(true);
            }
            break;
            case R.id.tvAddQzrYf: {
                addQzr(false);
            }
            break;
            // A Yf subject must be chosen first; its subjectId is passed with isJf false to
            // SelectQzr2Activity, and the chosen signers come back through SelectQzrEvent.
            case R.id.tvXzQzrYf: {
                if (StringUtil.isEmpty(selectPartySignUsersDto.getSubjectId())) {
                    ToastUtils.showShort("请选择乙方!");
                    return;
                }
                bundle = new Bundle();
                bundle.putString("subjectId", selectPartySignUsersDto.getSubjectId());
                bundle.putBoolean("isJf", false);
                gotoActBundle(SelectQzr2Activity.class, bundle);
            }
            break;
        }
    }

    /**
     * Called after addHtOne succeeds; it moves the form to step 2 and updates the header.
     */
    @Override
    public void addHtOneSuccess() {
        super.addHtOneSuccess();
        llJbxx.setVisibility(View.GONE);
        llQsxx.setVisibility(View.VISIBLE);
        llHtxq.setVisibility(View.GONE);
        llFinish.setVisibility(View.GONE);
        next = 2;
        setHead();
    }

    /**
     * Builds the step-2 request: the contract id, an optional clientAttr, then signUsers and
     * partySignUsers, each made of picked adapter rows first and typed rows after. For example,
     * one picked Jf signer plus two typed rows, one with a blank phone, gives a signUsers array of
     * two entries.
     */
    private void addHtTwo() {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("id", htDetail.getId());

        // clientAttr is left out of the body when it is empty.
        if (!StringUtil.isEmpty(htDetail.getClientAttr())) {
            jsonObject.addProperty("clientAttr", htDetail.getClientAttr());
        }


        JsonArray signUsersJsonArray = new JsonArray();
        List<GetHtDetailEntity.DataDto.SignUsersDto> selectQzrsJf = mAdapterQzrJf.getData();
        // signUsers is added only when the Jf adapter data is non-null; typed rows are appended
        // after the picked ones.
        if (selectQzrsJf != null) {
            for (int i = 0; i < selectQzrsJf.size(); i++) {
                JsonObject signUsersDtos = new JsonObject();
                signUsersJsonArray.add(HtCsUtil.getSignUsersDto(signUsersDtos, selectQzrsJf.get(i)));
            }

            if (qzrViewBeansJf.size() > 0) {
                for (int i = 0; i < qzrViewBeansJf.size(); i++) {
                    // A typed row with an empty name or an empty phone is skipped silently rather
                    // than rejected.
                    if (StringUtil.isEmpty(qzrViewBeansJf.get(i).getEtName().getText().toString()) || StringUtil.isEmpty(qzrViewBeansJf.get(i).getEtPhone().getText().toString())) {
                        continue;
                    }
                    JsonObject signUsersJson = new JsonObject();
                    signUsersJson.addProperty("realName", qzrViewBeansJf.get(i).getEtName().getText().toString());
                    signUsersJson.addProperty("phone", qzrViewBeansJf.get(i).getEtPhone().getText().toString());
                    signUsersJsonArray.add(signUsersJson);
                }
            }

            jsonObject.add("signUsers", signUsersJsonArray);
        }

        JsonArray partySignUsersArray = new JsonArray();
        List<GetHtDetailEntity.DataDto.PartySignUsersDto> selectQzrsYf = mAdapterQzrYf.getData();
        if (selectQzrsYf != null || qzrViewBeansYf.size() > 0) {
            for (int i = 0; i < selectQzrsYf.size(); i++) {
                // Each picked Yf row is changed in place to carry selectPartySignUsersDto's
                // subject resource, id and name, so the adapter items keep these values after the
                // request.
                selectQzrsYf.get(i).setSubjectResource(selectPartySignUsersDto.getSubjectResource());
                selectQzrsYf.get(i).setSubjectId(selectPartySignUsersDto.getSubjectId());
                selectQzrsYf.get(i).setSubjectName(selectPartySignUsersDto.getSubjectName());

                JsonObject partySignUsersJson = new JsonObject();
                partySignUsersArray.add(HtCsUtil.getPartySignUsersDto(partySignUsersJson, selectQzrsYf.get(i)));
            }

            if (qzrViewBeansYf.size() > 0) {
                for (int i = 0; i < qzrViewBeansYf.size(); i++) {
                    if (StringUtil.isEmpty(qzrViewBeansYf.get(i).getEtName().getText().toString()) || StringUtil.isEmpty(qzrViewBeansYf.get(i).getEtPhone().getText().toString())) {
                        continue;
                    }
                    JsonObject signUsersJson = new JsonObject();
                    signUsersJson.addProperty("realName", qzrViewBeansYf.get(i).getEtName().getText().toString());
                    signUsersJson.addProperty("phone", qzrViewBeansYf.get(i).getEtPhone().getText().toString());
                    // Typed Yf rows get the same three subject fields, so every partySignUsers
                    // entry names the chosen subject.
                    signUsersJson.addProperty("subjectResource", selectPartySignUsersDto.getSubjectResource());
                    signUsersJson.addProperty("subjectId", selectPartySignUsersDto.getSubjectId());
                    signUsersJson.addProperty("subjectName", selectPartySignUsersDto.getSubjectName());
                    partySignUsersArray.add(signUsersJson);
                }
            }

            jsonObject.add("partySignUsers", partySignUsersArray);
        }

        // The loading indicator shown here is hidden in both the success and the failure callback.
        showLoading();
        HttpUtils.postArrayBaseDataReturn(this, new MyOkHttp(), "app/contract/new/info/two/update", jsonObject, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int flag, String response) {
                if (response == null) return;

                JSONObject jsonObject1;
                try {
                    jsonObject1 = new JSONObject(response);
                    // Only code 200 moves to step 3; any other code shows the server's msg and
                    // keeps step 2. A JSONException is only logged before the loading is hidden.
                    if (jsonObject1.getInt("code") == 200) {
                        llJbxx.setVisibility(View.GONE);
                        llQsxx.setVisibility(View.GONE);
                        llHtxq.setVisibility(View.VISIBLE);
                        llFinish.setVisibility(View.GONE);
                        next = 3;
                        getSettleList();
                        getHtPrice();

                        setHead();
                    } else {
                        ToastUtils.showShort(jsonObject1.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                hideLoading();
            }

            @Override
            public void onFailure(int flag, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });


    }

    /**
     * After the base hook runs, the finish section is shown and tvNext is hidden, so no further
     * step clicks are possible; next becomes 4.
     */
    @Override
    public void addHtxqSuccess() {
        super.addHtxqSuccess();
        llJbxx.setVisibility(View.GONE);
        llQsxx.setVisibility(View.GONE);
        llHtxq.setVisibility(View.GONE);
        llFinish.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        next = 4;
        setHead();
    }

    @Override
    protected void initUI() {
        // The isRegistered guard avoids registering twice, because EventBus throws if a subscriber
        // is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound before the visibility calls and HeadView construction below use
        // them.
        ButterKnife.bind(this);

        llQsxx.setVisibility(View.GONE);
        llHtxq.setVisibility(View.GONE);
        llFinish.setVisibility(View.GONE);

        // The HeadView objects are added in step order, one for each of the four steps.
        headViews.add(new HeadView(tvNum1, tvText1));
        headViews.add(new HeadView(tvNum2, tvText2));
        headViews.add(new HeadView(tvNum3, tvText3));
        headViews.add(new HeadView(tvNum4, tvText4));

        // This screen always uses this signing mode and a fixed signType value.
        tvQsfs.setText("线下签署");
        signType = "2";
    }

    /**
     * The adapters are created before any detail is loaded, because setDel and the SelectQzrEvent
     * handler both call mAdapterQzrJf and mAdapterQzrYf.
     */
    @Override
    protected void initData() {
        super.initData();
        initRV();
        initRVGg();
        // An existing contract is fetched when infoId is set; otherwise an empty DataDto is
        // created so that step 2 can read htDetail without a null check.
        if (!StringUtil.isEmpty(infoId)) {
            getHtDetail();
        } else {
            htDetail = new GetHtDetailEntity.DataDto();
        }
        getHtType();

        tvJfName.setText(StringUtil.getString(workUserSelect.getParentsName()));

        // Read-only mode disables the signer, source, organization and authorization-file
        // controls; typed rows are disabled in addQzr.
        if (isCk) {
            tvXzQzrJf.setEnabled(false);
            tvAddQzrJf.setEnabled(false);
            tvQyly.setEnabled(false);
            tvZzmc.setEnabled(false);
            tvXzQzrJf.setEnabled(false);
            tvXzQzrYf.setEnabled(false);
            tvAddQzrYf.setEnabled(false);
            tvXzWtsqs.setEnabled(false);
            tvScWtSqs.setEnabled(false);
        }
    }

    /**
     * Restores saved signers from htDetail: entries with a userId go into the adapter as picked
     * rows, and entries without one become typed rows. For example, signUsers [A with userId u1, B
     * without userId] shows A in the list and one typed row filled with B's name and phone.
     */
    @Override
    public void setDel() {
        super.setDel();
        if (htDetail == null) return;

        // The Jf signers are restored whenever htDetail has signUsers, whatever partySignUsers
        // holds.
        if (htDetail.getSignUsers() != null) {
            List<GetHtDetailEntity.DataDto.SignUsersDto> signUsersDtos = htDetail.getSignUsers();
            if (signUsersDtos != null && signUsersDtos.size() > 0) {
                List<GetHtDetailEntity.DataDto.SignUsersDto> selectQnzs = new ArrayList<>();
                List<GetHtDetailEntity.DataDto.SignUsersDto> selectQzxxs = new ArrayList<>();
                for (GetHtDetailEntity.DataDto.SignUsersDto bean : signUsersDtos) {
                    if (StringUtil.isEmpty(bean.getUserId())) {
                        selectQzxxs.add(bean);
                    } else {
                        selectQnzs.add(bean);
                    }
                }

                // The list is shown only when at least one picked signer exists, and is otherwise
                // hidden.
                if (selectQnzs.size() > 0) {
                    mAdapterQzrJf.setNewData(selectQnzs);
                    rcyQzrJf.setVisibility(View.VISIBLE);
                } else {
                    rcyQzrJf.setVisibility(View.GONE);
                }

                // addQzr appends to qzrViewBeansJf, so after the clear the i-th row added is at
                // index i and receives the i-th entry's name and phone.
                qzrViewBeansJf.clear();
                for (int i = 0; i < selectQzxxs.size(); i++) {
                    addQzr(true);
                    qzrViewBeansJf.get(i).getEtName().setText(StringUtil.getString(selectQzxxs.get(i).getRealName()));
                    qzrViewBeansJf.get(i).getEtPhone().setText(StringUtil.getString(selectQzxxs.get(i).getPhone()));
                }
            }
        }

        // The authorization-file label shows only the file name taken from clientAttr.
        if (!StringUtil.isEmpty(htDetail.getClientAttr())) {
            tvWtsqs.setText(StringUtil.getFileName(htDetail.getClientAttr()));
        }

        List<GetHtDetailEntity.DataDto.PartySignUsersDto> partySignUsersDtos1 = htDetail.getPartySignUsers();
        if (partySignUsersDtos1 != null && partySignUsersDtos1.size() > 0) {
            List<GetHtDetailEntity.DataDto.PartySignUsersDto> selectQnzs1 = new ArrayList<>();
            List<GetHtDetailEntity.DataDto.PartySignUsersDto> selectQzxxs1 = new ArrayList<>();
            for (GetHtDetailEntity.DataDto.PartySignUsersDto bean : partySignUsersDtos1) {
                if (StringUtil.isEmpty(bean.getUserId())) {
                    selectQzxxs1.add(bean);
                } else {
                    selectQnzs1.add(bean);
                }
            }

            if (selectQnzs1.size() > 0) {
                mAdapterQzrYf.setNewData(selectQnzs1);
                rcyQzrYf.setVisibility(View.VISIBLE);
            } else {
                rcyQzrYf.setVisibility(View.GONE);
            }

            // The same index rule holds for qzrViewBeansYf and the Yf typed rows.
            qzrViewBeansYf.clear();
            for (int i = 0; i < selectQzxxs1.size(); i++) {
                addQzr(false);
                qzrViewBeansYf.get(i).getEtName().setText(StringUtil.getString(selectQzxxs1.get(i).getRealName()));
                qzrViewBeansYf.get(i).getEtPhone().setText(StringUtil.getString(selectQzxxs1.get(i).getPhone()));
            }
        }
    }

    /**
     * Sets up both signer lists with the same row layout. Each row shows a 1-based label, so
     * position 0 reads as signer 1, and a delete icon that removes the row and hides the list once
     * it is empty. Scrolling is turned off on both layout managers, and both lists start hidden
     * until data arrives.
     */
    public void initRV() {
        (mAdapterQzrJf = new CommonRvAdapter<GetHtDetailEntity.DataDto.SignUsersDto>(R.layout.item_qzr) {
            @Override
            protected void convert(CommonViewHolder holder, GetHtDetailEntity.DataDto.SignUsersDto dataDto, int position) {
                holder.setText(R.id.tvName1, "签字人" + (position + 1));
                holder.setText(R.id.tvName, StringUtil.getString(dataDto.getRealName()) + "，" + StringUtil.getString(dataDto.getPhone()));
                holder.getView(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = mAdapterQzrJf.getData().indexOf(dataDto);
                        if (index < 0) return;
                        mAdapterQzrJf.remove(index);
                        if(mAdapterQzrJf.getData().size() == 0){
                            rcyQzrJf.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).setDefEmptyView(this);
        // The empty-view click listener does nothing.
        mAdapterQzrJf.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
        myLinearLayoutManager.setScrollEnabled(false);
        rcyQzrJf.setLayoutManager(myLinearLayoutManager);
        rcyQzrJf.setAdapter(mAdapterQzrJf);
        rcyQzrJf.setVisibility(View.GONE);

        (mAdapterQzrYf = new CommonRvAdapter<GetHtDetailEntity.DataDto.PartySignUsersDto>(R.layout.item_qzr) {
            @Override
            protected void convert(CommonViewHolder holder, GetHtDetailEntity.DataDto.PartySignUsersDto dataDto, int position) {
                holder.setText(R.id.tvName1, "签字人" + (position + 1));
                holder.setText(R.id.tvName, StringUtil.getString(dataDto.getRealName()) + "，" + StringUtil.getString(dataDto.getPhone()));
                holder.getView(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = mAdapterQzrYf.getData().indexOf(dataDto);
                        if (index < 0) return;
                        mAdapterQzrYf.remove(index);
                        if(mAdapterQzrYf.getData().size() == 0){
                            rcyQzrYf.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).setDefEmptyView(this);
        mAdapterQzrYf.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        MyLinearLayoutManager myLinearLayoutManager1 = new MyLinearLayoutManager(this);
        myLinearLayoutManager1.setScrollEnabled(false);
        rcyQzrYf.setLayoutManager(myLinearLayoutManager1);
        rcyQzrYf.setAdapter(mAdapterQzrYf);
        rcyQzrYf.setVisibility(View.GONE);
    }

    /**
     * Inflates one name/phone row, disables it in read-only mode, and records its EditTexts in the
     * list for the chosen side while appending the view to that side's container, so the list and
     * the container grow together.
     */
    private void addQzr(boolean isJf) {
        View view = View.inflate(this, R.layout.item_add_qzr_fbht, null);
        EditText etName = view.findViewById(R.id.etQzrName);
        EditText etPhone = view.findViewById(R.id.etQzrPhone);
        TextView tvNameHint = view.findViewById(R.id.tvNameHint);
        TextView tvPhoneHint = view.findViewById(R.id.tvPhoneHint);

        if (isCk) {
            etName.setEnabled(false);
            etPhone.setEnabled(false);
        }

        if (isJf) {
            qzrViewBeansJf.add(new QzrViewBean(etName, etPhone));
            llQzrJf.addView(view);
        } else {
            qzrViewBeansYf.add(new QzrViewBean(etName, etPhone));
            llQzrYf.addView(view);
        }
    }

    /**
     * Runs on the main thread. It replaces the side's adapter data with the event's list rather
     * than appending to it; a null or empty list is ignored, so an empty selection does not clear
     * the current signers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectQzrEvent(SelectQzrEvent selectQzrEvent) {
        if (selectQzrEvent == null) return;

        if (selectQzrEvent.isJf()) {
            if (selectQzrEvent.getSignUsersDtos() == null || selectQzrEvent.getSignUsersDtos().size() <= 0) return;

            rcyQzrJf.setVisibility(View.VISIBLE);
            mAdapterQzrJf.setNewData(selectQzrEvent.getSignUsersDtos());
        } else {
            if (selectQzrEvent.getPartySignUsersDtos() == null || selectQzrEvent.getPartySignUsersDtos().size() <= 0)
                return;

            rcyQzrYf.setVisibility(View.VISIBLE);
            mAdapterQzrYf.setNewData(selectQzrEvent.getPartySignUsersDtos());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the registration in initUI, so that events are not delivered to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
