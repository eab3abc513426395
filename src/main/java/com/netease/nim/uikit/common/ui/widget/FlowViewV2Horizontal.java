/*
 * Draws a horizontal step indicator: numbered circles joined by a line, where the first proStep
 * nodes are painted as reached, with a title under each node and a status label below the title.
 * onMeasure fixes the track's end points and vertical centre. onDraw derives the node spacing from
 * them and maxStep, then paints the background track, the reached progress and the text in that
 * order, so each layer covers the one before. Only the two setProgress overloads trigger a redraw;
 * the other setters take effect on the next draw.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.util.DensityUtils;

import java.util.Map;

public class FlowViewV2Horizontal extends View {
    private int textSize;//文字大小
    private int textSize_number;//数字大小
    private int textColor;//文字颜色
    private int textPadding;//线和标题之间的间隔
    private int lineBgWidth;//圆圈线的宽度
    private int bgColor;//圆圈线的颜色
    private int lineProWidth;//进度圆圈线的宽度（状态下线）
    private int proColor;//进度线的颜色（状态下圆等等）
    private int maxStep;//默认最大值
    private int proStep;//进度值

    /**
     * Radii of the background node circles and of the progress circles drawn over them; with the
     * defaults of 10 and 8, each reached node keeps a ring of the background colour around it.
     */
    private float bgRadius;
    private float proRadius;
    private Paint bgPaint;
    private Paint proPaint;
    private Paint textPaint;
    private Paint textPaint_number;
    private Paint sProPaint;
    private Paint sTextPaint;
    /**
     * startX, stopX and bgCenterY are only assigned in onMeasure, so drawing relies on a measure
     * pass having run first.
     */
    private float startX;
    private float stopX;
    private float bgStartY;

    private float bgCenterY;
    /**
     * Horizontal distance between neighbouring node centres, recomputed on every draw so a new
     * maxStep takes effect without remeasuring.
     */
    private int interval;
    private int textColor_number;
    private int timePadding;//线和状态文字之间的间隔
    private int sTextColor;//二级标题文字颜色
    private int sProTextColor;//二级标题文字变化颜色
    /**
     * The default has three titles while maxStep defaults to 4, so the fourth node gets no title
     * because drawText checks the title array's length.
     */
    private String[] titles = {"基本资料", "申请资质", "加入公会"};
    private String[] times =  null;
    /**
     * Keys are matched as substrings of a title and values are colour strings given to
     * Color.parseColor, which throws IllegalArgumentException if a value cannot be parsed.
     */
    private Map<String, String> map;

    public FlowViewV2Horizontal(Context context) {
        this(context, null);
    }
    public FlowViewV2Horizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FlowViewV2Horizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute falls back to the given default, and dimension defaults are raw pixel
        // values; the TypedArray is recycled once every value has been copied into a field.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowViewV2Horizontal);
        bgRadius = a.getDimension(R.styleable.FlowViewV2Horizontal_h2_bg_radius,10);//背景圆的半径
        proRadius = a.getDimension(R.styleable.FlowViewV2Horizontal_h2_pro_radius,8);//进度圆的半径
        lineBgWidth = (int) a.getDimension(R.styleable.FlowViewV2Horizontal_h2_bg_width,3);//线的宽度（背景）
        bgColor = a.getColor(R.styleable.FlowViewV2Horizontal_h2_bg_color, Color.parseColor("#cdcbcc"));
        textColor_number = a.getColor(R.styleable.FlowViewV2Horizontal_h2_text_number_color, Color.parseColor("#999999"));
        lineProWidth = (int) a.getDimension(R.styleable.FlowViewV2Horizontal_h2_pro_width,2);//线的宽度（状态）
        textPadding = (int) a.getDimension(R.styleable.FlowViewV2Horizontal_h2_text_padding,20);//间距
        timePadding = (int) a.getDimension(R.styleable.FlowViewV2Horizontal_h2_time_padding,30);//间距
        maxStep = a.getInt(R.styleable.FlowViewV2Horizontal_h2_max_step, 4);//默认节点数
        textSize = (int) a.getDimension(R.styleable.FlowViewV2Horizontal_h2_textsize,20);//标题字体
        textSize_number = (int) a.getDimension(R.styleable.FlowViewV2Horizontal_h2_number_textsize,20);//圆圈里的数字字体
        proStep = a.getInt(R.styleable.FlowViewV2Horizontal_h2_pro_step, 1);//默认进度值
        textColor = a.getColor(R.styleable.FlowViewV2Horizontal_h2_text_color, Color.parseColor("#b8b8b8"));

        proColor = a.getColor(R.styleable.FlowViewV2Horizontal_h2_pro_color, Color.parseColor("#7463f1"));

        sTextColor = a.getColor(R.styleable.FlowViewV2Horizontal_h2_second_text_color, Color.parseColor("#999999"));

        sProTextColor = a.getColor(R.styleable.FlowViewV2Horizontal_h2_second_text_pro_color, Color.parseColor("#333333"));
        a.recycle();

        init();
    }

    /**
     * Builds the six paints once from the attributes already read: bgPaint and proPaint draw lines
     * and circles, sProPaint and sTextPaint draw reached and unreached titles, proPaint and
     * textPaint draw the status labels, and textPaint_number draws the digits inside circles.
     */
    private void init() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(lineBgWidth);
        bgPaint.setTextSize(textSize);
        bgPaint.setTextAlign(Paint.Align.CENTER);

        proPaint = new Paint();
        proPaint.setAntiAlias(true);
        proPaint.setStyle(Paint.Style.FILL);
        proPaint.setColor(proColor);
        proPaint.setStrokeWidth(lineProWidth);
        proPaint.setTextSize(textSize);
        proPaint.setTextAlign(Paint.Align.CENTER);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(lineBgWidth);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        sProPaint = new Paint();
        sProPaint.setAntiAlias(true);
        sProPaint.setStyle(Paint.Style.FILL);
        sProPaint.setColor(sProTextColor);
        sProPaint.setStrokeWidth(lineProWidth);
        sProPaint.setTextSize(textSize);
        sProPaint.setTextAlign(Paint.Align.CENTER);
        sTextPaint = new Paint();
        sTextPaint.setAntiAlias(true);
        sTextPaint.setStyle(Paint.Style.FILL);
        sTextPaint.setColor(sTextColor);
        sTextPaint.setStrokeWidth(lineBgWidth);
        sTextPaint.setTextSize(textSize);
        sTextPaint.setTextAlign(Paint.Align.CENTER);

        textPaint_number = new Paint();
        textPaint_number.setAntiAlias(true);
        textPaint_number.setStyle(Paint.Style.FILL);
        textPaint_number.setColor(textColor_number);
        textPaint_number.setTextSize(textSize_number);
        textPaint_number.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        MeasureSpec.getMode(heightMeasureSpec);

        // The size passed to super.onMeasure is what the view reports; this width is used only to
        // place the track, falling back to 311 dp whenever the width is not EXACTLY.
        int width = mode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() : DensityUtils.dip2px(getContext(),311);
        // The computed height serves only to place the track's vertical centre and is never
        // reported as the measured height.
        int height = DensityUtils.dip2px(getContext(),bgRadius*2+10+10);


        //确定起点的x坐标
        startX = getPaddingLeft()+bgRadius;
        //确定终点的x坐标
        stopX = width-bgRadius;
        //确定进度条Y坐标
        bgCenterY = (height) / 2- DensityUtils.dip2px(getContext(),bgRadius-5);
    }




    @Override
    protected void onDraw(Canvas canvas) {
        // With startX 10, stopX 310 and maxStep 4, interval is 300 / 3 = 100, so nodes sit at x =
        // 10, 110, 210 and 310; the int cast drops any fraction.
        interval = (int) ((stopX - startX) / (maxStep - 1));
        //绘制背景
        drawBg(canvas);
        //先绘制已经走到的那一段
        drawProgress(canvas);
        //绘制标题和状态文字
        drawText(canvas);
    }

    /**
     * 绘制标题和状态文字
     * @param canvas
     */
    private void drawText(Canvas canvas){
        // Titles are drawn textPadding below the track and status labels timePadding below it,
        // both centred on the node because every paint uses Align.CENTER.
        for (int i = 0; i < maxStep; i++) {//遍历每个节点绘制文字
            //状态绘制还是背景绘制
            if (i < proStep) {//状态是否小于当前要绘制的个数，小于则是状态绘制
                // Sets proPaint's colour for this node before the status label is drawn with it.
                setPaintColor(i);

                //二级标题
                if(titles != null && i < titles.length){
                    canvas.drawText(titles[i],
                            startX + interval * i,
                            bgCenterY+textPadding, sProPaint);
                }




                // Of the reached nodes, only the last one (proStep - 1) is labelled as in
                // progress; every earlier reached node is labelled as done.
                canvas.drawText(i == (proStep-1) ? "进行中" : "已完成",
                        startX + interval * i,
                        bgCenterY+timePadding, proPaint);


            } else {
                //二级标题
                if(titles != null && i < titles.length){
                    // A null title skips the rest of this iteration, so that unreached node gets
                    // no status label either.
                    if(titles[i] == null)continue;
                    canvas.drawText(titles[i],
                            startX + interval * i,
                            bgCenterY+textPadding, sTextPaint);
                }

                canvas.drawText("未完成",
                        startX + interval * i,
                        bgCenterY+timePadding, textPaint);


            }
        }
    }

    /**
     * proPaint is shared by the line, circle and label of a step, so the colour chosen here
     * applies to all three. The first map key found inside the title sets the colour and returns;
     * each non-matching entry resets it to proColor, so with no match proPaint ends as proColor.
     * When titles or map is null, or i is past the last title, proPaint keeps its previous colour.
     */
    private void setPaintColor(int i){
        if(titles != null && i < titles.length && map !=null){
            String title = titles[i];
            for(Map.Entry<String,String> sm : map.entrySet()){
                if(title.contains(sm.getKey())){
                    proPaint.setColor(Color.parseColor(sm.getValue()));
                    return;
                }else{
                    proPaint.setColor(proColor);
                }
            }
        }
    }

    /**
     * 绘制进度
     * @param canvas
     */
    private void drawProgress(Canvas canvas){

        // Each reached node draws the segment that leads into it, so the progress line stops
        // halfway to the next node.
        int proInterval = 0;
        float toX = startX;
        for (int i = 0; i < proStep; i++) {
            setPaintColor(i);
            float startXNext = toX;
            // The first and last segments are half an interval and middle segments a full one.
            // With startX 10, interval 100 and proStep 2, the lines run 10→60 and 60→160. With all
            // four steps reached, 50 + 100 + 100 + 50 = 300 ends exactly at the last node, x =
            // 310.
            if(i == 0 || i == (maxStep-1)){
                proInterval = interval/2;
            }else{
                proInterval = interval;
            }

            toX = toX + proInterval;
            //绘制进度Line
            canvas.drawLine(startXNext, bgCenterY, toX, bgCenterY, proPaint);
            //绘制进度圆圈
            canvas.drawCircle(startX + interval * i, bgCenterY, proRadius, proPaint);
            //绘制圆圈里的数字
            canvas.drawText((i+1)+"",
                    startX + i * interval,
                    bgCenterY + bgRadius / 2, textPaint_number);
        }
    }




    /**
     * 绘制背景
     * @param canvas
     */
    private void drawBg(Canvas canvas){
        //绘制背景Line
        canvas.drawLine( startX, bgCenterY, stopX, bgCenterY, bgPaint);
        // Draws every node, reached or not; drawProgress later repaints the reached ones on top,
        // and the digits use a baseline half a radius below the centre so they sit roughly centred
        // in the circle.
        for (int i = 0; i < maxStep; i++) {//遍历几次绘制几个节点
            //绘制背景圆圈
            canvas.drawCircle(startX + interval * i, bgCenterY, bgRadius, bgPaint);
            //绘制圆圈里的数字
            canvas.drawText((i+1)+"",
                    startX + i * interval,
                    bgCenterY + bgRadius / 2, textPaint_number);
        }
    }


    /**
     * 设置进度
     * @param proStep
     */
    public void setProgress(int proStep ,int maxStep ,String[] titles,String[] times ) {
        // Replaces the step count, progress and titles together, so drawText's bounds checks see a
        // title array that matches the new maxStep.
        this.proStep = proStep;
        this.maxStep = maxStep;
        this.titles = titles;
        this.times = times;
        invalidate();
    }
    /**
     * 设置进度
     * @param proStep
     */
    public void setProgress(int proStep) {
        this.proStep = proStep;
        invalidate();
    }

    /**
     * Does not invalidate, so call this before setProgress, or redraw, for the colours to show.
     */
    public void setKeyColor(Map<String,String> map){
        this.map = map;
    }

    /**
     * Does not invalidate; the new titles appear on the next draw.
     */
    public void setTitles(String[] titles){
        this.titles = titles;
    }

    public void setSecondTitles(String[] times){
        this.times = times;
    }
}
