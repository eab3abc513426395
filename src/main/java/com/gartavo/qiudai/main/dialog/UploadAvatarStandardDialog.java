/*
 * Shows a themed alert dialog whose window content is replaced by a custom layout with a single
 * button, which closes the dialog by default. Each constructor creates and shows the dialog at
 * once, then applies the layout and wires the button. The other methods pass settings through to
 * the wrapped dialog or to that button. The button setters depend on initView having found the
 * button during construction.
 */
package com.gartavo.qiudai.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gartavo.qiudai.R;

public class UploadAvatarStandardDialog
{
	private AlertDialog mAlertDialog;
	private Context mContext;
	private TextView mPositiveButton;

	public UploadAvatarStandardDialog(Context context)
	{
		if (null == mAlertDialog)
		{
			mAlertDialog = new AlertDialog.Builder(context,
					R.style.DialogTheme).create();
			// A failure to show is only logged, so initView still runs and the layout is still
			// applied to the window.
			try {
				mAlertDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// initView runs after show so the custom layout replaces the dialog's own content,
			// instead of being overwritten when the dialog first builds that content.
			initView();
		}
	}

	public UploadAvatarStandardDialog(Context context, boolean cancelable)
	{
		if (null == mAlertDialog)
		{
			this.mContext = context;
			mAlertDialog = new AlertDialog.Builder(context,
					R.style.DialogTheme).create();
			// Cancelable is set before the first show. Unlike in the other constructor, an
			// exception from show here reaches the caller.
			mAlertDialog.setCancelable(cancelable);
			mAlertDialog.show();
			initView();
		}
	}

	private void initView()
	{
		Window window = mAlertDialog.getWindow();
		window.setContentView(R.layout.view_user_upload_standard);

		mPositiveButton = (TextView) window
				.findViewById(R.id.btnClose);
		mPositiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
	}

	/**
	 * 设置关闭事件
	 */
	public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener)
	{
		mAlertDialog.setOnDismissListener(onDismissListener);
	}

	/**
	 * 点击空余部分可否取消
	 */
	public void setCanceledOnTouchOutside(boolean cancel)
	{
		mAlertDialog.setCanceledOnTouchOutside(cancel);
	}

	/**
	 * 设置取消事件
	 */
	public void setOnCancelLitener(DialogInterface.OnCancelListener onCancelLitener)
	{
		mAlertDialog.setOnCancelListener(onCancelLitener);
	}

	/**
	 * 设置按钮文字和点击事件
	 */
	public void setPositiveButton(String positiveButton,  View.OnClickListener l)
	{
		// Setting a new listener replaces the default dismiss listener, so a click no longer
		// closes the dialog unless l calls dismiss.
		mPositiveButton.setText(positiveButton);
		mPositiveButton.setOnClickListener(l);
	}

	/**
	 * 设置按钮背景色
	 */
	public void setPositiveButtonBackagroud(int color)
	{
		mPositiveButton.setBackgroundColor(color);
	}
	public void setPositiveButtonTextColor(int color)
	{
		mPositiveButton.setTextColor(color);
	}
	/**
	 * 设置按钮文字和点击事件
	 */
	public void setPositiveButton(CharSequence positiveButton, View.OnClickListener l)
	{
		mPositiveButton.setText(positiveButton);
		mPositiveButton.setOnClickListener(l);
	}

	/**
	 * 关闭对话框
	 */
	public void dismiss()
	{
		if (mAlertDialog != null && mAlertDialog.isShowing())
			mAlertDialog.dismiss();
	}

	/**
	 * 显示对话框
	 */
	public void show()
	{
		if (mAlertDialog != null)
			mAlertDialog.show();
	}

	/**
	 * 设置悬浮窗显示类
	 */
	public void setDialogType(int type) {
		if(mAlertDialog != null) {
			mAlertDialog.getWindow().setType(type);
		}
	}
}
