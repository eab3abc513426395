/*
 * Wraps an AlertDialog that shows a rating. Construction creates and shows the dialog, swaps its
 * window content for the evaluate layout, and looks up the title, message, star bar, score and OK
 * views. The setters write straight into those views, so they work only after the constructor has
 * run. The OK button only dismisses the dialog.
 */
package com.gartavo.qiudai.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.DemoCache;

public class EvaluateDialog {
	/**
	 * 确认button
	 */
	private Button mOKBtn;
	/**
	 * 提示语
	 */
	private TextView mMessage;
	/**
	 * 标题
	 */
	private TextView mTitle;
	/**
	 * 评分
	 */
	private TextView mScore;
	/**
	 * 星级
	 */
	private RatingBarView mRatingBar;

	private AlertDialog mAlertDialog;
	public EvaluateDialog(Context mContext) {
		if(mAlertDialog == null){
			mAlertDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
			try {
				// show() comes before initView because the dialog installs its own layout when
				// first shown, and replacing the window content afterwards keeps the custom
				// layout. If show() throws, the trace is printed and initView still runs.
				mAlertDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			initView();
		}
	}

	public EvaluateDialog(Context mContext, boolean isCancle) {
		if (mAlertDialog == null) {

			mAlertDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
			// Unlike the one-argument constructor, a failing show() here is not caught and reaches
			// the caller.
			mAlertDialog.setCancelable(isCancle);
			mAlertDialog.show();
			initView();
		}
	}

	private void initView() {
		Window window = mAlertDialog.getWindow();
		window.setContentView(R.layout.view_evaluate_dialog);
		mTitle = (TextView) window.findViewById(R.id.tv_dialog_title);
		mMessage = (TextView) window.findViewById(R.id.tv_dialog_info);
		mRatingBar = (RatingBarView) window.findViewById(R.id.ratingBar);
		mOKBtn = (Button) window.findViewById(R.id.btn_ok);
		mScore = (TextView) window.findViewById(R.id.tv_score);
		mOKBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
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

	public void setTitle(String title) {
		mTitle.setText(title);
		mTitle.setVisibility(View.VISIBLE);
	}

	public void setTitle(CharSequence title) {
		mTitle.setText(title);
		mTitle.setVisibility(View.VISIBLE);
	}

    public void setStar(int star) {
    	mRatingBar.setStarShow(star);
    	// The score text is the number followed by a string resource, e.g. star 4 gives "4" plus
    	// that resource's text.
    	mScore.setText(star + DemoCache.getContext().getString(R.string.msg_code_sorce));
    }

	public void setMessage(String message) {
		mMessage.setText(message);
		// A null or empty message hides the view, and nothing here makes it visible again. The
		// CharSequence overload below never hides it.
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
