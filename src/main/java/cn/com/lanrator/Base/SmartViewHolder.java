/*
 * Holds one row view and, when it is given a listener, passes its taps on as AdapterView item
 * clicks. A tap uses the RecyclerView adapter position, or failing that the ListView parent's
 * position for the view. The setters return the holder so calls chain, and an id of 0 stands for
 * the row view itself.
 */
package cn.com.lanrator.Base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(View itemView, final AdapterView.OnItemClickListener listener) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Negative when the holder is not bound in a RecyclerView, as for rows made by
                    // getView; the parent argument is null in this branch.
                    if (position >= 0) {
                        listener.onItemClick(null, v, position, getItemId());
                    } else if (v.getParent() instanceof AdapterView) {
                        AdapterView<?> parent = (AdapterView<?>) v.getParent();
                        position = parent.getPositionForView(v);
                        // INVALID_POSITION means the view is no longer one of the parent's rows,
                        // and the tap is dropped.
                        if (position != AdapterView.INVALID_POSITION) {
                            listener.onItemClick(parent, v, position, parent.getItemIdAtPosition(position));
                        }
                    }
                }
            });
        }
    }

    public View findViewById(int id) {
        return id == 0 ? itemView : itemView.findViewById(id);
    }

    public SmartViewHolder text(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder visible(int id) {
        // An id not found in the row gives null and this line throws; text instead skips anything
        // that is not a TextView.
        findViewById(id).setVisibility(View.VISIBLE);
        return this;
    }

    public SmartViewHolder gone(int id) {
        findViewById(id).setVisibility(View.GONE);
        return this;
    }
}
