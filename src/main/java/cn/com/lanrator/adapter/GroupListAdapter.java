/*
 * Backs an ExpandableListView with two levels. Each TelPhoneGroup is a group row showing its name,
 * and the TelPhoneInfo entries in its m_ArrayTelPhone are child rows showing name and number,
 * checked from isSelect. Groups only accumulate through addList; nothing here removes them, and
 * the list redraws after the caller notifies it.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.com.lanrator.vo.TelPhoneGroup;
import cn.com.lanrator.vo.TelPhoneInfo;

import java.util.ArrayList;
import java.util.List;

/** Contact groups (first level) and their contacts (second level, checked when picked). */
public class GroupListAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    /**
     * Appended to and never replaced, so adding the same groups twice shows them twice.
     */
    private final List<TelPhoneGroup> mGroups = new ArrayList<TelPhoneGroup>();

    public GroupListAdapter(Context context) {
        mContext = context;
    }

    public void addList(List<TelPhoneGroup> groups) {
        mGroups.addAll(groups);
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty m_ArrayTelPhone has no children and expands to nothing.
        return mGroups.get(groupPosition).m_ArrayTelPhone.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).m_ArrayTelPhone.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        tv.setText(mGroups.get(groupPosition).cls_group_name);
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckedTextView tv = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(mContext);
        TelPhoneInfo info = mGroups.get(groupPosition).m_ArrayTelPhone.get(childPosition);
        // Name and number are joined by one space; a null field shows as the text null through
        // string concatenation.
        tv.setText(info.cls_phone_name + " " + info.cls_phone);
        // Set on every bind, so a recycled row shows the current contact's pick and not an earlier
        // one's.
        tv.setChecked(info.isSelect);
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so child clicks reach the list's child click listener.
        return true;
    }
}
