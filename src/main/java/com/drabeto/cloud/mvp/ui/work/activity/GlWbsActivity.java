/*
 * Lets the user link the record given by the launching intent to a node of a project's WBS tree.
 * initData shows the record's name and the last segment of its current WBS path, then getList
 * fetches the tree. getList flattens the tree depth-first into treePointList through cycleChild,
 * and updateData indexes the nodes in pointMap and re-sorts them. A SelectWbsDialog is then built
 * from both. Picking a node stores its id in category and shows its label; Save posts id and
 * category through connectWbs. wbsDialog stays null until a non-empty list loads, and both click
 * paths check for that.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.dialog.SelectWbsDialog;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.utils.TreeUtils;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.TreePointEntity;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GlWbsActivity extends BaseActivity {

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
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvWbs)
    TextView tvWbs;
    @BindView(R.id.btSave)
    Button btSave;

    /**
     * projectId and id come from the intent extras and are sent with the requests; wbs ends up
     * holding only the last "/" segment of the incoming path, which Save compares with the label
     * on screen.
     */
    private String projectId,id,name,wbs;
    private SelectWbsDialog wbsDialog;
    private List<TreePointEntity> treePointList;
    /**
     * Maps node id to node; updateData fills it so the sort can look up parents and levels, and
     * the dialog receives it too.
     */
    private HashMap<String, TreePointEntity> pointMap = new HashMap<>();

    /**
     * Id of the node last picked in the dialog; it is null until a pick is made and is sent as
     * category.id on save.
     */
    private String category;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gl_wbs;
    }

    @Override
    protected void initUI() {
        // Fills the @BindView fields and routes the three @OnClick ids to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("关联WBS");
        Bundle extras = getIntent().getExtras();
        // Without extras no request is made, so wbsDialog stays null and both tvWbs and Save only
        // show a toast.
        if(extras!=null){
            projectId = extras.getString("projectId");
            id = extras.getString("id");
            name = extras.getString("name");
            wbs = extras.getString("wbs");

            tvName.setText(StringUtil.getString(name));
            if(!StringUtil.isEmpty(wbs)){
                // For "A/B/C" this keeps "C"; a value without "/" splits into one element and is
                // kept whole.
                String[] wb = wbs.split("/");
                if(wb.length>0){
                    wbs = wb[wb.length-1];
                }
                tvWbs.setText(StringUtil.getString(wbs));
            }
            getList();
        }
    }

    public void getList() {
        List<JsonBean> valuePairs = new ArrayList<>();
        valuePairs.add(new JsonBean("projectId",projectId));
        valuePairs.add(new JsonBean("id",id));
        showLoading();
        // Sends projectId and id; both callbacks hide the loading indicator before doing anything
        // else.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/project/construct/connWbsInfo", valuePairs, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                // A null response ends silently, leaving wbsDialog null.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code == 200) {
                        // The "data" field is parsed as an array of top-level nodes, each possibly
                        // carrying nested children.
                        List<AffiliationEntity> wbsEntityList = GsonUtil.toClsList(object.getString("data"), AffiliationEntity[].class);

                        if (wbsEntityList == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        // An empty tree returns without a toast, so later taps on tvWbs or Save
                        // report that there is no WBS data.
                        if (wbsEntityList.size() == 0) {
                            return;
                        }

                        treePointList = new ArrayList<>();

                        for (int i = 0; i < wbsEntityList.size(); i++) {
                            // A node counts as a leaf ("1") unless it has a non-empty children
                            // list; every node gets display order 0.
                            String isLeaf = "1";
                            if (wbsEntityList.get(i).getChildren() != null && wbsEntityList.get(i).getChildren().size() > 0) {
                                isLeaf = "0";
                            }
                            TreePointEntity pointEntity = new TreePointEntity(wbsEntityList.get(i).getId(), wbsEntityList.get(i).getLabel(), wbsEntityList.get(i).getParentId(), isLeaf, 0);
                            treePointList.add(pointEntity);
                            if (wbsEntityList.get(i).getChildren() != null) {
                                if (wbsEntityList.get(i).getChildren() == null)
                                    continue;
                                // Children are appended right after their parent, so before
                                // sorting the list is in depth-first pre-order.
                                cycleChild(wbsEntityList.get(i).getChildren());
                            }
                        }

                        // Runs only after the whole tree is flattened, so every parent is already
                        // in pointMap when the comparator looks it up.
                        updateData();
                        if (treePointList != null && treePointList.size() > 0) {
                            wbsDialog = new SelectWbsDialog(GlWbsActivity.this, treePointList, pointMap);
                            wbsDialog.setCanceledOnTouchOutside(true);
                            wbsDialog.setOnWbsListener(new SelectWbsDialog.OnWbsListener() {
                                @Override
                                public void onWbsTextClick(TreePointEntity entity) {
                                    // Only records the choice and shows its label; nothing is sent
                                    // until Save.
                                    category = entity.getId();
                                    tvWbs.setText(StringUtil.getString(entity.getLabel()));
                                }
                            });
                            wbsDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
                        }
                    } else {
                        // Any code other than 200 shows the server's msg text.
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                ToastUtils.showShort(StringUtil.getString(errorMsg));
                hideLoading();
            }
        });
    }

    @OnClick({R.id.top_iv_left_img, R.id.tvWbs, R.id.btSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvWbs:
                if(wbsDialog!=null){
                    wbsDialog.show();
                }else {
                    ToastUtils.showShort("暂无WBS数据");
                }
                break;
            case R.id.btSave:
                if(wbsDialog!=null){
                    // If the label on screen still equals the original last segment, the activity
                    // closes without sending a request.
                    if(tvWbs.getText().toString().equals(wbs)){
                        finish();
                    }else {
                        connectWbs();
                    }
                }else {
                    ToastUtils.showShort("暂无WBS数据");
                }

                break;
        }
    }

    private void connectWbs() {
        // Builds the body {"id": id, "category": {"id": category}}.
        JsonObject body = new JsonObject();
        body.addProperty("id",id);
        JsonObject categoryObject = new JsonObject();
        categoryObject.addProperty("id",category);
        body.add("category",categoryObject);

        showLoading();
        HttpUtils.postArrayBaseDataReturn(GlWbsActivity.this, new MyOkHttp(), "app/wb/project/construct/connWbs", body, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code == 200) {
                        ToastUtils.showShort("关联成功");
                        // Closes only after the server confirms with code 200; failures keep the
                        // screen open.
                        finish();
                    }else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                ToastUtils.showShort(StringUtil.getString(errorMsg));
                hideLoading();
            }
        });

    }

    /**
     * 根据树形结构更新数据，主要是重新确定顺序
     */
    private void updateData() {
        try {
            // The map must be complete before sorting, because the comparator resolves parents
            // through it.
            for (TreePointEntity pointEntity : treePointList) {
                pointMap.put(pointEntity.getId(), pointEntity);
            }
            // Orders nodes by tree position: at equal level, siblings compare by display order and
            // non-siblings by their parents; at different levels, the deeper node climbs to its
            // parent until both are level or one is the other's parent. Example: o1 at level 2
            // with parent o2 at level 1 returns 1, so o1 sorts after o2.
            Collections.sort(treePointList, new Comparator<TreePointEntity>() {
                @Override
                public int compare(TreePointEntity o1, TreePointEntity o2) {
                    int rank1 = TreeUtils.getLevel(o1, pointMap);
                    int rank2 = TreeUtils.getLevel(o2, pointMap);
                    if (rank1 == rank2) {
                        if (o1.getParentId().equals(o2.getParentId())) {
                            return Integer.compare(o1.getDisplayOrder(), o2.getDisplayOrder());
                        } else {
                            TreePointEntity parent1 = TreeUtils.getTreePoint(o1.getParentId(), pointMap); //获取父节点
                            TreePointEntity parent2 = TreeUtils.getTreePoint(o2.getParentId(), pointMap); //获取父节点
                            return compare(parent1, parent2);
                        }
                    } else if (rank1 > rank2) {
                        // A direct child always sorts after its parent.
                        if (o1.getParentId().equals(o2.getId()))
                            return 1;
                        else {
                            return compare(TreeUtils.getTreePoint(o1.getParentId(), pointMap), o2);
                        }
                    } else {
                        if (o2.getParentId().equals(o1.getId()))
                            return -1;
                        else {
                            return compare(o1, TreeUtils.getTreePoint(o2.getParentId(), pointMap));
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Recurses once per nesting level, adding each child before its own descendants, so the
     * recursion depth equals the tree depth.
     */
    private void cycleChild(List<AffiliationEntity.ChildrenBean> childrenBean) {
        for (int i = 0; i < childrenBean.size(); i++) {
            String isLeaf1 = "1";
            if (childrenBean.get(i).getChildren() != null && childrenBean.get(i).getChildren().size() > 0) {
                isLeaf1 = "0";
            }
            TreePointEntity pointEntity = new TreePointEntity(childrenBean.get(i).getId(), childrenBean.get(i).getLabel(), childrenBean.get(i).getParentId(), isLeaf1, 0);
            treePointList.add(pointEntity);
            if (childrenBean.get(i).getChildren() != null) {
                if (childrenBean.get(i).getChildren() == null)
                    continue;
                cycleChild(childrenBean.get(i).getChildren());
            }
        }
    }

    /**
     * 关闭弹窗
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wbsDialog may still be null here if no list was ever loaded.
        dismissDialog(wbsDialog);
    }

}
