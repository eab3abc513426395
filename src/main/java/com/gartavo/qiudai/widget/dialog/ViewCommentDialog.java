/*
 * Bottom sheet that displays a stored evaluation. bindView fills the comment text, star bar and
 * score from the bean given to setData, and both the submit button and the close icon dismiss the
 * sheet.
 */
package com.gartavo.qiudai.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.mode.EvaluateBean;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 查看评价弹层类
 */
public class ViewCommentDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * 确认button
     */
    private Button mOKBtn;
    private ImageView mClose;
    /**
     * 评价内容
     */
    private TextView mMessage;
    /**
     * 评分
     */
    private TextView mScore;
    /**
     * 星级
     */
    private RatingBarView mRatingBar;
    /**
     * Must be set through setData before the view is bound, because bindView reads it without a
     * null check.
     */
    private EvaluateBean mEvaluateBean;

    @Override
    public void bindView(View v) {
        mMessage = (TextView) v.findViewById(R.id.tv_comment);
        mRatingBar = (RatingBarView) v.findViewById(R.id.ratingBar);
        mOKBtn = (Button) v.findViewById(com.solbevex.nuanting.R.id.btn_submit);
        mScore = (TextView) v.findViewById(R.id.tv_score);
        mClose = (ImageView) v.findViewById(com.solbevex.nuanting.R.id.iv_close);

        // The submit button only dismisses the sheet; it sends nothing.
        mOKBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mMessage.setText(mEvaluateBean.getContent());
        mRatingBar.setStarShow(mEvaluateBean.getStar());
        // The score text is the star count followed by a string resource, e.g. 5 gives "5" plus
        // that text.
        mScore.setText(mEvaluateBean.getStar() + getContext().getString(R.string.msg_code_sorce));
    }

    public void setData(EvaluateBean evaluateBean){
        mEvaluateBean = evaluateBean;
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public float getDimAmount() {
        // Dim level reported to the bottom-dialog base class.
        return 0.6f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_view_comment;
    }

}
