/*
 * Caches a list row's text view and image view.
 */
package cn.com.lanrator.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView textView;
	ImageView stream_item_img_chioce;
}
