/*
 * A reusable dialog whose settings are gathered by the nested Builder and applied when the dialog
 * is first shown. Callers chain Builder methods to set the content view, size, gravity, theme and
 * outside-touch behaviour, and optionally attach click listeners, then call build(). build() picks
 * a constructor by whether a style was given. Each constructor copies the Builder's values into
 * private fields, and onCreate pushes them onto the window.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseCustomDialog extends Dialog {
	// 上下文环境，创建Dialog时构造方法传进来的
	private Context context;
	// 是否点击周围取消dialog的显示
	private boolean cancelTouchout;
	// 视图View,创建dialog时传进来的
	private View view;
	private int height;
	private int width;
	private int curm_center;

	/**
	 * Copies every setting out of the Builder, so Builder changes made after build() never reach
	 * this dialog. This constructor passes no theme, so Dialog uses the context's default dialog
	 * theme.
	 */
	private BaseCustomDialog(Builder builder) {
		super(builder.context);
		context = builder.context;
		height = builder.height;
		width = builder.width;
		cancelTouchout = builder.cancelTouchout;
		view = builder.view;
		curm_center = builder.m_center;
	}

	private BaseCustomDialog(Builder builder, int res) {
		super(builder.context, res);
		context = builder.context;
		height = builder.height;
		width = builder.width;
		cancelTouchout = builder.cancelTouchout;
		view = builder.view;
		curm_center = builder.m_center;
	}

	/**
	 * Runs when the dialog is first created, so the size, gravity and outside-touch rule take
	 * effect then. Width and height go straight into the window's layout params: an unset value
	 * stays 0, and MATCH_PARENT (-1) or WRAP_CONTENT (-2) pass through unchanged. Gravity is 0
	 * unless SetCenter was called.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(view);
		setCanceledOnTouchOutside(cancelTouchout);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = curm_center;
		params.height = height;
		params.width = width;
		window.setAttributes(params);
	}

	public final static class Builder {
		private Context context;
		private boolean cancelTouchout;
		private View view;
		// 资源style,默认没传进来为-1
		private int resStyle = -1;
		private int height;
		private int width;
		int m_center;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Inflates with no parent, so the layout root's own layout params are dropped and the
		 * dialog size comes only from the window params.
		 */
		public Builder view(int resView) {
			view = LayoutInflater.from(context).inflate(resView, null);
			return this;
		}

		public Builder heightpx(int height) {

			this.height = height;
			return this;
		}

		public Builder widthpx(int width) {
			this.width = width;
			return this;
		}

		// dp
		public Builder heightdp(int height) {

			this.height = dip2px(context, height);
			return this;
		}

		/**
		 * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at
		 * density 2.75 gives 27.5 + 0.5 = 28, not 27.
		 */
		public static int dip2px(Context context, float dpValue) {
			final float scale = context.getResources().getDisplayMetrics().density;
			return (int) (dpValue * scale + 0.5f);
		}

		// dp
		public Builder widthdp(int width) {
			this.width = dip2px(context, width);
			return this;
		}

		// 通过dimen资源设置高度
		public Builder heightDimenRes(int dimenRes) {
			this.height = context.getResources()
					.getDimensionPixelOffset(dimenRes);
			return this;
		}

		// 通过dimen资源设置宽度
		public Builder widthDimenRes(int dimenRes) {
			this.width = context.getResources()
					.getDimensionPixelOffset(dimenRes);
			return this;
		}

		public Builder setwidth(int setwidth) {
			this.width = setwidth;
			return this;
		}

		public Builder setheight(int setheith) {
			this.height = setheith;
			return this;
		}

		public Builder SetCenter(int m_Center) {
			this.m_center = m_Center;
			return this;
		}

		public Builder style(int resStyle) {
			this.resStyle = resStyle;
			return this;
		}

		public Builder cancelTouchout(boolean cancelTouchout) {
			this.cancelTouchout = cancelTouchout;
			return this;
		}

		/**
		 * Looks the child up in the view inflated by view(int), so view must be called first;
		 * otherwise view is null and this throws.
		 */
		public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
			view.findViewById(viewRes).setOnClickListener(listener);
			return this;
		}

		/**
		 * -1 means no style was given, so style(-1) behaves the same as never calling style.
		 */
		public BaseCustomDialog build() {
			if (resStyle != -1) {
				return new BaseCustomDialog(this, resStyle);
			} else {
				return new BaseCustomDialog(this);
			}

		}

	}

}
