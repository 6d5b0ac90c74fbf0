/*
 * Lets the user pick an engineering category from a two-level tree loaded from the server, then
 * reports the choice to whoever listens for a SelectGclbEvent. getBusinessTree fills the outer
 * list, and each outer row builds its own three-column grid of children. Selection state is kept
 * twice: as isSelect flags on the entities, which drive colours and whether a grid is expanded,
 * and as the defLef/defRight indices, which Confirm reads. Every tap first clears all flags
 * through init() and then sets the new ones. initRV must run before the request, because the
 * response callback writes into mAdapter.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.drabeto.cloud.app.event.SelectGclbEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetBusinessTreeEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GcTypeActivity extends BaseActivity {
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
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvQueDing)
    TextView tvQueDing;
    /**
     * Outer adapter over the parent rows; the child click handlers also refresh it so the tapped
     * parent row rebinds.
     */
    private CommonRvAdapter mAdapter;
    /**
     * Server data shared by both adapters; defLef and defRight are indices into it and into its
     * children, so it must not be replaced while a selection is held.
     */
    private List<GetBusinessTreeEntity.DataDto> list;
    /**
     * -1 means nothing is chosen. defRight is only meaningful while defLef points at a parent,
     * since it indexes that parent's children.
     */
    private int defLef = -1, defRight = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_type;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("工程类别");
        initRV();
        // The adapter is created first because the success callback of this request calls
        // setNewData on mAdapter.
        getBusinessTree();
    }

    private void initRV() {
        mAdapter = new CommonRvAdapter<GetBusinessTreeEntity.DataDto>(R.layout.item_gcxt_first) {
            @Override
            protected void convert(CommonViewHolder holder, GetBusinessTreeEntity.DataDto bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                RecyclerView rcyChild = (RecyclerView) holder.getView(R.id.rcyList);
                tvName.setTextColor(Color.parseColor(bean.isSelect() ? "#1389FF" : "#333333"));
                holder.setText(R.id.tvName, StringUtil.getString(bean.getLabel()));
                // A new child adapter is built on every bind, so the child grid's highlight comes
                // only from the children's isSelect flags and never from adapter state.
                initChildRV(rcyChild, bean.getChildren());
                // The grid is shown only when the parent is selected and has at least one child; a
                // null or empty child list always keeps it hidden.
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    if (bean.isSelect()) {
                        rcyChild.setVisibility(View.VISIBLE);
                    } else {
                        rcyChild.setVisibility(View.GONE);
                    }
                } else {
                    rcyChild.setVisibility(View.GONE);
                }

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any parent tap drops the child choice, so Confirm then sends only the
                        // parent label unless a child is tapped again.
                        defRight = -1;
                        if (!bean.isSelect()) {
                            // init() clears every flag and redraws. The tapped parent is then
                            // flagged again and rebound, which expands its grid. For example,
                            // tapping row 2 sets defLef to 2 and shows its label in tvSelect.
                            init();
                            defLef = position;
                            list.get(defLef).setSelect(true);
                            mAdapter.notifyItemChanged(defLef);
                            tvSelect.setText("" + StringUtil.getString(bean.getLabel()));
                        } else {
                            // Tapping the already selected parent collapses it. With defLef back
                            // at -1, Confirm will refuse to proceed.
                            init();
                            defLef = -1;
                            tvSelect.setText("  ");
                        }
                    }
                });
            }
        };
        // Placeholder shown while the outer list has no data; its click handler does nothing, so
        // there is no retry from this view.
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(view -> {

        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    /**
     * Binds one parent's children into rcyChild as a three-column grid. The click handlers rely on
     * defLef already pointing at the parent that owns this grid.
     */
    private void initChildRV(RecyclerView rcyChild, List<GetBusinessTreeEntity.DataDto.ChildrenDto> ChildList) {
        CommonRvAdapter childAdapter = new CommonRvAdapter<GetBusinessTreeEntity.DataDto.ChildrenDto>(R.layout.item_gcxt_two) {
            @Override
            protected void convert(CommonViewHolder holder, GetBusinessTreeEntity.DataDto.ChildrenDto bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                // A selected child gets white text on the blue drawable, and an unselected one
                // gets dark text on the grey drawable.
                tvName.setTextColor(Color.parseColor(bean.isSelect() ? "#FFFFFF" : "#333333"));
                tvName.setBackground(bean.isSelect() ? getResources().getDrawable(R.drawable.shape_bg_1389ff_10) : getResources().getDrawable(R.drawable.shape_bg_f1f1f1_10));
                tvName.setText(StringUtil.getString(bean.getLabel()));
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a child that is already selected does nothing, so a child cannot
                        // be deselected except by tapping its parent.
                        if (!bean.isSelect()) {
                            init();
                            defRight = position;
                            // init() has just cleared the parent's flag as well. It is set again
                            // here because otherwise the parent would rebind collapsed and hide
                            // the grid that was tapped.
                            list.get(defLef).setSelect(true);
                            list.get(defLef).getChildren().get(position).setSelect(true);
                            mAdapter.notifyItemChanged(defLef);
                            // Shows the two-level choice, for example "ParentLabel - ChildLabel".
                            tvSelect.setText(list.get(defLef).getLabel() + " - " + StringUtil.getString(bean.getLabel()));
                        }
                    }
                });
            }
        };
        childAdapter.setDefEmptyView(this);
        childAdapter.setDefEmptyViewClickListener(view -> {

        });
        rcyChild.setLayoutManager(new GridLayoutManager(this, 3));
        rcyChild.setAdapter(childAdapter);
        // With a null child list the adapter is left with no data.
        if (ChildList != null) {
            childAdapter.setNewData(ChildList);
        }
    }

    private void getBusinessTree() {
        List<JsonBean> list = new ArrayList<>();
        // The request carries an empty parameter list.
        HttpUtils.getBaseDataReturn(GcTypeActivity.this, new MyOkHttp(), "app/contract/new/businessTree", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String body) {
                if (body == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The body is mapped to GetBusinessTreeEntity only after the JSON "code" field
                    // equals 200; any other code shows the server's "msg" as a toast.
                    if (jsonObject.getInt("code") == 200) {
                        GetBusinessTreeEntity res = HttpUtils.fromJson(body, GetBusinessTreeEntity.class);
                        if (res == null || res.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }

                        List<GetBusinessTreeEntity.DataDto> data = res.getData();
                        if (data != null) {
                            // Assigns the field explicitly, because the local variable named list
                            // in this method hides it.
                            GcTypeActivity.this.list = data;
                            if (GcTypeActivity.this.list.size() > 0) {
                                mAdapter.setNewData(GcTypeActivity.this.list);
                            } else {
                                // Both an empty and a null data list show the adapter's empty view
                                // with error type 3.
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        } else {
                            mAdapter.setDefEmptyViewErrorType(3);
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("加载数据失败！");
                    mAdapter.setDefEmptyViewErrorType(3);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showShort(StringUtil.getString(error));
            }
        });
    }


    @OnClick({R.id.top_iv_left_img, R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvQueDing:
                // Confirm needs at least a parent choice; otherwise it shows a toast and stays on
                // the screen.
                if (defLef == -1) {
                    ToastUtils.showShort("请选择工程类别");
                    return;
                }
                if (defRight == -1) {
                    // Only a parent is chosen, so the event carries just its label. With a child
                    // chosen as well, the labels are joined by a comma, as in
                    // "ParentLabel,ChildLabel".
                    SelectGclbEvent event = new SelectGclbEvent(list.get(defLef).getLabel());
                    event.post();
                } else {
                    SelectGclbEvent event = new SelectGclbEvent(list.get(defLef).getLabel() + "," + list.get(defLef).getChildren().get(defRight).getLabel());
                    event.post();
                }
                finish();
                break;
        }
    }

    /**
     * Clears the isSelect flag on every parent and child. It does not touch defLef or defRight, so
     * callers must set those themselves afterwards.
     */
    private void init() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
                if (list.get(i).getChildren() != null) {
                    for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                        list.get(i).getChildren().get(j).setSelect(false);
                    }
                }
            }
        }
        // Redraws all rows so every stale highlight and expanded grid is removed. A caller's later
        // notifyItemChanged then re-expands only the newly chosen row.
        mAdapter.notifyDataSetChanged();
    }
}
