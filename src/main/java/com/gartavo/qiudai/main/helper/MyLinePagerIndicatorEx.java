/*
 * Draws the pager indicator line as a rounded rectangle filled with a linear gradient, replacing
 * the parent's drawing while reusing its line rect, corner radius and paint.
 */
package com.gartavo.qiudai.main.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyLinePagerIndicatorEx extends LinePagerIndicator {
    public MyLinePagerIndicatorEx(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient is rebuilt on every draw so it spans the current line rect corner to
        // corner, with colour stops at 0, 0.7 and 1; CLAMP repeats the end colours outside that
        // span.
        LinearGradient linearGradient = new LinearGradient(getLineRect().left, getLineRect().top, getLineRect().right, getLineRect().bottom,
                new int[] {0xFFFC89F9,0XFFFF824F,0XFFFFFFFF}, new float[] {0, 0.7f,1f}, Shader.TileMode.CLAMP);
        getPaint().setShader(linearGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());
    }
}
