/*
 * Builds, parses and checks byte frames laid out as header 0xFF, a two-byte big-endian length,
 * command, sequence, payload, an XOR checksum and tail 0xFE. An outgoing frame is made from a
 * command and payload, and toRawData computes its length and checksum before laying out the bytes.
 * escape rewrites 0xFF, 0xFD and 0xFE between the first and last byte as two-byte 0xFD pairs, and
 * unescape maps those pairs back. Received bytes can be located with findHeader and findTail,
 * checked with isFrameValid and split into fields by the array or list constructor.
 */
package com.zenlerex.baselibrary.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Frame {

    private static final int MinimumLength = 7;  // header(1) + len(2) + command(1) + sequence(1) + checksum(1) + tail(1) = 7;
    private static final byte Header = (byte)0xFF;
    private static final byte Tail = (byte)0xFE;

    private byte header = Header;
    /**
     * len_hi and len_lo hold a big-endian count equal to 5 plus the payload length, which is also
     * the index of the checksum byte in the raw frame.
     */
    private byte len_hi;
    private byte len_lo;
    private byte command;
    private byte sequence;
    /**
     * Each constructor leaves this non-null, using an empty array when there is no data.
     */
    private byte[] payload;
    /**
     * Filled from received bytes by the parsing constructors; the command constructor leaves it
     * and the length bytes at 0 until toRawData computes them.
     */
    private byte checksum;
    private byte tail;

    public byte getHeader() {
        return header;
    }

    public void setHeader(byte header) {
        this.header = header;
    }

    public byte getLen_hi() {
        return len_hi;
    }

    public void setLen_hi(byte len_hi) {
        this.len_hi = len_hi;
    }

    public byte getLen_lo() {
        return len_lo;
    }

    public void setLen_lo(byte len_lo) {
        this.len_lo = len_lo;
    }

    public byte getCommand() {
        return command;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public byte getSequence() {
        return sequence;
    }

    public void setSequence(byte sequence) {
        this.sequence = sequence;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public byte getChecksum() {
        return checksum;
    }

    public void setChecksum(byte checksum) {
        this.checksum = checksum;
    }

    public byte getTail() {
        return tail;
    }

    public void setTail(byte tail) {
        this.tail = tail;
    }

    //得到还原转义字符之后的byte[]
    public static byte[] unescape(byte[] rawBytes) {
        // Inputs of three bytes or fewer are returned as the same array.
        if (rawBytes.length <= 3) {
            return rawBytes;
        }
        boolean transflag = false;

        ArrayList<Byte> array = new ArrayList<Byte>();
        // The first and last bytes are copied without decoding, matching escape, which leaves them
        // untouched.
        array.add(rawBytes[0]);
        for (int i = 1; i < rawBytes.length - 1; i++) {

            byte data = rawBytes[i];
            // transflag records that the previous byte was 0xFD and decides how the next byte is
            // read.
            if (data == (byte) 0xFD) {
                if (transflag) // 前面是0xFF0xFD0xFD
                {
                    array.add((byte) 0xFD);
                    transflag = true;
                } else
                    // 前面是0xFF0xFD
                    transflag = true;
            } else {
                // The pairs FD 0F, FD 0D and FD 0E decode to 0xFF, 0xFD and 0xFE; e.g. FF FD 0F FE
                // becomes FF FF FE.
                if (transflag && data == (byte) 0x0F) {
                    array.add((byte) 0xFF);
                    transflag = false;
                } else if (transflag && data == (byte) 0x0D) {
                    array.add((byte) 0xFD);
                    transflag = false;
                } else if (transflag && data == (byte) 0x0E) {
                    array.add((byte) 0xFE);
                    transflag = false;
                } else {
                    // A 0xFD followed by any other byte is not a known pair, so both bytes are
                    // kept as received.
                    if (transflag) {
                        array.add((byte) 0xFD);
                        array.add(data);
                    } else {
                        array.add(data);
                    }
                    transflag = false;
                }
            }
        }
        // A 0xFD just before the last byte has no partner and is kept.
        if (transflag) {
            array.add((byte) 0xFD);
        }

        array.add(rawBytes[rawBytes.length - 1]);

        return listToByteArray(array);
    }

    //得到转义字符之后byte[]
    public static byte[] escape(byte[] rawBytes) {
        // Arrays shorter than two bytes have no separate first and last byte and are returned as
        // given.
        if (rawBytes.length < 2) {
            return rawBytes;
        }

        ArrayList<Byte> array = new ArrayList<Byte>();
        array.add(rawBytes[0]);
        // Only the middle bytes are rewritten, so afterwards no middle byte is 0xFF or 0xFE; e.g.
        // a payload byte 0xFE becomes FD 0E.
        for (int i = 1; i < rawBytes.length - 1; i++) {

            byte data = rawBytes[i];
            if (data == (byte) 0xFF) {
                array.add((byte) 0xFD);
                array.add((byte) 0x0F);
            } else if (data == (byte) 0xFD) {
                array.add((byte) 0xFD);
                array.add((byte) 0x0D);
            } else if (data == (byte) 0xFE) {
                array.add((byte) 0xFD);
                array.add((byte) 0x0E);
            } else {
                array.add(data);
            }
        }
        array.add(rawBytes[rawBytes.length - 1]);

        return listToByteArray(array);
    }

    //异或校验;   end是最后一个数的下标。
    public static byte calcChecksum(byte[] data, int start, int end) {
        byte checksum = 0;
        for (int i = start; i <= end; i++) {
            checksum ^= data[i];
        }
        return checksum;
    }


    /**
     * List form of the same inclusive XOR, with the same meaning of end.
     */
    public static byte calcChecksum(List<Byte> data, int start, int end) {
        byte checksum = 0;
        for (int i = start; i <= end; i++) {
            checksum ^= data.get(i);
        }
        return checksum;
    }


    //找到帧头的下标
    public static int findHeader(List<Byte> rawData) {
        // Returns the index of the first 0xFF, or -1 for a null list or when none is found; each
        // Byte is unboxed for the comparison.
        if (rawData == null) return -1;
        for (int i = 0; i < rawData.size(); i++) {
            if (rawData.get(i) == Header) {
                return i;
            }
        }
        return -1;
    }

    //找到帧尾的下标
    public static int findTail(List<Byte> rawData) {
        // Returns the index of the first 0xFE, or -1 for a null list or when none is found.
        if (rawData == null) return -1;
        for (int i = 0; i < rawData.size(); i++) {
            if (rawData.get(i) == Tail) {
                return i;
            }
        }
        return -1;
    }

    //检查帧是否有效
    public static boolean isFrameValid(byte[] rawData) {
        // Anything shorter than the seven bytes of a frame with an empty payload is rejected.
        if (rawData == null || rawData.length < MinimumLength) {
            return false;
        }
        if (rawData[0] != Header || rawData[rawData.length - 1] != Tail) {
            return false;
        }

        // Masking with 0xFF stops sign extension, so bytes 0x01 0x31 give 305 rather than a
        // negative value.
        int len = ((rawData[1] & 0xFF) << 8) | (rawData[2] & 0xFF);
        if (!isLengthInRange(len, rawData.length)) {
            return false;
        }
        // The checksum covers indices 1 to len-1, i.e. length, command, sequence and payload; e.g.
        // FF 00 05 01 00 04 FE has len 5 and 0x00^0x05^0x01^0x00 = 0x04 at index 5, so it is
        // valid.
        byte checksum = calcChecksum(rawData, 1, len - 1);
        return (rawData[len] == checksum) && (rawData[rawData.length - 1] == Tail);
    }

    private static boolean isLengthInRange(int len, int rawLength) {
        // len must cover header, length, command and sequence (5) and leave room for checksum and
        // tail, so a 7-byte frame allows only len 5.
        return len >= 5 && len <= rawLength - 2;
    }

    /**
     * Stores length, command, sequence, payload, checksum and tail from received bytes after
     * checking only the minimum size and length range; checksum and tail are not compared, and
     * header keeps its default 0xFF.
     */
    public Frame(byte[] rawData) {
        if (rawData.length < MinimumLength) {
            throw new IllegalArgumentException("frame too short: " + rawData.length);
        }
        len_hi = rawData[1];
        len_lo = rawData[2];
        command = rawData[3];
        sequence = rawData[4];
        int len = ((len_hi & 0xFF) << 8) | (len_lo & 0xFF);
        if (!isLengthInRange(len, rawData.length)) {
            throw new IllegalArgumentException("invalid frame length: " + len);
        }
        tail = rawData[rawData.length - 1];

        if (rawData.length <= MinimumLength) {
            payload = new byte[0];
        }
        else {
            // Payload is the copied range from index 5 up to the checksum at index len; e.g. a
            // 9-byte frame with len 7 yields two payload bytes.
            payload = Arrays.copyOfRange(rawData, 5, len);
        }
        checksum = rawData[len];
    }

    public Frame(List<Byte> rawData) {
        if (rawData.size() < MinimumLength) {
            throw new IllegalArgumentException("frame too short: " + rawData.size());
        }
        len_hi = rawData.get(1);
        len_lo = rawData.get(2);
        command = rawData.get(3);
        sequence = rawData.get(4);
        int len = ((len_hi & 0xFF) << 8) | (len_lo & 0xFF);
        if (!isLengthInRange(len, rawData.size())) {
            throw new IllegalArgumentException("invalid frame length: " + len);
        }
        tail = rawData.get(rawData.size() - 1);

        if (rawData.size() <= MinimumLength) {
            payload = new byte[0];
        }
        else {
            // subList is a view, so listToByteArray copies it into a new array not tied to
            // rawData.
            payload = listToByteArray(rawData.subList(5, len));
        }
        checksum = rawData.get(len);
    }

    /**
     * The data array is stored, not copied, so later changes to it alter the frame.
     */
    public Frame(byte command, byte[] data) {
        tail = Tail;
        sequence = 0;
        this.command = command;
        if (data == null) {
            this.payload = new byte[0];
        }
        else {
            payload = data;
        }
    }

    private void updateLenAndChecksum() {

        // e.g. a 300-byte payload gives len 305 = 0x0131, so len_hi 0x01 and len_lo 0x31.
        int len = 5 + payload.length;
        len_hi = (byte)((len & 0xFF00) >> 8);
        len_lo = (byte)(len & 0x00FF);

        // Gathers the same bytes isFrameValid XORs (raw indices 1 to len-1), so the two checksums
        // agree.
        byte[] to_process_data = new byte[payload.length + 4];
        to_process_data[0] = len_hi;
        to_process_data[1] = len_lo;
        to_process_data[2] = command;
        to_process_data[3] = sequence;

        System.arraycopy(payload, 0, to_process_data, 4, payload.length);

        checksum = calcChecksum(to_process_data, 0, to_process_data.length - 1);
    }

    public byte[] toRawData() {
        // Recomputed on every call, so setter changes to command, sequence or payload are
        // reflected, while values given to setLen_hi, setLen_lo or setChecksum are overwritten.
        updateLenAndChecksum();
        byte[] data = new byte[MinimumLength + payload.length];
        data[0] = header;
        data[1] = len_hi;
        data[2] = len_lo;
        data[3] = command;
        data[4] = sequence;

        System.arraycopy(payload, 0, data, 5, payload.length);

        // For this layout the checksum position equals len.
        data[data.length - 2] = checksum;
        data[data.length - 1] = tail;

        return data;
    }

    /**
     * Unboxes the list elements in order into a new primitive array.
     */
    private static byte[] listToByteArray(List<Byte> bytes) {
        byte[] res = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            res[i] = bytes.get(i);
        }
        return res;
    }
}
