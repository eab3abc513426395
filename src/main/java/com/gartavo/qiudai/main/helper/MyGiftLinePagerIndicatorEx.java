package com.gartavo.qiudai.main.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Line indicator drawn as a rounded bar with a horizontal colour gradient.
 */
public class MyGiftLinePagerIndicatorEx extends LinePagerIndicator {
    public MyGiftLinePagerIndicatorEx(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colours carry a full alpha byte, so the bar is drawn opaque.
        // The stops sit at 0, 70% and the end of the line rect.
        LinearGradient linearGradient = new LinearGradient(getLineRect().left, getLineRect().top, getLineRect().right,
                getLineRect().bottom, new int[]{0xFF18EBCE, 0xFF08D3F7, 0xFF5C92F0},
                new float[]{0, 0.7f, 1.0f}, Shader.TileMode.CLAMP);
        getPaint().setShader(linearGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());
    }
}
