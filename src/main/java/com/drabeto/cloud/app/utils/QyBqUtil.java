/*
 * Builds tag chips for a TagFlowLayout from a list of QxStatusDTO entries. The adapter inflates
 * one item_qy_bq TextView per entry, and setBq colours it by the entry's value. The tagAdapter
 * argument is overwritten, so callers must use the returned adapter. The selection overrides only
 * delegate to TagAdapter.
 */
package com.drabeto.cloud.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.flowlayout.FlowLayout;
import com.drabeto.cloud.app.view.flowlayout.TagAdapter;
import com.drabeto.cloud.app.view.flowlayout.TagFlowLayout;
import com.drabeto.cloud.mvp.model.entity.HomeSubjectDetailInfoEntity;

import java.util.List;

public class QyBqUtil {

    public static TagAdapter set(final Context context, TagAdapter tagAdapter, final TagFlowLayout tagFlowLayout, final List<HomeSubjectDetailInfoEntity.DataDto.QxStatusDTO> list) {
        tagAdapter = new TagAdapter<HomeSubjectDetailInfoEntity.DataDto.QxStatusDTO>(list) {
            @Override
            public View getView(FlowLayout parent, int position, HomeSubjectDetailInfoEntity.DataDto.QxStatusDTO status) {
                // Inflated with tagFlowLayout as parent but not attached, so the layout params
                // come from the flow layout while the layout itself adds the view.
                TextView qy_tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_qy_bq,
                        tagFlowLayout, false);

                setBq(qy_tv, StringUtil.getString(status.getName()), status.getValue());
                return qy_tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };
        return tagAdapter;
    }

    /**
     * A null or blank name shows as empty text. Values 0, 1 and 2 each pick a text colour and a
     * background drawable. Any other value sets the text but leaves the inflated layout's own
     * styling in place.
     */
    public static void setBq(TextView textview, String names, int state) {
        textview.setText(StringUtil.getString(names));
        switch (state) {
            case 0:
                textview.setTextColor(Color.parseColor("#00C455"));
                textview.setBackgroundResource(R.drawable.shape_bg_e3ffe2_4);
                break;
            case 1:
                textview.setTextColor(Color.parseColor("#FFFFFF"));
                textview.setBackgroundResource(R.drawable.shape_bg_1389ff_4);

                break;

            case 2:
                textview.setTextColor(Color.parseColor("#FF4313"));
                textview.setBackgroundResource(R.drawable.shape_bg_ff0eff_4);
                break;
        }
    }
}
