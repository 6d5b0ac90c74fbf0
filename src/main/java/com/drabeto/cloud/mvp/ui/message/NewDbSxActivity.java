/*
 * Lets the user build a set of list filters (applicants, modules, company, date range and document
 * state) and hands them back to the caller through an EventBus event. Incoming choices arrive in
 * the launch Bundle and are drawn into five panels that a left-hand menu switches between. Every
 * active applicant or module filter is mirrored as a removable chip in a horizontal strip backed
 * by newDbSxEntities. Each company's department tree is fetched once on demand by getNumList,
 * flattened by search, blbm and getBmcy into companyPersonsList at that company's position, and
 * reused afterwards. Confirming validates the dates, posts the result, caches the applicant and
 * department picks, and closes the screen.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.event.NewDbSxSuccessEvent;
import com.drabeto.cloud.app.event.SelectBmRyEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.utils.TimeUtil;
import com.drabeto.cloud.app.view.DateSelectView;
import com.drabeto.cloud.app.view.SelectCompanyPopupWindow;
import com.drabeto.cloud.mvp.model.entity.GetNewDbTypeListEntity;
import com.drabeto.cloud.mvp.model.entity.NewDbStateEntity;
import com.drabeto.cloud.mvp.model.entity.NewDbSxEntity;
import com.drabeto.cloud.mvp.model.entity.NewDbSxLeftEntity;
import com.drabeto.cloud.mvp.model.entity.work.CompanyPersons;
import com.drabeto.cloud.mvp.model.entity.work.DeptTreeEntity2;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewDbSxActivity extends BaseActivity

{

    /**
     * ButterKnife fills these view fields when initUI binds the activity; they are null before
     * that call, so initData and the adapters depend on the binding having run.
     */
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
    @BindView(R.id.rcyListSelect)
    RecyclerView rcyListSelect;
    @BindView(R.id.rcyListLeft)
    RecyclerView rcyListLeft;
    @BindView(R.id.llRightSqr)
    LinearLayout llRightSqr;
    @BindView(R.id.llSqr)
    LinearLayout llSqr;
    @BindView(R.id.rcyListMk)
    RecyclerView rcyListMk;
    @BindView(R.id.rcyListCompany)
    RecyclerView rcyListCompany;
    @BindView(R.id.tvCz)
    TextView tvCz;
    @BindView(R.id.tvQr)
    TextView tvQr;
    @BindView(R.id.llRq)
    LinearLayout llRq;
    @BindView(R.id.rcyListState)
    RecyclerView rcyListState;
    @BindView(R.id.dateSelectView)
    DateSelectView dateSelectView;
    @BindView(R.id.ivCheckSqr)
    ImageView ivCheckSqr;
    @BindView(R.id.tvGsName)
    TextView tvGsName;
    @BindView(R.id.tvSearchSqr)
    TextView tvSearchSqr;
    /**
     * Adapter for the horizontal chip strip; initSelectData hands newDbSxEntities to it after
     * every chip change.
     */
    private CommonRvAdapter mSelectAdapter;
    /**
     * Active filter chips. Each holds an id, a type (1 for the applicant summary, 2 for a module;
     * 3 and 4 take no extra action on delete) and a pos, which for type 2 is the module's index in
     * mkDatas. Code that adds a type 1 chip first scans for an existing one and renames it
     * instead.
     */
    private List<NewDbSxEntity> newDbSxEntities;
    /**
     * Left menu rows; each carries the panel view it shows, in the order applicant, module,
     * company, date, state.
     */
    private List<NewDbSxLeftEntity> newDbSxLeftEntities;
    private CommonRvAdapter mLeftAdapter;
    private Bundle bundle;
    private CommonRvAdapter mMkAdapter;//模块
    private CommonRvAdapter mCompanyAdapter;//公司
    /**
     * Module rows, taken from the launch Bundle or, when absent or empty, parsed from the cached
     * or fetched dictionary JSON in setTypeData; the check flag on each row is the module filter
     * itself.
     */
    private List<GetNewDbTypeListEntity.DataBean> mkDatas;//模块总集合list
    private String mBeginTime;
    private String mEndTime;
    /**
     * Currently selected applicant users; replaced by copies of the company's user collection or
     * of the list sent back in SelectBmRyEvent, and copied again into the posted event.
     */
    private List<DeptTreeEntity2.DataBean.UsersBean> selectUsersBeans; // 已选人员
    private boolean isSelectQySqr; // 是否选择全员申请
    /**
     * Departments picked alongside the users; restored from the "selectBm" cache entry that
     * initSelectBmSave writes, and an empty cached string yields an empty set.
     */
    private HashSet<DeptTreeEntity2.DataBean> selectBm;
    /**
     * Scratch fields used by blbm while walking the tree; each is read right after it is assigned,
     * before a deeper recursive call overwrites it.
     */
    private List<DeptTreeEntity2.DataBean> tempChildren;
    private List<DeptTreeEntity2.DataBean.UsersBean> tempUsersBeans;
    /**
     * Companies in the order produced by SelectCompanyPopupWindow.foreachItems; a row's index here
     * is also its index into companyPersonsList and the value passed to setPosition.
     */
    private List<WorkUserSelect> workUserSelects;//公司
    private TextView tvDeselectAllMk;
    /**
     * Company passed in as the default; the reset button switches back to it through czComPany,
     * which matches rows by this object's stored position.
     */
    private WorkUserSelect defWorkUserSelect;//默认
    /**
     * Set only by the reset button and cleared by later changes (initSelectData, date edits,
     * company or state clicks), so its posted value stays true only until one of those changes
     * follows the reset.
     */
    private boolean isCz;
    private CommonRvAdapter mStateAdapter; // 单据状态
    /**
     * Index of the chosen document state in newDbStateEntities, so it must be 0 or 1;
     * Bundle.getInt yields 0 when the key is missing.
     */
    private int state;
    private WorkUserSelect selectWorkUserSelect;//保存公司
    private String stateName;
    private List<NewDbStateEntity> newDbStateEntities;
    /**
     * One CompanyPersons per company, at the same index as workUserSelects; the click handlers
     * treat a null data list as not yet fetched and call getNumList before using it.
     */
    private List<CompanyPersons> companyPersonsList; // 公司联系人数据

    /**
     * 初始化UI
     */
    @Override
    protected void initUI() {
        // EventBus rejects registering the same subscriber twice, hence the guard; onDestroy
        // unregisters, which ties SelectBmRyEvent delivery to this instance's life.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(NewDbSxActivity.this);
        }
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_db_sx;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        topTvCenterText.setText("筛选");
        // All restoring below depends on the Bundle; without one these fields stay null and only
        // the adapters are built.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            defWorkUserSelect = bundle.getParcelable("defWorkUserSelect");
            selectWorkUserSelect = bundle.getParcelable("selectWorkUserSelect");
            selectUsersBeans = bundle.getParcelableArrayList("selectUsersBeans");
            if (selectUsersBeans == null)
                selectUsersBeans = new ArrayList<>();

            // Departments come from the local cache rather than the Bundle; initSelectBmSave
            // writes this entry as JSON, or as an empty string when nothing is picked.
            String selectBmCache = (String) LocalDataCacheUtil.getLocalData("selectBm");
            if (StringUtil.isEmpty(selectBmCache)) {
                selectBm = new HashSet<>();
            } else {
                selectBm = new HashSet<>(GsonUtil.toClsList(selectBmCache, DeptTreeEntity2.DataBean[].class));
            }
            mBeginTime = bundle.getString("beginTime");
            mEndTime = bundle.getString("endTime");
            // Used as an index into the two-item state list in initRvData.
            state = bundle.getInt("state");
            newDbSxEntities = bundle.getParcelableArrayList("newDbSxEntities");
            mkDatas = bundle.getParcelableArrayList("mkDatas");
            tvGsName.setText(selectWorkUserSelect.getLabel());

            // The date panel is primed only when a start time was passed; the end time goes with
            // it unchanged.
            if (!StringUtil.isEmpty(mBeginTime)) {
                if (dateSelectView != null) {
                    dateSelectView.initTime(mBeginTime, mEndTime);
                }
            }
            isSelectQySqr = bundle.getBoolean("isSelectQySqr");
            ivCheckSqr.setImageResource(isSelectQySqr ? R.mipmap.ic_check_select_lan : R.drawable.rb_unselect);
        }
        initRV();
        initRvData();
        // Any date edit clears the reset flag, as the other panels do through initSelectData.
        dateSelectView.setChangeListener(new DateSelectView.ChangeListener() {
            @Override
            public void change() {
                isCz = false;
            }
        });
    }

    /**
     * Builds the five adapters; their click handlers read and change the activity's fields, which
     * initRvData fills right after this runs.
     */
    private void initRV() {
        // 筛选显示
        mSelectAdapter = new CommonRvAdapter<NewDbSxEntity>(R.layout.item_ndb_sx_select) {
            @Override
            protected void convert(CommonViewHolder holder, NewDbSxEntity item, int position) {
                TextView tvName = holder.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(item.getName()));
                // Removing a chip also undoes its filter: an applicant chip clears the whole
                // applicant selection and the all-applicants check, and a module chip unchecks the
                // module at its stored index.
                holder.getView(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 1://申请人
                                isSelectQySqr = false;
                                ivCheckSqr.setImageResource(R.drawable.rb_unselect);
                                selectUsersBeans.clear();
                                if (selectBm != null)
                                    selectBm.clear();
                                break;
                            case 2:
                                mkDatas.get(item.getPos()).setCheck(false);
                                // Offset by one because the module adapter has a header view at
                                // adapter position 0; module index 3 is redrawn at adapter
                                // position 4.
                                mMkAdapter.notifyItemChanged(item.getPos() + 1);
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                        }
                        // position is the chip's index at bind time, so the chip is removed by
                        // index after its type-specific cleanup.
                        newDbSxEntities.remove(position);
                        initSelectData();
                    }
                });
            }
        }.setDefEmptyView(this);
        rcyListSelect.setLayoutManager(new LinearLayoutManager(this
                , LinearLayoutManager.HORIZONTAL, false));
        rcyListSelect.setAdapter(mSelectAdapter);

        // 左边菜单
        mLeftAdapter = new CommonRvAdapter<NewDbSxLeftEntity>(R.layout.item_ndb_sx_left) {
            @Override
            protected void convert(CommonViewHolder holder, NewDbSxLeftEntity item, int position) {
                TextView tvName = holder.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(item.getName()));
                tvName.setBackgroundDrawable(item.isCheck() ? getResources().getDrawable(R.drawable.shape_bg_e5f2ff_6) : getResources().getDrawable(R.drawable.shape_bg_ffffff_10));
                tvName.setTextColor(Color.parseColor(item.isCheck() ? "#1389FF" : "#333333"));

                // Single selection: the tapped row is checked and its panel made visible, while
                // every other row is unchecked and its panel hidden.
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < newDbSxLeftEntities.size(); i++) {
                            newDbSxLeftEntities.get(i).setCheck(i == position);
                            newDbSxLeftEntities.get(i).getView().setVisibility(i == position ? View.VISIBLE : View.GONE);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }.setDefEmptyView(this);
        rcyListLeft.setLayoutManager(new LinearLayoutManager(this));
        rcyListLeft.setAdapter(mLeftAdapter);

        // 模块列表
        mMkAdapter = new CommonRvAdapter<GetNewDbTypeListEntity.DataBean>(R.layout.item_ndb_sx_type_new) {
            @Override
            protected void convert(CommonViewHolder holder, GetNewDbTypeListEntity.DataBean item, int position) {
                TextView tvName = holder.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(item.getDictLabel()));
                tvName.setBackgroundDrawable(item.isCheck() ? getResources().getDrawable(R.drawable.shape_bg_e5f2ff_6) : getResources().getDrawable(R.drawable.shape_bg_f6f5f5_6));
                tvName.setTextColor(Color.parseColor(item.isCheck() ? "#1389FF" : "#333333"));

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the module and mirrors it in the chip strip: a check adds a type
                        // 2 chip keyed by the dictionary value with the row index as pos, and an
                        // uncheck removes the first chip with that value and type.
                        item.setCheck(!item.isCheck());
                        notifyItemChanged(position + 1);
                        if (item.isCheck()) {
                            tvDeselectAllMk.setVisibility(View.VISIBLE);
                            addSelect(item.getDictValue(), 2, item.getDictLabel(), position);
                        } else
                            delSelect(item.getDictValue(), 2);
                        // Scrolls the strip to its end so a newly added chip is in view.
                        rcyListSelect.smoothScrollToPosition(mSelectAdapter.getItemCount());
                    }
                });
            }
        }.setDefEmptyView(this);
        // Header row of the module grid holding the deselect-all text; it is shown when a module
        // is checked and hidden again by czMkSelect or delSelect.
        RelativeLayout headerRecyclerItem = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_ndb_sx_type_head, null);
        tvDeselectAllMk = headerRecyclerItem.findViewById(R.id.tvText);
        tvDeselectAllMk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                czMkSelect();
            }
        });
        mMkAdapter.addHeaderView(headerRecyclerItem, null);
        rcyListMk.setLayoutManager(new GridLayoutManager(this, 2));
        rcyListMk.setAdapter(mMkAdapter);

        // 公司展示
        mCompanyAdapter = new CommonRvAdapter<WorkUserSelect>(R.layout.item_ndb_sx_company) {
            @Override
            protected void convert(CommonViewHolder holder, WorkUserSelect item, int position) {
                TextView tvName = holder.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(item.getLabel()));
                tvName.setBackgroundDrawable(item.isCheck() ? getResources().getDrawable(R.drawable.shape_bg_e5f2ff_6) : getResources().getDrawable(R.drawable.shape_bg_f6f5f5_6));
                tvName.setTextColor(Color.parseColor(item.isCheck() ? "#1389FF" : "#333333"));

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the company already selected does nothing, so its cached people
                        // and current picks survive.
                        if (selectWorkUserSelect.getId().equals(item.getId()))
                            return;
                        // The tapped row's index is stored on the item because czComPany and every
                        // companyPersonsList lookup read the selected company's position.
                        item.setPosition(position);
                        czComPany(item); // 切换公司
                        // 这里进行判断 当前选择的 已经请求过了
                        if (companyPersonsList.get(position).getData() != null
                                && companyPersonsList.get(position).getData().size() > 0) {
                            // This company's tree is already cached, and the current picks
                            // belonged to the previous company, so they are cleared directly here.
                            selectUsersBeans.clear();
                            if (selectBm != null)
                                selectBm.clear();
                        } else {
                            // Not fetched yet: getNumList with type 2 stores the tree at the new
                            // position and clears the old picks in its callback.
                            getNumList(2, selectWorkUserSelect.getId(), false, 0);
                        }
                        isCz = false;
                    }
                });
            }
        }.setDefEmptyView(this);
        rcyListCompany.setLayoutManager(new LinearLayoutManager(this));
        rcyListCompany.setAdapter(mCompanyAdapter);

        // 单据状态
        mStateAdapter = new CommonRvAdapter<NewDbStateEntity>(R.layout.item_ndb_sx_type) {
            @Override
            protected void convert(CommonViewHolder holder, NewDbStateEntity item, int position) {
                TextView tvName = holder.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(item.getName()));
                tvName.setBackgroundDrawable(item.isCheck() ? getResources().getDrawable(R.drawable.shape_bg_e5f2ff_6) : getResources().getDrawable(R.drawable.shape_bg_f6f5f5_6));
                tvName.setTextColor(Color.parseColor(item.isCheck() ? "#1389FF" : "#333333"));

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already-chosen state is ignored; otherwise the rows act as a
                        // single-choice group, and state and stateName follow the tap.
                        if (state == position)
                            return;
                        for (int i = 0; i < newDbStateEntities.size(); i++) {
                            newDbStateEntities.get(i).setCheck(i == position);
                        }
                        notifyDataSetChanged();
                        state = position;
                        stateName = item.getName();
                        isCz = false;
                    }
                });
            }
        }.setDefEmptyView(this);
        rcyListState.setLayoutManager(new LinearLayoutManager(this));
        rcyListState.setAdapter(mStateAdapter);
    }

    /**
     * Fills every panel. initSelectData runs first so the strip shows chips passed in the Bundle
     * before module and applicant chips are appended.
     */
    private void initRvData() {
        initSelectData();

        newDbSxLeftEntities = new ArrayList<>();
        // This order is the left menu order, and only the applicant row starts checked.
        initLeftData("申请人", true, llSqr);
        initLeftData("模块", false, rcyListMk);
        initLeftData("公司", false, rcyListCompany);
        initLeftData("日期", false, llRq);
        initLeftData("状态", false, rcyListState);
        mLeftAdapter.setNewData(newDbSxLeftEntities);

        // Starts hidden and is shown again below if any passed-in module is checked.
        tvDeselectAllMk.setVisibility(View.GONE);
        // 模块
        if (mkDatas != null && mkDatas.size() > 0) {
            mMkAdapter.setNewData(mkDatas);
            // Rebuilds module chips from the check flags; the loop index becomes the chip's pos,
            // which the chip delete handler uses with mkDatas.get(pos).
            for (int i = 0; i < mkDatas.size(); i++) {
                if (mkDatas.get(i).isCheck()) {
                    addSelect(mkDatas.get(i).getDictValue(), 2, mkDatas.get(i).getDictLabel(), i);
                    tvDeselectAllMk.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // No modules passed in: the cached dictionary JSON is used when present, and the
            // network is asked only when the cache is empty.
            String newDbType = MMKVUtil.getInstance().getNewDbType();
            if (StringUtil.isEmpty(newDbType))
                getMklist();
            else
                setTypeData(newDbType);
        }

        // 公司
        workUserSelects = GsonUtil.toClsList(MMKVUtil.getInstance().getAllCompany(), WorkUserSelect[].class);
        List<WorkUserSelect> orderList = new ArrayList<>();
        // foreachItems hands each stored company to the callback; collecting them in orderList
        // makes the visit order both the display order and the index space for positions.
        SelectCompanyPopupWindow.foreachItems(workUserSelects, new SelectCompanyPopupWindow.ClickListener() {
            @Override
            public void click(WorkUserSelect data) {
                orderList.add(data);
            }
        });
        workUserSelects = orderList;
        if (workUserSelects != null && workUserSelects.size() > 0) {
            // Index of the selected company in the new order, or 0 if its id is absent. If it is
            // the third company visited, current is 2, row 2 is checked and
            // selectWorkUserSelect.getPosition() returns 2.
            int current = 0;
            for (int i = 0; i < workUserSelects.size(); i++) {
                if (selectWorkUserSelect.getId().equals(workUserSelects.get(i).getId())) {
                    current = i;
                    break;
                }
            }
            // One cache slot per company, so any position from the list is a valid index into
            // companyPersonsList.
            companyPersonsList = new ArrayList<>();
            for (int i = 0; i < workUserSelects.size(); i++) {
                companyPersonsList.add(new CompanyPersons(new HashSet<>(), new HashSet<>()));
            }
            selectWorkUserSelect.setPosition(current);
            workUserSelects.get(current).setCheck(true);
        }
        if (workUserSelects != null && workUserSelects.size() > 0) {
            mCompanyAdapter.setNewData(workUserSelects);
        } else {
            mCompanyAdapter.setDefEmptyViewErrorType(3);
        }
        // 状态
        newDbStateEntities = new ArrayList<>();
        // Two fixed states; state picks the checked one and its name, so state 1 selects the
        // second entry.
        newDbStateEntities.add(new NewDbStateEntity("待处理"));
        newDbStateEntities.add(new NewDbStateEntity("已处理"));
        stateName = newDbStateEntities.get(state).getName();
        newDbStateEntities.get(state).setCheck(true);
        mStateAdapter.setNewData(newDbStateEntities);


        // Restores the applicant chip from what the Bundle carried; its label embeds the user
        // count, so 5 selected users give a chip reading 已选5人.
        if (isSelectQySqr || selectUsersBeans.size() > 0) {
            newDbSxEntities.add(new NewDbSxEntity("", 1, "已选" + selectUsersBeans.size() + "人", 0));
            initSelectData();
        }
    }

    /**
     * Shows the strip only when chips exist; with none it only hides the strip and does not pass
     * the empty list to the adapter. Every chip change ends here, which is also where the reset
     * flag is cleared.
     */
    private void initSelectData() { // 初始化 筛选部分数据
        if (newDbSxEntities != null && newDbSxEntities.size() > 0) {
            mSelectAdapter.setNewData(newDbSxEntities);
            rcyListSelect.setVisibility(View.VISIBLE);
        } else {
            rcyListSelect.setVisibility(View.GONE);
        }
        isCz = false;
    }

    private void initLeftData(String name, boolean isCheck, View view) {
        newDbSxLeftEntities.add(new NewDbSxLeftEntity(name, isCheck, view));
    }

    /**
     * Creates the chip list on first use, since the Bundle may not have carried one.
     */
    private void addSelect(String id, int type, String name, int pos) {
        if (newDbSxEntities == null)
            newDbSxEntities = new ArrayList<>();
        newDbSxEntities.add(new NewDbSxEntity(id, type, name, pos));
        initSelectData();
    }

    /**
     * Removes only the first chip matching both id and type. It then keeps the deselect-all text
     * visible if the chip at index 0 or index 1 still has the given type, and hides it otherwise.
     * The shown callers pass type 2.
     */
    private void delSelect(String id, int type) {
        for (int i = 0; i < newDbSxEntities.size(); i++) {
            if (newDbSxEntities.get(i).getId().equals(id) && newDbSxEntities.get(i).getType() == type) {
                newDbSxEntities.remove(i);
                break;
            }
        }
        boolean flag = false;
        if (newDbSxEntities.size() > 0) {
            if (newDbSxEntities.get(0).getType() == type) {
                tvDeselectAllMk.setVisibility(View.VISIBLE);
                flag = true;
            }
            if (newDbSxEntities.size() > 1 && newDbSxEntities.get(1).getType() == type) {
                tvDeselectAllMk.setVisibility(View.VISIBLE);
                flag = true;
            }
        }
        if (!flag)
            tvDeselectAllMk.setVisibility(View.GONE);
        initSelectData();
    }

    /**
     * 请求模块列表
     */
    public void getMklist() {
        // Loads the module dictionary. On code 200 the raw data string is cached through MMKVUtil,
        // so the next initRvData reads it instead of requesting it, and is then parsed by
        // setTypeData; any other code shows the server message.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "system/dict/data/type/process_type", new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A null body is ignored silently, and a malformed body is only printed by
                // printStackTrace.
                if (response == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        String data = jsonObject.getString("data");
                        MMKVUtil.getInstance().putNewDbType(data);
                        setTypeData(data);
                    } else
                        ToastUtils.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
            }
        });
    }

    /**
     * Parses module rows from JSON. It caches the JSON again only when it held at least one row,
     * and otherwise switches the adapter to its empty view.
     */
    private void setTypeData(String json) {
        mkDatas = GsonUtil.toClsList(json, GetNewDbTypeListEntity.DataBean[].class);
        if (mkDatas != null && mkDatas.size() > 0) {
            MMKVUtil.getInstance().putNewDbType(json);
            mMkAdapter.setNewData(mkDatas);
        } else {
            mMkAdapter.setDefEmptyViewErrorType(3);
        }
    }

    // 重置本地模块
    private void czMkSelect() {
        // Clears every module check and hides the deselect-all text.
        if (mkDatas != null && mkDatas.size() > 0) {
            for (int i = 0; i < mkDatas.size(); i++) {
                mkDatas.get(i).setCheck(false);
            }
            mMkAdapter.notifyDataSetChanged();
            tvDeselectAllMk.setVisibility(View.GONE);
        }
        if (newDbSxEntities != null) {
            // Removes all type 2 chips; i is stepped back after each removal so the element that
            // slid into slot i is checked too. With chip types [2, 2, 1], both module chips go and
            // the applicant chip remains.
            for (int i = 0; i < newDbSxEntities.size(); i++) {
                if (newDbSxEntities.get(i).getType() == 2) {
                    newDbSxEntities.remove(i);
                    i--;
                }
            }
        }
        initSelectData();
    }

    /* 获取人数
     * @param subjectId 根据此id获取人员数量
     * */
    public void getNumList(final int type, String subjectId, final boolean isHave, final int pos) { // type 1勾选全员申请 2切换公司 3拿部门成员   4全员申请拿成员
        // type selects what the callback does once the tree is stored. Type 1 replaces the
        // applicant picks with the whole company and renames or adds the applicant chip, using
        // isHave and pos to say whether one exists and where. Type 2 clears the picks after a
        // company switch, type 3 opens the department picker and type 4 opens the person search.
        List<JsonBean> jsonBeans = new ArrayList<>();
        jsonBeans.add(new JsonBean("subjectId", subjectId));
        // The loading indicator is hidden on both the success and the failure path.
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/deptTreeSubject", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        String data = StringUtil.getString(jsonObject.getString("data"));
                        JSONObject json = new JSONObject(data);
                        // depts is read only when the data text contains that word, and users is
                        // read inside its own try, so a missing key leaves the string empty
                        // instead of aborting the parse.
                        String depts = "";
                        if (data.contains("depts")) // 有数据的时候
                            depts = json.getString("depts");
                        String users = "";
                        try {
                            users = json.getString("users");
                        } catch (Exception e) {
                        }
                        List<DeptTreeEntity2.DataBean> childrens = GsonUtil.toClsList(depts, DeptTreeEntity2.DataBean[].class);
                        List<DeptTreeEntity2.DataBean.UsersBean> usersBeans = GsonUtil.toClsList(users, DeptTreeEntity2.DataBean.UsersBean[].class);
                        // Departments come first, then each top-level user wrapped in a DataBean;
                        // search tells the two apart by whether getUsersBean is null.
                        List<DeptTreeEntity2.DataBean> dataBeans = new ArrayList<>();
                        dataBeans.addAll(childrens);// 给部门赋值
                        if (usersBeans != null && usersBeans.size() > 0) {
                            for (int i = 0; i < usersBeans.size(); i++) {
                                dataBeans.add(new DeptTreeEntity2.DataBean(usersBeans.get(i)));// 给联系人赋值
                            }
                        }
                        // Stored at the selected company's position, which is why a company switch
                        // sets that position before this request is made.
                        companyPersonsList.get(selectWorkUserSelect.getPosition()).setData(dataBeans);
                        search(companyPersonsList.get(selectWorkUserSelect.getPosition()).getData()); // 因为请求是异步的 所以在这里调用获取 人/部门数据 不然回不来
                        switch (type) {
                            case 1: // 全员申请
                                // The applicant selection and selectBm become copies of the
                                // company's user and department collections, so clearing the
                                // picks leaves the company's cached tree whole.
                                selectUsersBeans = new ArrayList<>(companyPersonsList.get(selectWorkUserSelect.getPosition()).getUsersBeans());
                                selectBm = new HashSet<>(companyPersonsList.get(selectWorkUserSelect.getPosition()).getSelectBm());
                                if (isHave) {
                                    newDbSxEntities.get(pos).setName("已选" + selectUsersBeans.size() + "人");
                                } else {
                                    newDbSxEntities.add(new NewDbSxEntity("", 1, "已选" + selectUsersBeans.size() + "人", 0));
                                }
                                initSelectData();
                                break;
                            case 2: // 切换公司
                                selectUsersBeans.clear();
                                if (selectBm != null)
                                    selectBm.clear();
                                break;
                            case 3: // 拿部门成员
                                gotoActBundle(SelectBmRyActivity.class, getBundleSelectUsersBeans());
                                break;
                            case 4: // 拿全员申请成员
                                bundle = getBundleSelectUsersBeans();
                                // num carries the company's total user count to the search screen.
                                bundle.putInt("num", companyPersonsList.get(selectWorkUserSelect.getPosition()).getUsersBeans().size());
                                gotoActBundle(SearchCompanyPersonActivity.class, bundle);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtils.showShort(StringUtil.getString(msg));
            }
        });
    }

    /**
     * Flattens a fetched tree into the selected company's collections. Example: for data [dept A,
     * wrapped user u4], where A has child dept B with users u1 and u2 and its own user u3, A and B
     * go into the department set and u1, u2, u3 and u4 into the user collection.
     */
    private void search(List<DeptTreeEntity2.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUsersBean() == null) { // 没有此参数时 说明这是个部门  走递归调用
                companyPersonsList.get(selectWorkUserSelect.getPosition()).getSelectBm().add(list.get(i));
                if (list.get(i).getChildren() != null && list.get(i).getChildren().size() > 0) {
                    blbm(list.get(i).getChildren());
                }
                if (list.get(i).getUsers() != null && list.get(i).getUsers().size() > 0) {
                    getBmcy(list.get(i).getUsers());
                }
            } else { // 有usersbean 这是人员信息
                companyPersonsList.get(selectWorkUserSelect.getPosition()).getUsersBeans().add(list.get(i).getUsersBean());
            }
        }
    }

    /**
     * Depth-first walk of child departments: each department is added, then its children are
     * walked, and then its own users are added. An exception is only logged and ends the walk of
     * the remaining departments at that level.
     */
    public void blbm(List<DeptTreeEntity2.DataBean> list) {
        try {
            for (DeptTreeEntity2.DataBean entity : list) {
                tempChildren = entity.getChildren();
                companyPersonsList.get(selectWorkUserSelect.getPosition()).getSelectBm().add(entity);
                if (tempChildren != null && tempChildren.size() > 0) {
                    blbm(tempChildren);
                }
                tempUsersBeans = entity.getUsers();
                if (tempUsersBeans != null && tempUsersBeans.size() > 0) {
                    getBmcy(tempUsersBeans);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Appends each user to the selected company's user collection, which search and blbm share as
     * their target.
     */
    public void getBmcy(List<DeptTreeEntity2.DataBean.UsersBean> list) {
        for (DeptTreeEntity2.DataBean.UsersBean usersBean : list) {
            companyPersonsList.get(selectWorkUserSelect.getPosition()).getUsersBeans().add(usersBean);
        }
    }

    /**
     * Clicking the company name text toggles the all-applicants check just like the check icon
     * does.
     */
    @OnClick({R.id.top_iv_left_img, R.id.llRightSqr, R.id.tvSearchSqr, R.id.tvCz, R.id.tvQr, R.id.ivCheckSqr, R.id.tvGsName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img://返回
                finish();
                break;
            case R.id.tvGsName:
            case R.id.ivCheckSqr:
                // The flag is flipped before ivCheckSqrClick, which reads it to decide between
                // selecting everyone and clearing the applicants.
                isSelectQySqr = !isSelectQySqr;
                ivCheckSqrClick();
                break;
            case R.id.llRightSqr:// 选择部门
                // A null data list means this company's tree has not been fetched; getNumList with
                // type 3 fetches it and opens the picker from its callback.
                if (companyPersonsList.get(selectWorkUserSelect.getPosition()).getData() == null) {
                    getNumList(3, selectWorkUserSelect.getId(), false, 0);
                } else {
                    gotoActBundle(SelectBmRyActivity.class, getBundleSelectUsersBeans());
                }
                break;
            case R.id.tvSearchSqr:// 全员申请搜索
                // Same lazy fetch as above; type 4 opens the person search once the tree is
                // cached.
                if (companyPersonsList.get(selectWorkUserSelect.getPosition()).getData() == null) {
                    getNumList(4, selectWorkUserSelect.getId(), false, 0);
                } else {
                    bundle = getBundleSelectUsersBeans();
                    bundle.putInt("num", companyPersonsList.get(selectWorkUserSelect.getPosition()).getUsersBeans().size());
                    gotoActBundle(SearchCompanyPersonActivity.class, bundle);
                }
                break;
            case R.id.tvCz:// 重置
                // Reset clears applicants, modules, the company (back to the default), the dates
                // and the state, and empties the chip strip.
                isSelectQySqr = false;
                selectUsersBeans.clear();
                if (selectBm != null)
                    selectBm.clear();
                czMkSelect();
                czComPany(defWorkUserSelect);
                dateSelectView.initTime("", "");
                state = 0;
                stateName = newDbStateEntities.get(0).getName();
                newDbStateEntities.get(0).setCheck(true);
                newDbStateEntities.get(1).setCheck(false);
                mStateAdapter.notifyDataSetChanged();
                if (newDbSxEntities != null && newDbSxEntities.size() > 0) {
                    newDbSxEntities.clear();
                    initSelectData();
                }
                // Set last: czMkSelect, czComPany and initSelectData above all clear the flag, so
                // an earlier assignment would be undone.
                isCz = true;
                break;
            case R.id.tvQr:// 确认
                String beginTime = dateSelectView.getBeginTime();
                String endTime = dateSelectView.getEndTime();
                // Start and end must both be set or both be empty; a half-filled range is rejected
                // with the same prompt in either direction.
                if (!StringUtil.isEmpty(beginTime) && (StringUtil.isEmpty(endTime))) {
                    ToastUtils.showShort("请选择时间");
                    return;
                }
                if (!StringUtil.isEmpty(endTime) && (StringUtil.isEmpty(beginTime))) {
                    ToastUtils.showShort("请选择时间");
                    return;
                }
                // With both times set, TimeUtil.TimeBj returning true rejects the range with the
                // start-after-end message.
                if ((!StringUtil.isEmpty(beginTime) || !StringUtil.isEmpty(endTime))) {
                    if (TimeUtil.TimeBj(beginTime, endTime)) {
                        ToastUtils.showShort("开始时间不能大于结束时间");
                        return;
                    }
                }
                // The user list is copied into the event, while mkDatas and newDbSxEntities are
                // passed as they are.
                new NewDbSxSuccessEvent(isCz, isSelectQySqr, new ArrayList<>(selectUsersBeans), mkDatas, defWorkUserSelect, selectWorkUserSelect, beginTime, endTime, state, stateName, newDbSxEntities).post();
                // The picks are cached before finish, so initData's read of the "selectBm" entry
                // restores them on the next visit.
                initSelectBmSave();
                finish();
                break;
        }
    }

    /**
     * Checks only the row whose index equals the given company's stored position and adopts that
     * company as the selection. It then drops the applicant chip and the all-applicants check,
     * because those picks belonged to the old company. The parameter shadows the field, hence the
     * this. prefix.
     */
    private void czComPany(WorkUserSelect selectWorkUserSelect) {
        for (int i = 0; i < workUserSelects.size(); i++) {
            workUserSelects.get(i).setCheck(i == selectWorkUserSelect.getPosition() ? true : false);
        }
        mCompanyAdapter.notifyDataSetChanged();
        this.selectWorkUserSelect = selectWorkUserSelect;
        this.selectWorkUserSelect.setPosition(selectWorkUserSelect.getPosition());

        tvGsName.setText(this.selectWorkUserSelect.getLabel());
        for (int i = 0; i < newDbSxEntities.size(); i++) {
            if (newDbSxEntities.get(i).getType() == 1) {
                newDbSxEntities.remove(i);
                break;
            }
        }
        initSelectData();
        isSelectQySqr = false;
        ivCheckSqr.setImageResource(R.drawable.rb_unselect);
    }

    /**
     * Runs after isSelectQySqr was flipped. When the flag is on, it reuses an existing applicant
     * chip (flag, pos) or adds one; the company's users are copied in at once if already loaded,
     * otherwise getNumList type 1 loads them and updates the chip in its callback. When the flag
     * is off, it clears both picks and removes the applicant chip.
     */
    private void ivCheckSqrClick() {
        if (isSelectQySqr) {
            ivCheckSqr.setImageResource(R.mipmap.ic_check_select_lan);
            if (newDbSxEntities == null)
                newDbSxEntities = new ArrayList<>();

            int pos = 0;
            boolean flag = false;
            for (int i = 0; i < newDbSxEntities.size(); i++) {
                if (newDbSxEntities.get(i).getType() == 1) {
                    flag = true;
                    pos = i;
                    break;
                }
            }
            // A non-empty user collection is taken as already loaded; while it is empty, every
            // check sends a new request.
            if (companyPersonsList.get(selectWorkUserSelect.getPosition()).getUsersBeans().size() > 0) {
                selectUsersBeans = new ArrayList<>(companyPersonsList.get(selectWorkUserSelect.getPosition()).getUsersBeans());
                selectBm = new HashSet<>(companyPersonsList.get(selectWorkUserSelect.getPosition()).getSelectBm());
                if (flag) {
                    newDbSxEntities.get(pos).setName("已选" + selectUsersBeans.size() + "人");
                } else {
                    newDbSxEntities.add(new NewDbSxEntity("", 1, "已选" + selectUsersBeans.size() + "人", 0));
                }
            } else {
                getNumList(1, selectWorkUserSelect.getId(), flag, pos);
            }
        } else {
            if (selectBm != null)
                selectBm.clear();
            selectUsersBeans.clear();
            ivCheckSqr.setImageResource(R.drawable.rb_unselect);
            for (int i = 0; i < newDbSxEntities.size(); i++) {
                if (newDbSxEntities.get(i).getType() == 1) {
                    newDbSxEntities.remove(i);
                    break;
                }
            }
        }
        initSelectData();
    }

    /**
     * Replaces the shared bundle field with a fresh one carrying the all-applicants flag and the
     * company id, and writes the current picks to the local cache on the way.
     */
    private Bundle getBundleSelectUsersBeans() {
        bundle = new Bundle();
        bundle.putBoolean("isSelectQySqr", isSelectQySqr);
        bundle.putString("subjectId", selectWorkUserSelect.getId());
        initSelectBmSave();
        return bundle;
    }

    /**
     * Result from the department and person picker. A null user list clears everything; otherwise
     * all-applicants is derived by comparing counts, so picking 12 of a company's 12 users checks
     * it and picking 11 leaves it unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectBmRyEvent(SelectBmRyEvent event) {
        if (event.getSelectCyBeans() != null) {
            isSelectQySqr = event.getSelectCyBeans().size() == companyPersonsList.get(selectWorkUserSelect.getPosition()).getUsersBeans().size();
            selectUsersBeans = new ArrayList<>(event.getSelectCyBeans());
            selectBm = event.getSelectBm();
        } else {
            selectUsersBeans = new ArrayList<>();
            selectBm = new HashSet<>();
            isSelectQySqr = false;
        }

        if (isSelectQySqr) {
            ivCheckSqr.setImageResource(R.mipmap.ic_check_select_lan);
        } else {
            ivCheckSqr.setImageResource(R.drawable.rb_unselect);
        }

        // Keeps one applicant chip whose label tracks the count and adds it if absent; with no
        // users left, the chip is removed.
        if (selectUsersBeans.size() > 0) {
            if (newDbSxEntities == null)
                newDbSxEntities = new ArrayList<>();
            boolean flag = false;
            int pos = 0;
            for (int i = 0; i < newDbSxEntities.size(); i++) {
                if (newDbSxEntities.get(i).getType() == 1) {
                    flag = true;
                    pos = i;
                    break;
                }
            }

            if (flag) {
                newDbSxEntities.get(pos).setName("已选" + selectUsersBeans.size() + "人");
            } else {
                newDbSxEntities.add(new NewDbSxEntity("", 1, "已选" + selectUsersBeans.size() + "人", 0));
            }
        } else {
            for (int i = 0; i < newDbSxEntities.size(); i++) {
                if (newDbSxEntities.get(i).getType() == 1) {
                    newDbSxEntities.remove(i);
                    break;
                }
            }
        }
        initSelectBmSave();
        initSelectData();
    }

    /**
     * Both entries are deleted and rewritten every time, as JSON arrays when non-empty and as
     * empty strings otherwise; initData treats an empty "selectBm" entry as no departments.
     */
    private void initSelectBmSave() {
        LocalDataCacheUtil.deleteFile("selectUsersBeans");
        LocalDataCacheUtil.deleteFile("selectBm");
        if (selectUsersBeans != null && selectUsersBeans.size() > 0) {
            LocalDataCacheUtil.save(new Gson().toJson(new ArrayList<>(selectUsersBeans)), "selectUsersBeans");
        } else {
            LocalDataCacheUtil.save("", "selectUsersBeans");
        }
        if (selectBm != null && selectBm.size() > 0) {
            LocalDataCacheUtil.save(new Gson().toJson(new ArrayList<>(selectBm)), "selectBm");
        } else {
            LocalDataCacheUtil.save("", "selectBm");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) // 解除注册
            EventBus.getDefault().unregister(this);
    }
}
