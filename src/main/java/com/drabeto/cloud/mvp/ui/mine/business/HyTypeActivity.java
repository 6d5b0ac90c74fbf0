/*
 * Shows a two-level category tree loaded from the businessTree endpoint and lets the user pick
 * either a top-level item or one of its children, then posts the choice as a SelectGclbEvent.
 * Top-level items are rows in a vertical list, and each row holds its own three-column grid of
 * children that is shown only while that row is selected. Selection lives in the isSelect flags of
 * the shared list plus the indexes defLef and defRight. Every tap first clears all flags through
 * init(), then sets the new ones and refreshes the rows. The confirm button reads the two indexes
 * to choose which id and label to send.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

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

public class HyTypeActivity extends BaseActivity {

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
     * Top-level adapter. init() and both tap handlers refresh rows through it, so it must exist
     * before any response or tap arrives.
     */
    private CommonRvAdapter mAdapter;
    /**
     * Null until a successful response assigns it; both adapters' tap handlers index into it by
     * defLef and defRight.
     */
    private List<GetBusinessTreeEntity.DataDto> list;
    /**
     * Index in list of the chosen top-level item, or -1 when nothing is chosen.
     */
    private int defLef = -1;
    /**
     * Index of the chosen child within list.get(defLef).getChildren(); -1 means the top-level item
     * itself is the choice.
     */
    private int defRight = -1;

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
        // initRV runs before the request, so mAdapter is ready when getBusinessTree's callback
        // calls setNewData.
        this.topTvCenterText.setText("工程类别");
        initRV();


        getBusinessTree();
    }

    //树状列表，第一层
    private void initRV() {
        (mAdapter = new CommonRvAdapter<GetBusinessTreeEntity.DataDto>(R.layout.item_gcxt_first) {
            // Runs on every bind of a top-level row and builds a fresh child adapter for that row
            // each time, so child highlights always reflect the current flags.
            @Override
            protected void convert(CommonViewHolder holder, GetBusinessTreeEntity.DataDto bean, int position) {

                TextView tvName = (TextView) holder.getView(R.id.tvName);
                RecyclerView rcyList = (RecyclerView) holder.getView(R.id.rcyList);

                tvName.setTextColor(Color.parseColor(bean.isSelect() ? "#1389FF" : "#333333"));

                holder.setText(R.id.tvName, StringUtil.getString(bean.getLabel()));

                //每个选项又有一层
                initChildRV(rcyList, bean.getChildren());

                // A row's grid is visible only if the item is selected and has children. Because
                // every tap clears all flags first, at most one grid is open at a time.
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    if (bean.isSelect()) {
                        rcyList.setVisibility(View.VISIBLE);
                    } else {
                        rcyList.setVisibility(View.GONE);
                    }
                } else {
                    rcyList.setVisibility(View.GONE);
                }

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tap on a top-level row drops a child choice, so confirming sends the
                        // top-level item unless a child is tapped afterwards.
                        defRight = -1;
                        // Tapping the selected row again deselects it: flags are cleared, defLef
                        // becomes -1 and the label is blanked. Tapping another row selects that
                        // one instead.
                        if (bean.isSelect()) {
                            HyTypeActivity.this.init();
                            defLef = -1;
                            tvSelect.setText("  ");
                        } else {
                            HyTypeActivity.this.init();
                            defLef = position;
                            // Set after init(), because init() clears every flag and refreshes all
                            // rows; the single-row refresh then shows the new highlight and opens
                            // its grid.
                            list.get(defLef).setSelect(true);
                            mAdapter.notifyItemChanged(defLef);
                            tvSelect.setText("" + StringUtil.getString(bean.getLabel()));
                        }
                    }
                });

            }
        }).setDefEmptyView(this);

        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }


    //第二层选项，三列网格
    private void initChildRV(RecyclerView rcyList, List<GetBusinessTreeEntity.DataDto.ChildrenDto> list) {
        CommonRvAdapter<GetBusinessTreeEntity.DataDto.ChildrenDto> adapter = new CommonRvAdapter<GetBusinessTreeEntity.DataDto.ChildrenDto>(R.layout.item_gcxt_two) {
            @Override
            protected void convert(CommonViewHolder holder, GetBusinessTreeEntity.DataDto.ChildrenDto bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);

                // A selected child gets white text on one background drawable; the others get dark
                // text on the other.
                tvName.setTextColor(Color.parseColor(bean.isSelect() ? "#FFFFFF" : "#333333"));
                Resources resources = HyTypeActivity.this.getResources();
                tvName.setBackground(bean.isSelect() ? resources.getDrawable(R.drawable.shape_bg_1389ff_10) : resources.getDrawable(R.drawable.shape_bg_f1f1f1_10));

                tvName.setText(StringUtil.getString(bean.getLabel()));

                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an already selected child does nothing, so a child can only be
                        // deselected by tapping a top-level row.
                        if (!bean.isSelect()) {
                            HyTypeActivity.this.init();
                            defRight = position;

                            // The parent flag is set again because init() just cleared it. Without
                            // it the parent's grid would close. This relies on defLef already
                            // pointing at the parent, since its grid is visible only after that
                            // parent was tapped.
                            HyTypeActivity.this.list.get(defLef).setSelect(true);
                            HyTypeActivity.this.list.get(defLef).getChildren().get(position).setSelect(true);
                            mAdapter.notifyItemChanged(defLef);
                            // Example: tapping the child at position 1 of the item at defLef 2
                            // shows "<label of item 2> - <child label>" and sets defRight to 1.
                            tvSelect.setText(HyTypeActivity.this.list.get(defLef).getLabel() + " - " + StringUtil.getString(bean.getLabel()));
                        }
                    }
                });

            }
        };

        adapter.setDefEmptyView(this);
        adapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Three columns, so children fill rows of three.
        rcyList.setLayoutManager(new GridLayoutManager(this, 3));
        rcyList.setAdapter(adapter);

        // With null children nothing is loaded, and the adapter is left to show its empty view.
        if (list != null) {
            adapter.setNewData(list);
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvQueDing:
                // Confirming without any top-level choice only shows a toast and keeps the screen
                // open.
                if (defLef == -1) {
                    ToastUtils.showShort("请选择工程类别");
                    return;
                }
                // With defLef 2 and defRight -1 the event carries item 2's id and label. With
                // defRight 1 it carries the id and label of child 1 of item 2 instead.
                if (defRight == -1) {
                    new SelectGclbEvent(list.get(defLef).getId(), list.get(defLef).getLabel()).post();
                } else {
                    new SelectGclbEvent(list.get(defLef).getChildren().get(defRight).getId(), list.get(defLef).getChildren().get(defRight).getLabel()).post();
                }
                finish();
                break;
        }
    }

    private void getBusinessTree() {
        ArrayList<JsonBean> params = new ArrayList<>();

        // The request is sent with an empty parameter list. Only the callback below updates the
        // list or the adapter.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "system/supplier/library/businessTree", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String res) {
                if (res == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(res);
                    // Only a body whose code field is 200 is mapped to the entity. Any other code
                    // shows the body's msg field as a toast.
                    if (obj.getInt("code") == 200) {
                        GetBusinessTreeEntity entity = HttpUtils.fromJson(res, GetBusinessTreeEntity.class);

                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }

                        List<GetBusinessTreeEntity.DataDto> data = entity.getData();
                        if (data != null) {
                            // Assigned before setNewData so the tap handlers and init() work on
                            // the same list the adapter shows.
                            list = data;
                            if (list.size() > 0) {
                                mAdapter.setNewData(list);
                            } else {
                                // An empty list switches the adapter's empty view to error type 3
                                // instead of loading rows.
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        } else {
                            mAdapter.setDefEmptyViewErrorType(3);
                        }
                    } else {
                        ToastUtils.showShort(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON, or lacks the code field, is only logged; list
                    // stays as it was and no toast appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // A null error message is passed through StringUtil.getString before it is shown.
                ToastUtils.showShort(StringUtil.getString(error));
            }
        });
    }

    /**
     * Clears the selection flag of every top-level item and every child, then rebinds all rows.
     * This rebinding rebuilds each row's child grid and closes every grid. The indexes are left
     * unchanged; callers set them.
     */
    private void init() {
        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                    if (list.get(i).getChildren() != null) {
                        for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                            list.get(i).getChildren().get(j).setSelect(false);
                        }
                    }
                }
            }
        }
        // Runs even when list is still null, so a tap before data loads just refreshes an empty
        // adapter.
        mAdapter.notifyDataSetChanged();
    }

}
