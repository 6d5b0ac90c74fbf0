/*
 * Shows the group categories the server returns for the stored subject and user as a list the user
 * can tick, and sends the whole list back when the user confirms. initData reads the stored user
 * to get userId, builds the adapter and then calls getList, whose callback fills that adapter. Row
 * taps flip addStatus on the adapter's own items, so the adapter data is the only selection state.
 * The right-hand button serializes that same list in save; on a body code of 200 it posts
 * AddZjGztEvent and closes the screen.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.AllGroupListEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//新建组件从列表中选择
public class AddZjGztActivity extends BaseActivity {
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    /**
     * Read once from MMKV in initData; if no user is stored, userId stays null and is passed into
     * the getList parameters as it is.
     */
    private UserEntity userEntity;
    private String userId;
    /**
     * Holds the DataDto list that getList delivers; save sends exactly this list, so the ticks
     * live only inside these items.
     */
    private CommonRvAdapter mAdapter;

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("添加组件/分类");
        topTvRight.setVisibility(View.VISIBLE);
        topTvRight.setText("完成");

        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (null != userEntity) {
            userId = StringUtil.getString(userEntity.getUserId());
        }
        // The adapter has to exist before getList runs, because the response callback writes
        // straight into mAdapter.
        initRV();
        getIntent().getExtras();
        getList();
    }

    private void initRV() {
        (mAdapter = new CommonRvAdapter<AllGroupListEntity.DataDto>(R.layout.item_add_zj) {
            @Override
            protected void convert(CommonViewHolder holder, AllGroupListEntity.DataDto bean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.ivSelect);
                GlideUtil.loadImage(AddZjGztActivity.this, bean.getIcon(), (ImageView) holder.getView(R.id.ivImg));
                // The select icon is drawn from addStatus alone, so rebinding a row is enough to
                // show a changed tick.
                imageView.setImageResource(bean.isAddStatus() ? R.mipmap.ico_xz_yuan : R.mipmap.ico_wxz_yuan);
                holder.setText(R.id.tvName, StringUtil.getString(bean.getName()));
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changes the bound bean itself, the same object that save later
                        // serializes; notifyItemChanged rebinds only this row so its icon updates.
                        bean.setAddStatus(!bean.isAddStatus());
                        mAdapter.notifyItemChanged(position);
                    }
                });

            }
        }).setDefEmptyView(this);
        // Taps on the empty view are consumed and do not reload the list.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //设置垂直方向
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    private void getList() {
        List<JsonBean> params = new ArrayList<>();
        // Falls back to an empty string when no subject id is stored.
        params.add(new JsonBean("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, "")));
        params.add(new JsonBean("user_id", userId));
        params.add(new JsonBean("groupIds", ""));
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/allGroupCategory", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // A null body is ignored, which leaves the list as it was.
                if (response == null) return;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A successful HTTP call still needs code 200 in the JSON body; any other code
                    // shows the body's msg field, and a body with no msg field throws
                    // JSONException, which is caught below.
                    if (jsonObject.getInt("code") == 200) {

                        AllGroupListEntity allGroupListEntity = HttpUtils.fromJson(response, AllGroupListEntity.class);
                        if (allGroupListEntity == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        // A null or empty data list switches the empty view to error type 3 and
                        // does not replace the adapter data.
                        if (allGroupListEntity.getData() != null && allGroupListEntity.getData().size() > 0) {
                            mAdapter.setNewData(allGroupListEntity.getData());
                        } else {
                            mAdapter.setDefEmptyViewErrorType(3);
                        }

                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the user sees no message and the list
                    // stays unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
            }
        });
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.top_tv_right:
                // Nothing is sent until the dialog's positive button is pressed, and the callback
                // reads the adapter's list at that moment, so it includes every toggle made so
                // far.
                showMessageOKCancel(this, "提示", "是否保存?", (dialog, which) -> {
                    save(mAdapter.getData());

                });
                break;
        }
    }

    private void save(List<AllGroupListEntity.DataDto> data) {
        showLoading();
        Gson gson = new Gson();
        // Every item is serialized, ticked or not, so the server receives each item's addStatus
        // rather than only the chosen ones.
        String json = gson.toJson(data);
        HttpUtils.postJsonBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/addGroupCategory", json, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // showLoading was called at the start of save, so each exit path has to call
                // hideLoading, this early return included.
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);

                    if (json.getInt("code") == 200) {
                        ToastUtils.showShort("修改成功");
                        // The event is posted before finish so that listeners can refresh while
                        // this screen closes.
                        new AddZjGztEvent().post();
                        finish();
                    } else {
                        ToastUtils.showShort(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the 200 branch and the error branch and after a caught
                // JSONException, so the loading indicator is cleared on every onSuccess path that
                // got a body.
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_gzt_zj;
    }
}
