/*
 * Caches the title, option text and radio button of one vote row.
 */
package cn.com.lanrator.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class ViewHolder1 {
	TextView textView;
	TextView titleView;
	RadioButton rb_state;
}
