/*
 * Shows each phone number string as a plain TextView row, reusing convertView when it already is
 * one.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The phone numbers typed in to invite, one row each. */
public class AddPhone_ListAdapter extends BaseAdapter {
    private final Context mContext;
    private ArrayList<String> mPhones;

    public AddPhone_ListAdapter(Context context, ArrayList<String> phones) {
        mContext = context;
        mPhones = phones;
    }

    public void SetaddPhone(ArrayList<String> phones) {
        // Replaces only the list reference; a list already on screen redraws after
        // notifyDataSetChanged is called.
        mPhones = phones;
    }

    @Override
    public int getCount() {
        return mPhones.size();
    }

    @Override
    public Object getItem(int position) {
        return mPhones.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when numbers are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        tv.setText(mPhones.get(position));
        return tv;
    }
}
