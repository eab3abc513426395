package com.netease.nim.uikit.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuditUtilsTest {

    @Test
    public void auditModeIsOffUntilSwitchedOn() {
        assertFalse(AuditUtils.INSTANCE.isAuditMode());

        AuditUtils.INSTANCE.setAuditMode(true);
        assertTrue(AuditUtils.INSTANCE.isAuditMode());
    }
}
