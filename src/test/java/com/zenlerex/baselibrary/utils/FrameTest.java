package com.zenlerex.baselibrary.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FrameTest {

    @Test
    public void builtFrameIsValidAndParsesBack() {
        byte[] raw = new Frame((byte) 0x21, new byte[]{0x01, (byte) 0xFE}).toRawData();
        assertTrue(Frame.isFrameValid(raw));
        Frame parsed = new Frame(raw);
        assertEquals(0x21, parsed.getCommand());
        assertArrayEquals(new byte[]{0x01, (byte) 0xFE}, parsed.getPayload());

        raw[5] ^= 1;
        assertFalse(Frame.isFrameValid(raw));
    }

    @Test
    public void escapeAndUnescapeKeepHeaderAndTail() {
        byte[] raw = {(byte) 0xFF, 0x01, (byte) 0xFE, 0x02, (byte) 0xFE};
        byte[] escaped = Frame.escape(raw);
        assertArrayEquals(new byte[]{(byte) 0xFF, 0x01, (byte) 0xFD, 0x0E, 0x02, (byte) 0xFE}, escaped);
        assertArrayEquals(raw, Frame.unescape(escaped));
    }
}
