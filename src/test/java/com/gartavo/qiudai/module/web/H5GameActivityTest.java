/*
 * Checks that H5GameActivity loads the address passed in its "url" extra into its web view, using
 * a page under the H5 host from UrlManager.
 */
package com.gartavo.qiudai.module.web;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.net.UrlManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5GameActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theGamePageLoadsFromTheH5Address() throws Exception {
        String game = UrlManager.INSTANCE.getH5Head() + "/game/index.html";
        H5GameActivity screen = Robolectric.buildActivity(H5GameActivity.class,
                new Intent().putExtra("url", game)).setup().get();
        // The web view must report exactly the address given in the extra.
        assertEquals(game, screen.dwvGame.getUrl());
    }
}
