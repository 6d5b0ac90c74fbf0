/*
 * Lists documents as CheckedTextView rows whose check mark mirrors each Document's checked flag.
 * The adapter holds the caller's list itself, not a copy, so changes made through getList show at
 * the next redraw. The map from getCheckedMap starts empty, and only callers read or write it.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import cn.com.lanrator.vo.Document;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Local documents to pick for the meeting; the picked ones are kept by file path. */
public class DocumentSearchAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Document> mList;
    private final Map<String, Document> mCheckedMap = new HashMap<String, Document>();

    public DocumentSearchAdapter(Context context, List<Document> list) {
        mContext = context;
        mList = list;
    }

    public List<Document> getList() {
        return mList;
    }

    public Map<String, Document> getCheckedMap() {
        return mCheckedMap;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView tv = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(mContext);
        Document doc = mList.get(position);
        tv.setText(doc.getFileName());
        // Set on every bind, so a recycled row does not keep the previous document's mark.
        tv.setChecked(doc.isChecked());
        return tv;
    }
}
