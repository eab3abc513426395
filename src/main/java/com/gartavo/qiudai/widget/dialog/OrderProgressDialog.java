/*
 * Wraps an AlertDialog used as a loading indicator. The constructor creates and shows it, then
 * replaces the window content with the progress layout, finds the message text and starts the
 * Lottie animation. The message and listener setters act on the views found there, and dismiss
 * closes the dialog only while it is showing.
 */
package com.gartavo.qiudai.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gartavo.qiudai.R;

public class OrderProgressDialog {
	/**
	 * 提示语
	 */
	private TextView mMessage;
	/**
	 * 加载动画
	 */
	private LottieAnimationView mLottieAnimationView;

	private AlertDialog mAlertDialog;
	public OrderProgressDialog(Context mContext) {
		if(mAlertDialog == null){
			mAlertDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
			try {
				// Showing first lets the dialog build its own layout before initView replaces the
				// window content. An exception here is printed, and initView still runs.
				mAlertDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			initView();
		}
	}

	public OrderProgressDialog(Context mContext, boolean isCancle) {
		if (mAlertDialog == null) {

			mAlertDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
			mAlertDialog.setCancelable(isCancle);
			mAlertDialog.show();
			initView();
		}
	}

	private void initView() {
		Window window = mAlertDialog.getWindow();
		window.setContentView(R.layout.view_order_progress_dialog);
		mMessage = (TextView) window.findViewById(R.id.tv_dialog_info);
		mLottieAnimationView = (LottieAnimationView)window.findViewById(R.id.anim_loading);
		// The animation starts at construction, so it is already playing when the caller sets the
		// message.
		mLottieAnimationView.playAnimation();
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
	    mAlertDialog.setOnDismissListener(onDismissListener);
	}

	public void setCanceledOnTouchOutside(boolean isTouchOutSide){
	    mAlertDialog.setCanceledOnTouchOutside(isTouchOutSide);
    }

	public void setOnCancelLitener(DialogInterface.OnCancelListener listener){
		mAlertDialog.setOnCancelListener(listener);
	}

	public void setMessage(String message) {
		mMessage.setText(message);
		// Null or empty text hides the message view for the rest of this dialog's life; only the
		// String overload does this.
		if(message == null || message.length() == 0)
			mMessage.setVisibility(View.GONE);
	}

	public void setMessage(CharSequence message) {
		mMessage.setText(message);
	}

	public void setMessageGravity(int gravity) {
		mMessage.setGravity(gravity);
	}

	public void dismiss(){
		if(mAlertDialog != null && mAlertDialog.isShowing()){
			mAlertDialog.dismiss();
		}
	}

	public void show(){
		if(mAlertDialog != null){
			mAlertDialog.show();
		}
	}
	public void setDialogType(int type) {
		if(mAlertDialog != null) {
			mAlertDialog.getWindow().setType(type);
		}
	}

}
