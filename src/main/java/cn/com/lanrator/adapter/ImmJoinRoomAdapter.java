/*
 * Lists rooms as padded TextView rows reading "name (id)", using the caller's list without copying
 * it.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.com.lanrator.vo.Room;

/**
 * The rooms offered on the meeting login screen: name and number.
 */
public class ImmJoinRoomAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Room> mRooms;

    public ImmJoinRoomAdapter(Context context, List<Room> rooms) {
        mContext = context;
        mRooms = rooms;
    }

    @Override
    public int getCount() {
        return mRooms.size();
    }

    @Override
    public Object getItem(int position) {
        return mRooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The room id doubles as the row id, so an item click's id argument is the room number;
        // two rooms with one id give equal row ids.
        return mRooms.get(position).roomId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        Room room = mRooms.get(position);
        // Padding is in pixels, not dp, so it looks smaller on denser screens.
        view.setPadding(24, 24, 24, 24);
        view.setText(room.roomName + " (" + room.roomId + ")");
        return view;
    }
}
