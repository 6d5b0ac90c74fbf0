/*
 * Shows a list of MessageEntity items as four kinds of row, chosen by the item's biz type, each
 * with its own icon and tap action. getItemViewType maps the biz type to a view type.
 * onCreateViewHolder inflates item_message_list for type one and item_approve for the rest, and
 * onBindViewHolder calls getItemViewType again to pick the cast and the binding branch. Types two
 * to four share ViewHolderThree and differ only in what they fill, show and open. The list passed
 * in is stored, not copied, so getItemCount follows whatever the caller does to it.
 */
package com.drabeto.cloud.mvp.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;
import com.drabeto.cloud.mvp.ui.infomation.activity.BiddingDetailsActivity;
import com.drabeto.cloud.mvp.ui.message.activity.MessageDetailActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import java.util.List;

public class MessageListGruopAdapter extends RecyclerView.Adapter {
    // 第一种ItemView的类型标记
    public static final int VIEW_TYPE_ONE = 1;
    // 第二种ItemView的类型标记
    public static final int VIEW_TYPE_TWO = 2;
    // 第三种ItemView的类型标记
    private static final int VIEW_TYPE_THREE = 3;
    // 第四种ItemView的类型标记
    private static final int VIEW_TYPE_FOUR = 4;

    // 数据集
    private List<MessageEntity> mList;
    /**
     * Serves both to build the inflater and as the context for every startActivity call made from
     * a row tap.
     */
    private Context mContext;
    /**
     * Created once in the constructor from mContext and reused for every row.
     */
    private LayoutInflater inflater;

    public MessageListGruopAdapter(Context mContext, List<MessageEntity> list) {
        this.mList = list;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);

    }

    // 重写方法返回ItemView的类型标记
    @Override
    public int getItemViewType(int position) {
        // Example: biz type "3" returns VIEW_TYPE_THREE. "1", and any value other than "2" to "4",
        // return VIEW_TYPE_ONE, so unknown kinds are drawn as ic_xtxx rows that open
        // MessageDetailActivity.
        String str = StringUtil.getString(mList.get(position).getBizType());
        if (str.equals("1")) {
            return VIEW_TYPE_ONE;
        } else if (str.equals("2")) {
            return VIEW_TYPE_TWO;
        } else if (str.equals("3")) {
            return VIEW_TYPE_THREE;
        } else if (str.equals("4")) {
            return VIEW_TYPE_FOUR;
        } else {
            return VIEW_TYPE_ONE;
        }


    }

    // 根据不同类型创建不同的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types two, three and four all inflate item_approve into a ViewHolderThree; only type one
        // uses item_message_list with ViewHolderOne. The casts in onBindViewHolder rely on this
        // pairing.
        switch (viewType) {
            case VIEW_TYPE_ONE:
                return new ViewHolderOne(inflater.inflate(R.layout.item_message_list, parent, false));
            case VIEW_TYPE_TWO:
                return new ViewHolderThree(inflater.inflate(R.layout.item_approve, parent, false));
            case VIEW_TYPE_THREE:
                return new ViewHolderThree(inflater.inflate(R.layout.item_approve, parent, false));
            case VIEW_TYPE_FOUR:
                return new ViewHolderThree(inflater.inflate(R.layout.item_approve, parent, false));
        }
        return null;
    }

    // 根据不同ViewHolder类型进行绑定解析
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the item at this position. Each branch's cast holds because
        // the same mapping chose the holder class in onCreateViewHolder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_ONE:
                ViewHolderOne holderOne = (ViewHolderOne) holder;
                holderOne.mTvTitle.setText(mList.get(position).getTitle());
                holderOne.mTvContent.setText(mList.get(position).getContent());
                holderOne.mTvTime.setText( mList.get(position).getCreateTime());
                // Type one has no unread dot and always shows ic_xtxx, whatever its biz type
                // value.
                holderOne.mIvImg.setImageResource(R.mipmap.ic_xtxx);
                // Each bind sets a new listener in place of the old one. It captures the position
                // it was bound with, so a recycled row opens the entity at its latest bound
                // position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PracticalUtil.isFastClick()) {
                            Intent intent = new Intent(mContext, MessageDetailActivity.class);
                            // As in MessageListAdapter, the entity goes into the "MessageData"
                            // extra cast to Parcelable, but here the tap opens
                            // MessageDetailActivity.
                            intent.putExtra("MessageData", (Parcelable) mList.get(position));
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            // Type two uses the sign row with its two buttons instead of the single operate row.
            case VIEW_TYPE_TWO:

                ViewHolderThree holderTwo = (ViewHolderThree) holder;
                holderTwo.mTvTitle.setText(mList.get(position).getTitle());
                holderTwo.mTvContent.setText(mList.get(position).getContent());
                holderTwo.mTvTime.setText( mList.get(position).getCreateTime());
                holderTwo.mIvImg.setImageResource(R.mipmap.ic_qsxx);
                if (mList.get(position).getStatus().equals("0")) {
                    holderTwo.mIvDian.setVisibility(View.VISIBLE);
                } else {
                    holderTwo.mIvDian.setVisibility(View.GONE);
                }
                // Type two shows the sign row and hides the operate row, so its actions come only
                // from the two buttons below.
                holderTwo.mLlSign.setVisibility(View.VISIBLE);
                holderTwo.mLlOperate.setVisibility(View.GONE);

                // The token is read when the row is bound, not when it is tapped, and both
                // listeners below capture that value.
                final String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
                holderTwo.mTvSeeDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PracticalUtil.isFastClick()) {
                            Intent intent = new Intent(mContext, VertexCloundWebActivity.class);
                            intent.putExtra("webTitle", "详情");
                            // Example: for an entity with id 42 the URL is GetBaseUrlUtil.getUrl()
                            // followed by app/message/trans/h5?id=42&token=<token>&signType=2. The
                            // sign button below builds the same URL with signType=1.
                            intent.putExtra("webUrl", GetBaseUrlUtil.getUrl() + "app/message/trans/h5?id=" + mList.get(position).getId() + "&token=" + token + "&signType=2");
                            intent.putExtra("isWork", false);
                            mContext.startActivity(intent);
                        }

                    }
                });
                holderTwo.mTvSignContract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PracticalUtil.isFastClick()) {
                            Intent intent = new Intent(mContext, VertexCloundWebActivity.class);
                            intent.putExtra("webTitle", "签署协议");
                            intent.putExtra("webUrl", GetBaseUrlUtil.getUrl() + "app/message/trans/h5?id=" + mList.get(position).getId() + "&token=" + token + "&signType=1");
                            intent.putExtra("isWork", false);
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case VIEW_TYPE_THREE:
                ViewHolderThree holderThree = (ViewHolderThree) holder;
                holderThree.mTvTitle.setText(mList.get(position).getTitle());
                holderThree.mTvContent.setText(mList.get(position).getContent());
                holderThree.mTvTime.setText(mList.get(position).getCreateTime());
                holderThree.mIvImg.setImageResource(R.mipmap.ic_spxx);
                // Type three puts its own label on the shared operate row. Its tap opens the web
                // page with no signType parameter.
                holderThree.mTvOperate.setText("去审批");
                if (mList.get(position).getStatus().equals("0")) {
                    holderThree.mIvDian.setVisibility(View.VISIBLE);
                } else {
                    holderThree.mIvDian.setVisibility(View.GONE);
                }
                // Like the token in type two, this is read at bind time and captured by the
                // lambda.
                final String token3 = MMKVUtil.getInstance().getValue(Constant.Token, "");
                holderThree.mLlOperate.setOnClickListener(view -> {
                    if (PracticalUtil.isFastClick()) {
                        Intent intent = new Intent(mContext, VertexCloundWebActivity.class);
                        intent.putExtra("webTitle", "审批");
                        // Example: id 42 gives the base URL followed by
                        // app/message/trans/h5?id=42&token=<token>, the type-two URL without
                        // signType.
                        intent.putExtra("webUrl", GetBaseUrlUtil.getUrl() + "app/message/trans/h5?id=" + mList.get(position).getId() + "&token=" + token3);
                        intent.putExtra("isWork", false);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case VIEW_TYPE_FOUR:
                ViewHolderThree holderFour = (ViewHolderThree) holder;
                holderFour.mTvTitle.setText(mList.get(position).getTitle());
                holderFour.mTvContent.setText(mList.get(position).getContent());
                holderFour.mTvTime.setText(mList.get(position).getCreateTime());
                holderFour.mIvImg.setImageResource(R.mipmap.ic_zbxx);
                holderFour.mTvOperate.setText("去投标");
                if (mList.get(position).getStatus().equals("0")) {
                    holderFour.mIvDian.setVisibility(View.VISIBLE);
                } else {
                    holderFour.mIvDian.setVisibility(View.GONE);
                }
                // Type four opens a native screen rather than a web page and passes only the
                // entity id, under the key "id".
                holderFour.mLlOperate.setOnClickListener(view -> {
                    if (PracticalUtil.isFastClick()) {
                        Intent intent = new Intent(mContext, BiddingDetailsActivity.class);
                        intent.putExtra("id", mList.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so its current size is used each time.
        return mList.size();
    }

    // 第一种ItemView的ViewHolder
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the binding class in the same package can assign them.
         */
        @BindView(R.id.item_title)
        TextView mTvTitle;
        @BindView(R.id.item_content)
        TextView mTvContent;
        @BindView(R.id.item_time)
        TextView mTvTime;
        @BindView(R.id.item_iv)
        ImageView mIvImg;

        public ViewHolderOne(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the matching _ViewBinding constructor, so every annotated id
            // must exist in the inflated layout or building the holder fails. The Unbinder it
            // returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for item_approve, shared by types two to four. It carries the unread dot, the single
     * operate row and the sign row with two buttons, and each type fills or shows only the parts
     * it uses.
     */
    public static class ViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv)
        ImageView mIvImg;
        /**
         * The binding casts this view to ImageView, so the view with id item_tv_dian in the layout
         * must be an ImageView.
         */
        @BindView(R.id.item_tv_dian)
        ImageView mIvDian;
        @BindView(R.id.item_title)
        TextView mTvTitle;
        @BindView(R.id.item_time)
        TextView mTvTime;
        @BindView(R.id.item_content)
        TextView mTvContent;
        @BindView(R.id.item_ll_operate)
        LinearLayout mLlOperate;
        @BindView(R.id.item_tv_operate)
        TextView mTvOperate;
        @BindView(R.id.item_ll_sign)
        LinearLayout mLlSign;
        @BindView(R.id.item_tv_see_details)
        TextView mTvSeeDetails;
        @BindView(R.id.item_tv_sign_contract)
        TextView mTvSignContract;

        public ViewHolderThree(View itemView) {
            super(itemView);
            // Same rule as ViewHolderOne: all ten annotated ids must be present in item_approve.
            ButterKnife.bind(this, itemView);
        }
    }
}
