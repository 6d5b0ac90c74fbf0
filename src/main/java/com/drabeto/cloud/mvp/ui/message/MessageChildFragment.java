package com.drabeto.cloud.mvp.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseFragmentMy;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.GetNewMessageEvent;
import com.drabeto.cloud.app.event.GetXxnUumEvent;
import com.drabeto.cloud.app.event.MessageHomeSearchEvent;
import com.drabeto.cloud.app.event.UpMessageHomeEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.utils.TimeUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.AllMessageEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */

public class MessageChildFragment extends BaseFragmentMy {

    @BindView(R.id.rcyList)
    RecyclerView rcyList;//列表

    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;

    //主适配
    private CommonRvAdapter mAdapter;
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("a hh:mm");
    private List<AllMessageEntity.DataDto> data;
    private UserEntity userEntity;
    private String userId;
    private String search;

    private String saveName;

    /*
    @0 全部信息
    @1 消息通知
     */
    private int type;


    public MessageChildFragment() {

    }

    public MessageChildFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_index_child;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
            saveName = userId + "_dbHomeList";
        }

        initRV();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mAdapter != null) {
            getDetail();
        }
    }

    private void initRV() {
        (mAdapter = new CommonRvAdapter<AllMessageEntity.DataDto>(R.layout.item_message_index) {
            @Override
            protected void convert(CommonViewHolder holder, AllMessageEntity.DataDto bean, int position) {
//                1工作通知 - 标段
//                2工作通知 - 工程
//                3消息通知
                ImageView ivImg = holder.getView(R.id.ivImg);
                holder.setText(R.id.tvContext, StringUtil.getString(bean.getTitle()));
                switch (bean.getPageType()) {
                    case 1:
                        holder.setText(R.id.tvTitle, "工作通知：" + StringUtil.getString(bean.getSubjectName()));
                        ivImg.setImageResource(R.mipmap.ico_gs_xx);
                        break;
                    case 2:
                        holder.setText(R.id.tvTitle, "工作通知：" + StringUtil.getString(bean.getProjectName()));
                        ivImg.setImageResource(R.mipmap.ico_gc_xx);
                        break;
                    case 3:
                        ivImg.setImageResource(R.mipmap.ico_xxtz);
                        holder.setText(R.id.tvTitle, "消息通知");
                        holder.setText(R.id.tvContext, StringUtil.getString(bean.getContent()));
                        break;
                }

                long l = bean.getCreateTime() * 1000L;
                if (TimeUtil.isSameDay(new Date(l))) {
                    holder.setText(R.id.tvRq, sdf2.format(l));
                } else {
                    holder.setText(R.id.tvRq, sdf.format(l));
                }

                TextView tvNum = holder.getView(R.id.tvNum);
                TextView tvNum2 = holder.getView(R.id.tvNum2);

                tvNum.setVisibility(View.GONE);
                tvNum2.setVisibility(View.GONE);
                if (bean.getTotal() != 0) {
                    if (bean.getPageType() == 3) {
                        tvNum2.setVisibility(View.VISIBLE);
                    } else {
                        tvNum.setVisibility(View.VISIBLE);
                        ConstraintLayout.LayoutParams lptw = (ConstraintLayout.LayoutParams) tvNum.getLayoutParams();
                        lptw.height = (int) (getContext().getResources().getDimension(R.dimen.dp_16));

                        if (bean.getTotal() > 99) {
                            lptw.width = (int) (getContext().getResources().getDimension(R.dimen.dp_30));
                            tvNum.setText("99+");
                        } else {
                            if (bean.getTotal() > 9) {
                                lptw.width = (int) (getContext().getResources().getDimension(R.dimen.dp_22));
                                tvNum.setText(bean.getTotal() + "");
                            } else {
                                lptw.width = (int) (getContext().getResources().getDimension(R.dimen.dp_16));
                                tvNum.setText(bean.getTotal() + "");
                            }
                        }
                        tvNum.setLayoutParams(lptw);
                    }
                }

                holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.notifyItemChanged(position);
                        getNum(mAdapter.getData());
                        if (bean.getPageType() == 3) {
                            gotoAct(MessageListActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("flag", bean.getPageType());//1为标段,2为工程
                            bundle.putString("subjectId", bean.getSubjectId());
                            bundle.putString("subjectName", bean.getSubjectName());
                            bundle.putString("projectId", bean.getProjectId());
                            bundle.putString("projectName", bean.getProjectName());
                            gotoActBundle(MessageListActivity2.class, bundle);
                        }
                    }
                });


            }
        }).setDefEmptyView(getContext());

        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcyList.setAdapter(mAdapter);

        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getDetail();
        });

        customRefreshLayout.setEnableLoadMore(false);

    }

    public void getDetail() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        if (!StringUtil.isEmpty(search)) {
            jsonBeans.add(new JsonBean("search", search));
        }
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "notice/app/todo/allTodo", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                stopView();
                if (response == null) {
                    mAdapter.setDefEmptyViewErrorType(3);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code1 = jsonObject.getInt("code");
                    if (code1 == 200) {
                        AllMessageEntity allMessageEntity = HttpUtils.fromJson(response, AllMessageEntity.class);
                        if (allMessageEntity == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        data = allMessageEntity.getData();

                        if (data == null || data.size() <= 0) {
                            mAdapter.removeAll();
                            mAdapter.setDefEmptyViewErrorType(3);
                        } else {
                            List<AllMessageEntity.DataDto> tempData = new ArrayList<>();
                            if (type == 0) {//如果是全部信息才去调用获得数量的代码
//                                整体数量
                                getNum(data);
                            }
                            if (type == 1) {//消息通知无本地加载
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getPageType() == 3) {
                                        tempData.add(data.get(i));
                                    }
                                }

                                if (tempData.size() > 0) {
                                    mAdapter.setNewData(tempData);//type=1的消息获取数据
                                } else {
                                    mAdapter.setNewData(allMessageEntity.getData());
                                }
                            } else {
                                data = getNew(data);//按类型设置标段/工程id
                                String read = (String) LocalDataCacheUtil.getLocalData(saveName);//获取本地缓存的列表
                                if (!StringUtil.isEmpty(read)) {
                                    List<AllMessageEntity.DataDto> dataDtosBd = GsonUtil.toClsList(read, AllMessageEntity.DataDto[].class);
                                    tempData = bjData(dataDtosBd);  //对比标段的数据

                                    mAdapter.setNewData(tempData);
                                } else {
                                    save(new ArrayList<>());
                                    mAdapter.setNewData(data);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdapter.setDefEmptyViewErrorType(3);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                stopView();
            }
        });
    }


    private void getNum(List<AllMessageEntity.DataDto> data) {
        int num = 0;
        int num2 = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                AllMessageEntity.DataDto dataDto = data.get(i);
                if (dataDto.getPageType() != 3) {
                    num += dataDto.getTotal();
                }
                //消息通知消息总和
                if (dataDto.getPageType() == 3) {
                    num2 += dataDto.getTotal();
                }
            }
        }
        new GetXxnUumEvent(num, num2).post();
    }


    private List<AllMessageEntity.DataDto> getNew(List<AllMessageEntity.DataDto> dataDtos) {
        for (AllMessageEntity.DataDto dataDto : dataDtos) {
            if (dataDto.getPageType() == 1) {
                dataDto.setBdId(dataDto.getSubjectId());
            } else if (dataDto.getPageType() == 2) {
                dataDto.setBdId(dataDto.getProjectId());
            } else {
                dataDto.setBdId("");
            }
        }
        return dataDtos;
    }


    private void save(List<AllMessageEntity.DataDto> dataDtosBd) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getPageType() != 3) {
                dataDtosBd.add(data.get(i));
            }
        }

        Gson gson = new Gson();
        String jsonExpose = gson.toJson(dataDtosBd);
        LocalDataCacheUtil.save(jsonExpose, saveName);
    }


    private List<AllMessageEntity.DataDto> bjData(List<AllMessageEntity.DataDto> bdDataDtos) {
        List<AllMessageEntity.DataDto> tempData = data;
        boolean isHave = false;
        for (AllMessageEntity.DataDto bdData : bdDataDtos) {
            isHave = false;
            for (AllMessageEntity.DataDto xsData : data) {
                if (bdData.getBdId().equals(xsData.getBdId())) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                bdData.setTotal(0);
                bdData.setTitle("");
                tempData.add(bdData);
            }
        }
        save2(tempData);
        return tempData;
    }


    private void save2(List<AllMessageEntity.DataDto> tempData) {
        List<AllMessageEntity.DataDto> dataDtosBd = new ArrayList<>();
        for (AllMessageEntity.DataDto data : tempData) {
            if (data.getPageType() != 3) {
                dataDtosBd.add(data);
            }
        }
        Gson gson = new Gson();
        String jsonExpose = gson.toJson(dataDtosBd);
        LocalDataCacheUtil.save(jsonExpose, saveName);
    }

    private void stopView() {
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }

    //**************************************接受Event*******************************************************

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetNewMessageEvent(GetNewMessageEvent event) {
        if (event != null) {
            getDetail();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageHomeSearchEvent(MessageHomeSearchEvent event) {
        if (event != null) {
            search = StringUtil.getString(event.getText());
            getDetail();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpMessageHomeEvent(UpMessageHomeEvent event) {
        if (event != null) {
            if (type == 0) {
                getDetail();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
