/*
 * Shows one level of a project's structure tree as a selectable list and lets the user walk down
 * it. initData reads level, projectId and parentId from the intent extras, sets the title and
 * calls getList for that level. getList either fills the adapter, opens a new instance of this
 * screen one level deeper, or opens GlWbsActivity when the requested level has no entries. The one
 * selected row is kept in selectBean and feeds the add-child and settings buttons. An UpGjEvent
 * from the EventBus either closes the screen or reloads the current level.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.drabeto.cloud.app.event.UpGjEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GjManageEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类作用描述  构建管理
 *
 */
public class GjManageActivity extends BaseActivity {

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
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.tvAddTj)
    TextView tvAddTj;
    @BindView(R.id.tvAddChild)
    TextView tvAddChild;
    @BindView(R.id.tvSet)
    TextView tvSet;

    private CommonRvAdapter mAdapter;
    /**
     * Holds the incoming extras at first, then is overwritten with each new bundle built for
     * navigation.
     */
    private Bundle bundle;
    /**
     * Same list handed to the adapter, so toggling isSelect on its items changes what convert
     * draws.
     */
    private List<GjManageEntity.DataDto> dataDtos;
    /**
     * Row chosen through its select icon; null when nothing is selected, and required by the
     * add-child and settings actions.
     */
    private GjManageEntity.DataDto selectBean;
    /**
     * Level this screen shows; getList compares its level argument with it to choose between
     * refreshing this list and opening a deeper screen.
     */
    private int mLevel;
    private String projectId;
    private String mParentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gj_manage;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registration is guarded so a repeated call does not register twice; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter must exist before getList can deliver data to it.
        initRV();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which matches no title case and leaves the
            // title unchanged.
            mLevel = bundle.getInt("level");
            projectId = bundle.getString("projectId");
            mParentId = bundle.getString("parentId");
            switch (mLevel) {
                case 1:
                    topTvCenterText.setText("一级构建管理");
                    break;
                case 2:
                    topTvCenterText.setText("二级构建管理");
                    break;
                case 3:
                    topTvCenterText.setText("三级构建管理");
                    break;
                case 4:
                    topTvCenterText.setText("四级构建管理");
                    break;
            }
        } else {
            // Without extras no request is made and the list stays empty.
            return;
        }
        // Loads this screen's own level; the empty name and wbs strings are only used if that
        // level comes back empty.
        getList(mLevel, mParentId,"","");
    }

    private void initRV() {
        mAdapter = new CommonRvAdapter<GjManageEntity.DataDto>(R.layout.item_glzb) {
            @Override
            protected void convert(CommonViewHolder holder, GjManageEntity.DataDto bean, int position) {
                ImageView ivSelect = (ImageView) holder.getView(R.id.ivSelect);
                TextView tvNext = (TextView) holder.getView(R.id.tvNext);
                // The icon is re-derived from the bean on every bind, so recycled rows show the
                // current selection.
                ivSelect.setImageResource(bean.isSelect() ? R.mipmap.ico_xz_yuan : R.mipmap.ico_wxz_yuan);
                tvNext.setVisibility(View.VISIBLE);
                //绑定item数据
                holder
                        .setText(R.id.tvName, StringUtil.getString(bean.getStructureName()));
                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for this row's children: level+1 with the row id as parent.
                        // Example: on a level-2 screen, a row with structureLevel 2 requests level
                        // 3, and since 3 differs from mLevel a non-empty result opens a new screen
                        // instead of replacing this list.
                        getList(bean.getStructureLevel()+1, bean.getId(),bean.getStructureName(),bean.getWbsDes());
                    }
                });

                holder.getView(R.id.ivSelect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected row clears the selection; tapping another row
                        // selects it and clears any other, so at most one row is selected at a
                        // time.
                        if (bean.isSelect()) {
                            selectBean = null;
                            bean.setSelect(false);
                            mAdapter.notifyItemChanged(position);
                        } else {
                            selectBean = bean;
                            // Only rows whose state actually changes are notified.
                            for (int i = 0; i < dataDtos.size(); i++) {
                                if (i == position) {
                                    dataDtos.get(i).setSelect(true);
                                    mAdapter.notifyItemChanged(i);
                                } else if (dataDtos.get(i).isSelect()) {
                                    dataDtos.get(i).setSelect(false);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });

            }
        };
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    /**
     * 获取构建列表
     */
    public void getList(final int level, String pId,String name, String wbsDes) {
        // Request parameters are sent as name/value pairs; level is turned into a string.
        final List<JsonBean> list = new ArrayList<>();
        list.add(new JsonBean("projectId", projectId));
        list.add(new JsonBean("structureLevel", level+""));
        list.add(new JsonBean("parentId",pId));
        // Paired with hideLoading in both the success and failure callbacks.
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/project/construct/list", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                // A null body leaves the list as it was.
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The body is parsed twice: first as a plain JSONObject to check for code 200,
                    // then into GjManageEntity.
                    if (jsonObject.getInt("code") == 200) {
                        GjManageEntity entity = HttpUtils.fromJson(response, GjManageEntity.class);
                        if (entity == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        // Non-empty data means the parent has children to show; empty or missing
                        // data sends the user to the WBS screen for that parent instead.
                        if(entity.getData()!=null&&entity.getData().size()>0){
                            // A call made with this screen's own level replaces the list, as on
                            // the first load and on reloads.
                            if(level==mLevel){//加载列表
                                dataDtos = entity.getData();
                                selectBean = null;
                                mAdapter.setNewData(dataDtos);
                            }else {//跳转下一页
                                // Only level, projectId and parentId are passed on, so the deeper
                                // screen repeats the same request in its own initData.
                                bundle =new Bundle();
                                bundle.putInt("level", level);
                                bundle.putString("projectId", projectId);
                                bundle.putString("parentId",pId );
                                gotoActBundle(GjManageActivity.class,bundle);
                            }
                        }else if(level==mLevel&&dataDtos!=null){
                            // A reload of this screen's own level that comes back empty clears the list.
                            dataDtos = new ArrayList<>();
                            selectBean = null;
                            mAdapter.setNewData(dataDtos);
                        }else {
                            // Also runs when this screen's own first load comes back empty,
                            // passing mParentId with the empty name and wbs strings.
                            bundle =new Bundle();
                            bundle.putString("id",pId);
                            bundle.putString("projectId",projectId);
                            bundle.putString("name",name);
                            bundle.putString("wbs",wbsDes);
                            gotoActBundle(GlWbsActivity.class,bundle);
                        }

                    } else {
                        // Non-200 codes show the server's msg text.
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("加载数据失败！");
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }


    /**
     * Handles the toolbar back button and the three bottom actions; the ButterKnife binding routes
     * their clicks here.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tvAddTj, R.id.tvAddChild, R.id.tvSet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvAddChild://添加子构级
                if (selectBean == null) {
                    ToastUtils.showShort("请选择一条构建");
                    return;
                }
                bundle = new Bundle();
                // Sent as flag 1 with the selected row's id as parentId.
                bundle.putInt("flag", 1);
                bundle.putString("projectId", projectId);
                bundle.putString("parentId", selectBean.getId());
                gotoActBundle(AddGjActivity.class, bundle);
                break;
            case R.id.tvAddTj://添加同级
                bundle = new Bundle();
                // Flag 0 reuses this screen's own parentId, so no selection is needed.
                bundle.putInt("flag", 0);
                bundle.putString("parentId", mParentId);
                bundle.putString("projectId", projectId);
                gotoActBundle(AddGjActivity.class, bundle);
                break;
            case R.id.tvSet://构级设置

                if (selectBean == null) {
                    ToastUtils.showShort("请选择一条构建");
                    return;
                }
                bundle = new Bundle();
                // Flag 2 passes the selected row itself as a Parcelable together with the
                // adapter's current item count.
                bundle.putParcelable("DataDto", selectBean);
                bundle.putInt("flag", 2);
                bundle.putString("projectId", projectId);
                bundle.putInt("size", mAdapter.getItemCount());
                gotoActBundle(AddGjActivity.class, bundle);
                break;
        }
    }
    /**
     * Delivered on the main thread so finish and getList can touch the UI. A non-finish event with
     * flag 1 causes no reload; any other non-finish event reloads this screen's level with the
     * same parentId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpGjEvent(UpGjEvent event) {
        if(event.isFinish()){
            finish();
        }else {
            if(event.getFlag()!=1){
                getList(mLevel,mParentId,"","");
            }
        }

    }
      @Override
      protected void onDestroy () {
          super.onDestroy();
          // Guarded to match the conditional register in initData.
          if (EventBus.getDefault().isRegistered(this)) {
              EventBus.getDefault().unregister(this);
          }
      }
}
