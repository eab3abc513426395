/*
 * Wraps an AlertDialog in a custom layout with a title, a message and two buttons, where the
 * positive button can count down 11 seconds. Both constructors create and show the dialog at once,
 * then set up the views and the timer, so the setters work right after construction. Starting the
 * timer through the String form of setPositiveButton makes each tick rewrite the positive button's
 * label with the seconds left. When the countdown ends, the dialog dismisses itself and calls the
 * OnTimeOutListener, and a manual dismiss cancels the timer first.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;

public class ChatDialog {
    private Context mContext;
    private AlertDialog mAlertDialog;
    private TextView mTitle;
    private TextView mMessage;
    /**
     * This Chronometer is used only through its TextView methods, and its own counting is never
     * started here, so its text comes from setText and TimeCount.
     */
    private Chronometer mPositiveButton;
    private Button mNegativeButton;

    private TimeCount mTimeCount;
    private OnTimeOutListener mListener;
    public ChatDialog(Context context) {
            if (mAlertDialog == null) {
                this.mContext = context;
                mAlertDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();

                // Show comes before initView because the first show of an AlertDialog installs its
                // own layout into the window, which would replace a content view set earlier. A
                // failing show is only logged, and the layout is still set up.
                try {
                    mAlertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initView();
        }
    }

    public ChatDialog(Context context, boolean isCanDismiss) {
        if (mAlertDialog == null) {
            this.mContext = context;
            mAlertDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
            // Cancelability is set before showing, and unlike the other constructor, an exception
            // from show here reaches the caller.
            mAlertDialog.setCancelable(isCanDismiss);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_chat_dialog);
        mTitle = (TextView) window.findViewById(R.id.tv_dialog_title);
        mMessage = (TextView) window.findViewById(R.id.tv_dialog_info);
        mPositiveButton = (Chronometer) window.findViewById(R.id.btn_ok);
        // The cancel button's id comes from a different package's R class than the other views in
        // this layout.
        mNegativeButton = (Button) window.findViewById(com.sobot.chat.R.id.btn_cancel);
        // The timer runs for 11000 ms with a tick every 1000 ms; it is created here but started
        // only by setPositiveButton(String, OnClickListener).
        mTimeCount = new TimeCount(11000, 1000);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismiss) {
        mAlertDialog.setOnDismissListener(onDismiss);
    }

    public void setCanceledOnTouchOutside(boolean isCanc) {

        mAlertDialog.setCanceledOnTouchOutside(isCanc);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener onCancel) {
        mAlertDialog.setOnCancelListener(onCancel);
    }

    public void setTitle(String title){
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title){
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
        // A null or empty message hides the message line, while the CharSequence overload below
        // only sets the text.
        if(message == null || message.length() == 0){
            mMessage.setVisibility(View.GONE);
        }
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);

    }

    public void setMessageGravity(int gravity){
        mMessage.setGravity(gravity);
    }

    public void setPositiveButton(String positiveButtonText, View.OnClickListener onClickListener){
        // Only this overload starts the countdown, so the text set just after it shows only until
        // the first tick replaces it with the countdown label.
        mTimeCount.start();
        mPositiveButton.setText(positiveButtonText);
        mPositiveButton.setOnClickListener(onClickListener);
    }

    public void setPositiveButtonBackagroud(int  color){

        mPositiveButton.setBackgroundColor(color);
    }

    public void setPositiveButtonTextColor(int  color){

        mPositiveButton.setTextColor(color);
    }

    public void setPositiveButton(CharSequence positiveButtonText,View.OnClickListener onClickListener){
        mPositiveButton.setText(positiveButtonText);
        mPositiveButton.setOnClickListener(onClickListener);
    }
    public void setNegativeButton(String negativeButtonText,View.OnClickListener onClickListener){
        mNegativeButton.setText(negativeButtonText);
        mNegativeButton.setOnClickListener(onClickListener);
    }
    public void setNegativeButton(CharSequence negativeButtonText,View.OnClickListener onClickListener){
        mNegativeButton.setText(negativeButtonText);
        mNegativeButton.setOnClickListener(onClickListener);
    }
    public void setPositiveButton(String positiveButtonText, View.OnClickListener onClickListener, boolean needHideNegtive){
        mPositiveButton.setText(positiveButtonText);
        mPositiveButton.setOnClickListener(onClickListener);
        if(needHideNegtive){
            mNegativeButton.setVisibility(View.GONE);
        }
    }

    public void setPositiveButton(CharSequence positiveButtonText,View.OnClickListener onClickListener, boolean needHideNegtive){
        mPositiveButton.setText(positiveButtonText);
        mPositiveButton.setOnClickListener(onClickListener);
        if(needHideNegtive){
            mNegativeButton.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        // The timer is cancelled first so that a pending onFinish cannot dismiss again or report a
        // timeout after a manual close.
        mTimeCount.cancel();
        // The cast is reached only when the dialog is showing and the context is non-null, and the
        // context must then be a LiveActivity; once that activity is destroyed, dismissal is
        // skipped.
        if (mAlertDialog != null && mAlertDialog.isShowing() && mContext!=null && ! ((LiveActivity) mContext).isDestroyed()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null){
            mAlertDialog.show();
        }
    }

    public void setDialogType(int type) {
        if (mAlertDialog != null){
            mAlertDialog.getWindow().setType(type);
        }
    }

    public void setOnTimeOutListener(OnTimeOutListener listener){
        this.mListener = listener;
    }
    /**
     * The class is inner rather than static, so its callbacks can reach the enclosing dialog's
     * button, context, listener and dismiss.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // The dialog is closed before the listener is notified, so the listener sees it
            // already dismissed whenever dismiss succeeds.
            dismiss();
            if(mListener!=null){
                mListener.timeOut();
            }
        }

        @Override
        public void onTick(long millisUntilFinished){//计时过程显示

            // Integer division drops the fraction: 10987 ms left shows 10 and 999 ms shows 0, so
            // the label gets whole seconds followed by a closing parenthesis.
            mPositiveButton.setText(mContext.getString(R.string.msg_code_argree_kh)+millisUntilFinished / 1000+")");
        }
    }

    /**
     * TimeCount.onFinish calls this once the 11-second countdown runs out.
     */
    public interface OnTimeOutListener{
        void timeOut();
    }
}
