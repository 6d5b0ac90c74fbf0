/*
 * Generic alert dialog with a title, a message and either one neutral button or a
 * positive/negative pair. Builder collects the values, and build calls newInstance, which copies
 * them into the private fields of a new dialog. onCreate applies the cancelable flag.
 * onViewCreated wires the clicks and decides which parts are visible. Each button runs its
 * optional listener and then dismisses.
 */
package com.lorsalia.sdk.wedgit.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseDialog;

/**
 * 各种主题风格的dialog
 */

public class QYSThemeDialog extends BaseDialog {

	/**
	 * Copies every builder value, including cancelable, so the field defaults of this class never
	 * survive a build.
	 */
	public static QYSThemeDialog newInstance(Builder builder) {
		QYSThemeDialog fragment = new QYSThemeDialog();
		fragment.setCancel(builder.cancelable);
		fragment.setPositiveButton(builder.positiveButtonText, builder.positiveButtonListener);
		fragment.setNegativeButton(builder.negativeButtonText, builder.negativeButtonListener);
		fragment.setNeutralButton(builder.neutralButtonText, builder.neutralButtonListener);

		fragment.setTitle(builder.title);
		fragment.setMessage(builder.message);
		return fragment;
	}

	/**
	 * The default true is always overwritten: Builder.cancelable defaults to false, so a builder
	 * without setCancelable gives a dialog that cannot be cancelled.
	 */
	private boolean       mCancelable = true;

	private CharSequence  mTitle;
	private CharSequence  mMessage;
	private OnClickListener mPositiveButtonListener;
	private OnClickListener mNegativeButtonListener;
	private OnClickListener    mNeutralButtonListener;
	private CharSequence       mPositiveText;
	private CharSequence       mNegativeText;
	private CharSequence       mNeutralText;

	private void setPositiveButton(CharSequence text, OnClickListener listener) {
		mPositiveText = text;
		mPositiveButtonListener = listener;
	}

	private void setNegativeButton(CharSequence text, OnClickListener listener) {
		mNegativeText = text;
		mNegativeButtonListener = listener;
	}

	private void setNeutralButton(CharSequence text, OnClickListener listener) {
		mNeutralText = text;
		mNeutralButtonListener = listener;
	}

	private void setTitle(CharSequence title) {
		mTitle = title;
	}

	private void setMessage(CharSequence message) {
		mMessage = message;
	}

	private void setCancel(boolean cancel) {
		mCancelable = cancel;
	}

	@Override
	protected QYSDialogOptions initDialogOptions() {
		return QYSDialogOptions.normalDialogOptions();
	}

	@Override
	protected int injectLayoutDependency() {
		return R.layout.qys_dialog_theme;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applied here at creation, after newInstance has filled mCancelable.
		setCancelable(mCancelable);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TextView title = (TextView) mContentView.findViewById(R.id.title);
		TextView message = (TextView) mContentView.findViewById(R.id.message);
		TextView neutral = (TextView) mContentView.findViewById(R.id.neutral);
		TextView positive = (TextView) mContentView.findViewById(R.id.positive);
		TextView negative = (TextView) mContentView.findViewById(R.id.negative);
		LinearLayout neutralHolder = (LinearLayout) mContentView.findViewById(R.id.neutral_holder);
		LinearLayout buttonHolder = (LinearLayout) mContentView.findViewById(R.id.button_holder);

		// Each button calls its listener only if one was given, and dismisses either way.
		neutral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mNeutralButtonListener != null){
					mNeutralButtonListener.onClick();
				}
				QYSThemeDialog.this.dismiss();
			}
		});
		positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mPositiveButtonListener != null){
					mPositiveButtonListener.onClick();
				}
				QYSThemeDialog.this.dismiss();
			}
		});
		negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mNegativeButtonListener != null){
					mNegativeButtonListener.onClick();
				}
				QYSThemeDialog.this.dismiss();
			}
		});

		// TextUtils.isEmpty treats null and "" alike, so a missing title or message hides its view
		// completely.
		if (!TextUtils.isEmpty(mTitle)) {
			title.setVisibility(View.VISIBLE);
			title.setText(mTitle);
		} else {
			title.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(mMessage)) {
			message.setVisibility(View.VISIBLE);
			message.setText(mMessage);
		} else {
			message.setVisibility(View.GONE);
		}

		// A neutral text hides the pair holder here, but the pair check below runs afterwards and
		// can override this.
		if (!TextUtils.isEmpty(mNeutralText)) {
			neutralHolder.setVisibility(View.VISIBLE);
			neutral.setText(mNeutralText);

			buttonHolder.setVisibility(View.GONE);
		} else {
			neutralHolder.setVisibility(View.GONE);
		}

		// Cases: neutral only shows the neutral button; both pair texts show the pair even if
		// neutral is set; only one pair text without neutral shows no buttons at all.
		if (!TextUtils.isEmpty(mNegativeText)
				&& !TextUtils.isEmpty(mPositiveText)) {
			buttonHolder.setVisibility(View.VISIBLE);
			neutralHolder.setVisibility(View.GONE);

			positive.setText(mPositiveText);
			negative.setText(mNegativeText);
		} else {
			// Hides just the pair; the neutral visibility chosen above stays as it is.
			buttonHolder.setVisibility(View.GONE);
		}
	}

	/**
	 * Own callback without arguments, separate from View.OnClickListener; the dialog dismisses
	 * itself after calling it.
	 */
	public interface OnClickListener {
		void onClick();
	}

	public static class Builder {

		private CharSequence  title;
		private CharSequence  message;
		/**
		 * Defaults to false, which the new dialog inherits unless setCancelable is called.
		 */
		private boolean       cancelable;

		private OnClickListener positiveButtonListener;
		private OnClickListener negativeButtonListener;
		private OnClickListener    neutralButtonListener;
		private CharSequence       positiveButtonText;
		private CharSequence       negativeButtonText;
		private CharSequence       neutralButtonText;

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
			negativeButtonText = text;
			negativeButtonListener = listener;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
			positiveButtonText = text;
			positiveButtonListener = listener;
			return this;
		}

		public Builder setNeutralButton(CharSequence text, OnClickListener listener) {
			neutralButtonText = text;
			neutralButtonListener = listener;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * Each call creates a fresh dialog from the current values, so one builder can produce
		 * several dialogs.
		 */
		public QYSThemeDialog build() {
			return QYSThemeDialog.newInstance(this);
		}
	}
}
