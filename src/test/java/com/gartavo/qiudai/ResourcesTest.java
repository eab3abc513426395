package com.gartavo.qiudai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourcesTest {

    @Test
    public void diceMagicNameAndPictureComeFromTheResourceApk() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // LiveActivity.addFunMagic names the dice magic and keeps its picture as the number 2131231478
        assertEquals("骰子", res.getString(R.string.msg_code_chat_shaizi));
        assertEquals(2131231478, R.drawable.magic_shaizi);

        Bitmap picture = BitmapFactory.decodeResource(res, 2131231478);
        assertNotNull(picture);
        // the placeholder's solid circle, in the colour tools/make-placeholders.py gives this name
        assertEquals(Color.rgb(0x62, 0xD9, 0xD7),
                picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }
}
