package com.gartavo.qiudai;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.netease.nim.uikit.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NimApplicationTest {

    @Test
    public void manifestApplicationIsCreatedAndSetUp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getClass().getName(), app instanceof NimApplication);
        // set in onCreate, read by MainActivity before it starts locating
        assertNotNull(NimApplication.mBDLocationClient);
        // the screens, Preferences and the IM SDK read the application context set up here
        assertSame(app, DemoCache.getContext());
    }
}
