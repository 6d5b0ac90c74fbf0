/*
 * Shows each document as one reused TextView row: its file name followed by a suffix chosen by its
 * upload status.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lanrator.vo.Document;

import java.util.List;

/** The meeting's documents with their upload state. */
public class DocumentServerListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Document> mList;

    public DocumentServerListAdapter(Context context, List<Document> list) {
        mContext = context;
        mList = list;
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
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        Document doc = mList.get(position);
        // Status 1 or 2 appends the percentage, so 45 gives " 45%". Status 3 and 4 append the done
        // and failed labels, and any other status, 0 included, appends nothing.
        String state = doc.getStatus() == 1 || doc.getStatus() == 2 ? " " + doc.getUpload_percentage() + "%"
                : doc.getStatus() == 3 ? " 已上传" : doc.getStatus() == 4 ? " 上传失败" : "";
        tv.setText(doc.getFileName() + state);
        return tv;
    }
}
