/*
 * Shows the menus of one subject category in a five-column grid, where each cell opens either that
 * menu or an add-child screen. initData reads categoryId, name, topId and type from the intent
 * extras, builds the adapter and then requests the menus-and-components list for topId. The
 * success callback finds the entry whose categoryId matches and passes its menus to the adapter.
 * Each cell's click builds a new Bundle, stores it in the shared bundle field, and starts the next
 * screen with it. A loading indicator is shown before the request, and the callbacks hide it on
 * each of their return paths.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetListSubjectMenusOrComponentEntity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BjflActivity extends BaseActivity {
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
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    private CommonRvAdapter mAdapter;
    /**
     * This field first holds the launching extras, and every cell click replaces it with a new
     * Bundle for the next screen.
     */
    private Bundle bundle;
    private String categoryId, name, topId;
    /**
     * This value is passed unchanged to GztZjglActivity. Bundle.getInt returns 0 when the key is
     * absent, and the field also stays 0 when there are no extras at all.
     */
    private int type;

    @Override
    protected void initUI() {
        // This fills the @BindView fields. initData dereferences topTvCenterText, tvName and
        // rcyList, so binding has to happen before it runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        topTvCenterText.setText("编辑分类");
        bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString("categoryId");
            name = bundle.getString("name");
            topId = bundle.getString("topId");
            type = bundle.getInt("type");
            tvName.setText(StringUtil.getString(name));

        }
        // The adapter must exist before the request starts, because the response callback writes
        // straight into mAdapter.
        initRV();
        getIndexList();

    }

    private void initRV() {
        mAdapter = new CommonRvAdapter<GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO>(
                R.layout.item_bjfl) {
            @Override
            protected void convert(CommonViewHolder holder, GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO bean, int position) {
                ImageView ivImg = holder.getView(R.id.ivImg);
                ImageView ivImg2 = holder.getView(R.id.ivImg2);
                TextView tvName = holder.getView(R.id.tvName);
                // A menuId of "-1" marks the add placeholder. That cell shows only the add icon
                // and hides the name and the second image; every other cell shows both.
                if ("-1".equals(bean.getMenuId())) {
                    tvName.setVisibility(View.INVISIBLE);
                    ivImg.setImageResource(R.mipmap.ic_add_fun);
                    ivImg2.setVisibility(View.INVISIBLE);
                } else {
                    tvName.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvName, StringUtil.getString(bean.getMenuName()));
                    GlideUtil.loadImage(BjflActivity.this, bean.getIcon(), ivImg);
                    ivImg2.setVisibility(View.VISIBLE);
                }

                holder.getView(R.id.llLayout).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Using a new Bundle here keeps the launch extras out of the next screen's
                        // intent. The name is forwarded in both branches.
                        bundle = new Bundle();
                        bundle.putString("name", name);
                        if ("-1".equals(bean.getMenuId())) {
                            bundle.putString("topId", topId);
                            bundle.putString("categoryId", categoryId);
                            gotoActBundle(AddGztZjChildActivity.class, bundle);//子集添加
                        } else {
                            // The menu bean is sent whole as a Parcelable, together with the type
                            // received at launch.
                            bundle.putParcelable("bean", bean);
                            bundle.putInt("type", type);
                            gotoActBundle(GztZjglActivity.class, bundle);//主数据调转

                        }
                    }
                });
            }
        }.setDefEmptyView(this);

        // With an empty listener, tapping the empty view does nothing, and the list is never
        // reloaded from here.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The grid has five columns, so seven menus fill one row and two cells of the next.
        rcyList.setLayoutManager(new GridLayoutManager(this, 5));
        rcyList.setAdapter(mAdapter);
    }

    private void getIndexList() {
        showLoading();
        MyOkHttp myOkHttp = new MyOkHttp();
        // topId is joined into the query exactly as received; if it is null, the request carries
        // the text "null".
        HttpUtils.getBaseDataReturn(this, myOkHttp, "app/wbSubject/master/listSubjectMenusAndComponent?topId=" + topId, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String data) {
                // When the body is null, the loader is hidden and the grid keeps whatever it
                // showed before.
                if (data == null) {
                    hideLoading();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // This code comes from the JSON body, not from the HTTP status. Any value
                    // other than 200 shows the server's msg field as a toast.
                    if (jsonObject.getInt("code") == 200) {
                        GetListSubjectMenusOrComponentEntity entity = HttpUtils.fromJson(data, GetListSubjectMenusOrComponentEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        List<GetListSubjectMenusOrComponentEntity.DataDTO> categories = entity.getData();

                        // The loop uses the first entry with a matching categoryId and then stops.
                        // If no entry matches, the adapter is left as it was and no empty-state
                        // type is set.
                        if (categories.size() != 0) {
                            for (GetListSubjectMenusOrComponentEntity.DataDTO dataDTO : categories) {
                                if (categoryId.equals(dataDTO.getCategoryId())) {
                                    if (dataDTO.getMenus() != null && dataDTO.getMenus().size() > 0) {
                                        mAdapter.setNewData(dataDTO.getMenus());
                                    } else {
                                        // The matched category has no menus, so the adapter's
                                        // empty view is set to type 3, the same type used when the
                                        // whole response list is empty.
                                        mAdapter.setDefEmptyViewErrorType(3);
                                    }
                                    break;
                                }
                            }
                        } else {
                            mAdapter.setDefEmptyViewErrorType(3);
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; execution still reaches hideLoading below.
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                // On failure the error text is shown through StringUtil.getString and the loader
                // is hidden; nothing is retried.
                ToastUtils.showShort(StringUtil.getString(error));
                hideLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bjfl;
    }


    /**
     * Both the back image and tvName are wired to this method, but only the back image does
     * anything; a tap on tvName falls through.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tvName})
    public void onClick(View view) {
        if (view.getId() == R.id.top_iv_left_img){
            finish();
        }
    }


}
