/*
 * Checks under Robolectric that StaticData.formatImageUrl puts BuildConfig.IMG_URL in front of a
 * relative image path before IMAGE_HEAD is set, leaves a full https address unchanged, and uses
 * IMAGE_HEAD as the prefix once it is set.
 */
package com.netease.nim.uikit.util;

import static org.junit.Assert.assertEquals;

import com.netease.nim.uikit.BuildConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticDataTest {

    @After
    public void tearDown() {
        // IMAGE_HEAD is a static field, so it is reset after each test to keep the head set below
        // from reaching other tests in the same run.
        StaticData.IMAGE_HEAD = "";
    }

    @Test
    public void imagePathsGetTheServersHeadAndFullAddressesStay() {
        assertEquals(BuildConfig.IMG_URL + "img/a.png", StaticData.formatImageUrl("img/a.png"));
        assertEquals("https://cdn.example/b.png", StaticData.formatImageUrl("https://cdn.example/b.png"));

        // the head the server's dictionary names wins, and the joint has exactly one slash
        StaticData.IMAGE_HEAD = "http://127.0.0.1:8080/files";
        assertEquals("http://127.0.0.1:8080/files/img/a.png", StaticData.formatImageUrl("/img/a.png"));
        assertEquals("http://127.0.0.1:8080/files/img/a.png", StaticData.formatImageUrl("img/a.png"));
    }
}
