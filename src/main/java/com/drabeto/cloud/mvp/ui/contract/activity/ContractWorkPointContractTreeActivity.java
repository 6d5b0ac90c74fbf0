/*
 * Shows a work point's construct tree in up to three levels and opens ContractQuantityListActivity
 * for the chosen leaf. initData wires an ExpandableListView for the first two levels and a side
 * ListView, lvChild3, for a second-level node's own children. It then asks the presenter for the
 * tree, sending the workPointId extra as "pointId". getWorkPointContractTreeSuccess decides
 * whether lvChild3 is shown and fills the tree adapter. A RESULT_OK from the quantity list is
 * passed back to this screen's caller, and this screen closes too.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerContractWorkPointContractTreeComponent;
import com.drabeto.cloud.mvp.contract.ContractWorkPointContractTreeContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.presenter.ContractWorkPointContractTreePresenter;
import com.drabeto.cloud.mvp.ui.contract.adapter.WorkPointContractTreeAdapter;
import com.drabeto.cloud.mvp.ui.contract.adapter.WorkPointContructAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @Desc: 工点合同节点树
 */
public class ContractWorkPointContractTreeActivity extends CloudBaseActivity<ContractWorkPointContractTreePresenter> implements ContractWorkPointContractTreeContract.View {
    private ExpandableListView expandableListView;
    /**
     * Holds the children of the last clicked second-level node; it stays hidden unless the loaded
     * tree reaches a third level.
     */
    private ListView lvChild3;
    private WorkPointContractTreeAdapter workPointContractTreeAdapter;

    /**
     * Read from the launch intent and forwarded unchanged to every ContractQuantityListActivity
     * opened from here.
     */
    private String workPointId;
    private String infoId;
    private String biddingId;
    private WorkPointContructAdapter workPointContructAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contract_work_point_contract_tree;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContractWorkPointContractTreeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.top_tv_center_text)).setText(title);
        findViewById(R.id.top_iv_left_img).setOnClickListener(view -> killMyself());
        expandableListView = (ExpandableListView) findViewById(R.id.expandable_list_view);
        lvChild3 = (ListView) findViewById(R.id.lv_child3);
        workPointContractTreeAdapter = new WorkPointContractTreeAdapter();
        workPointContructAdapter = new WorkPointContructAdapter();
        lvChild3.setAdapter(workPointContructAdapter);
        expandableListView.setAdapter(workPointContractTreeAdapter);
        // Returning true consumes the click, so the list's built-in toggle is skipped. Expand or
        // collapse happens here only when the group has children; a childless group is treated as
        // a leaf and opened directly, sending workPointId, infoId, biddingId and the group id.
        expandableListView.setOnGroupClickListener((expandableListView, view, groupPosition, l) -> {
            if (workPointContractTreeAdapter.getChildrenCount(groupPosition) > 0) {
                if (expandableListView.isGroupExpanded(groupPosition)) {
                    expandableListView.collapseGroup(groupPosition);
                } else {
                    expandableListView.expandGroup(groupPosition);
                }
            } else {
                Intent intent = new Intent(this, ContractQuantityListActivity.class);
                intent.putExtra("workPointId", workPointId);
                intent.putExtra("infoId", infoId);
                intent.putExtra("biddingId", biddingId);
                intent.putExtra("constructId", workPointContractTreeAdapter.getGroup(groupPosition).getId());
                startActivityForResult(intent, 1001);
            }
            return true;
        });
        // A child with its own children fills lvChild3 instead of navigating, replacing whatever
        // it showed before. A leaf child opens the quantity list and also sends biddingId.
        expandableListView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, l) -> {
            ConstructEntity constructEntity = workPointContractTreeAdapter.getChild(groupPosition, childPosition);
            List<ConstructEntity> list = constructEntity.getChildren();
            if (list != null && !list.isEmpty()) {
                workPointContructAdapter.setEntities(list);
            } else {
                Intent intent = new Intent(this, ContractQuantityListActivity.class);
                intent.putExtra("workPointId", workPointId);
                intent.putExtra("infoId", infoId);
                intent.putExtra("biddingId", biddingId);
                intent.putExtra("constructId", constructEntity.getId());
                startActivityForResult(intent, 1001);
            }
            return true;
        });
        // Items here are third-level nodes and are always treated as leaves.
        lvChild3.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(this, ContractQuantityListActivity.class);
            intent.putExtra("workPointId", workPointId);
            intent.putExtra("infoId", infoId);
            intent.putExtra("biddingId", biddingId);
            intent.putExtra("constructId", workPointContructAdapter.getItem(i).getId());
            startActivityForResult(intent, 1001);
        });
        // These fields are assigned after the listeners are attached; that works because the
        // listeners read them only when a click happens.
        workPointId = getIntent().getStringExtra("workPointId");
        infoId = getIntent().getStringExtra("infoId");
        biddingId = getIntent().getStringExtra("biddingId");
        // The tree request is sent only when a presenter was injected; otherwise both lists stay
        // empty.
        if (mPresenter != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pointId", workPointId);
            mPresenter.getWorkPointContractTree(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void getWorkPointContractTreeSuccess(CloudApiListResult<ConstructEntity> cloudApiListResult) {
        // depth ends as 0 when there is no data, 2 when some group has children but none of them
        // has its own, and 3 as soon as any second-level node has children. Example: group A with
        // child a1 (no children), then group B with child b1 that holds c, gives 2 after A, then 3
        // at b1, and both loops stop.
        int depth = 0;
        List<ConstructEntity> entities = cloudApiListResult.getData();
        if (entities != null && !entities.isEmpty()) {
            for (ConstructEntity entity : entities) {
                List<ConstructEntity> children = entity.getChildren();
                if (children != null && !children.isEmpty()) {
                    depth = 2;
                    for (ConstructEntity child : children) {
                        List<ConstructEntity> grandSon = child.getChildren();
                        if (grandSon != null && !grandSon.isEmpty()) {
                            depth = 3;
                            break;
                        }
                    }
                    // a third level was found, later groups must not lower it
                    if (depth == 3) {
                        break;
                    }
                }
            }
        }
        // Only depth 3 needs the side list, so 0 and 2 both hide it.
        if (depth != 3) {
            lvChild3.setVisibility(View.GONE);
        } else {
            lvChild3.setVisibility(View.VISIBLE);
        }
        // The adapter gets the raw list, which may be null, after the visibility choice has been
        // made.
        workPointContractTreeAdapter.setConstructEntities(cloudApiListResult.getData());
    }

    @Override
    public void getWorkPointContractTreeFailed() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
