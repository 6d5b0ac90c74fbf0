/*
 * Dialog shown while a bluetooth seal device is being searched for. It cycles five tip strings
 * through a VerticalSwitchTextView and animates a searching label with one to three dots. An
 * RxJava interval drives the dots every 500 ms. The subscription is kept in disposable and
 * released on both dismiss and onDismiss. The close button notifies an optional listener and then
 * dismisses.
 */
package com.lorsalia.sdk.wedgit.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseDialog;
import com.lorsalia.sdk.wedgit.VerticalSwitchTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Desc : 蓝牙印查找中
 */

public class QYSBluetoothSearchDialog extends BaseDialog{

	private TextView                     mTvSearching;
	private ImageView                    mIvClose;
	private VerticalSwitchTextView       mVerticalSwitchView;

	/**
	 * Holds the dot ticker; disconnectSearch checks isDisposed, so calling it from both dismiss
	 * and onDismiss is harmless.
	 */
	private Disposable disposable;
	private OnCloseListener mListener;
	/**
	 * Read on each tick, so a value set after the dialog opens shows from the next tick on; null
	 * or empty hides the device line.
	 */
	private String          mBluetoothNo;

	public static QYSBluetoothSearchDialog getInstance(){
		return new QYSBluetoothSearchDialog();
	}

	@Override
    protected QYSDialogOptions initDialogOptions() {
        return QYSDialogOptions.normalDialogOptions();
    }

    @Override
    protected int injectLayoutDependency() {
        return R.layout.qys_dialog_bluetooth_search;
    }

    @Override
    protected void initView() {
    	mTvSearching = (TextView) mContentView.findViewById(R.id.tv_searching);
    	mIvClose = (ImageView) mContentView.findViewById(R.id.iv_close);
    	mVerticalSwitchView = (VerticalSwitchTextView) mContentView.findViewById(R.id.vertical_switch_view);

		ArrayList<String> listContent = new ArrayList<>(Arrays.asList(
					getContext().getString(R.string.bluetooth_search_tips),
					getContext().getString(R.string.bluetooth_search_tips2),
					getContext().getString(R.string.bluetooth_search_tips3),
					getContext().getString(R.string.bluetooth_search_tips4),
					getContext().getString(R.string.bluetooth_search_tips5)
		));
		mVerticalSwitchView.setTextContent(listContent);
    }

    @Override
    protected void initData() {

    	//蓝牙印搜索动态效果
    	disposable = Observable.interval(500L, TimeUnit.MILLISECONDS)
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new Consumer<Long>() {
			    @Override
			    public void accept(Long aLong) throws Exception {

			    	//搜索蓝牙印中
				    String tips = "";
			    	// The remainder picks the dots: tick 0 gives ".", 1 gives "..", 2 gives "...",
			    	// and 3 starts again with ".".
			    	int index = (int) aLong.longValue() % 3;

			    	if(index == 0){
					    tips = ".";
				    }else if(index == 1){
					    tips = "..";
				    }else{
					    tips = "...";
				    }

				    // Guards against ticks that arrive after the view or the context is gone.
				    if(mTvSearching != null && getContext() != null){
					    String connectingTips = getContext().getString(R.string.bluetooth_search_content) + tips;
					    if(TextUtils.isEmpty(mBluetoothNo)){
						    mTvSearching.setText(connectingTips);
					    }else {
						    mTvSearching.setText(String.format("用印宝：%s\n%s",mBluetoothNo,connectingTips));
					    }
				    }
			    }
		    });
    }

    @Override
    protected void initEvents() {
	    //关闭事件
	    mIvClose.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
		    	// The listener runs before dismiss, while the dialog is still showing.
		    	if(mListener != null){
		    		mListener.onClose();
			    }
			    dismiss();
		    }
	    });
    }

	@Override
	public void dismiss() {
		// The ticker is stopped before the base dismissal so no tick touches views being torn
		// down.
		disconnectSearch();
		super.dismiss();
	}

	private void disconnectSearch(){
		if(disposable != null && !disposable.isDisposed()){
			disposable.dispose();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
    	disconnectSearch();
		super.onDismiss(dialog);
	}

	public void setBluetoothNo(String bluetoothNo){
    	mBluetoothNo = bluetoothNo;
	}

	//关闭事件监听
	public interface OnCloseListener{
		void onClose();
	}

	public void setOnCloseListener(OnCloseListener listener){
		this.mListener = listener;
	}

}
