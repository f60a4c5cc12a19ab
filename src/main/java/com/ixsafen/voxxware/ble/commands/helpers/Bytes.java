package com.ixsafen.voxxware.ble.commands.helpers;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Static byte helpers for integer, hex and single-bit conversions.
 */
public final class Bytes {

    private Bytes() {
    }

    public static final byte[] EMPTY = new byte[0];

    /**
     * Transforms big endian byte array to integer
     *
     * @param bytes bytes array, at most 4 field
     * @return integer transformed from above input
     */
    public static int asInt(final byte... bytes) {
        // Rejects null, empty and more than four bytes, as an int holds only four.
        Preconditions.checkArgument(null != bytes && bytes.length > 0, "There must be at least one byte to convert to int.");
        Preconditions.checkArgument(bytes.length <= 4, "There must be at most 4 bytes to transform to integer, got [%s].", bytes.length);

        switch (bytes.length) {
            case 1:
                // Masking with 0xFF stops a negative byte from sign-extending; {0x01, 0x02} gives
                // 258.
                return (bytes[0] & 0xFF);
            case 2:
                return (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
            case 3:
                return (bytes[0] & 0xFF) << 16 | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF);
            case 4:
                // Four bytes fill the sign bit, so {0xFF, 0xFF, 0xFF, 0xFE} returns -2.
                return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF);
            default:
                throw new IllegalStateException("Should never happen as we validated length at the very beginning");
        }
    }

    /**
     * Returns the value of the two bytes as a signed short.
     * (b1 is LSB and b2 is MSB)
     *
     * @param b1 LSB
     * @param b2 MSB
     * @return The value of the two bytes as a signed short.
     */
    public static int asShort(final byte b1, final byte b2) {
        // The short cast sign-extends: b1 = 0xFE, b2 = 0xFF gives -2; b1 = 0x34, b2 = 0x12 gives
        // 4660.
        return (short) ((b1 & 0xFF) | ((b2 & 0xFF) << 8));
    }

    public static int asShortLe(byte b1, byte b2) {
        // Arguments are swapped, so the first byte is the high one: asShortLe(0x12, 0x34) returns
        // 0x1234.
        return asShort(b2, b1);
    }

    /**
     * Returns the value of the two bytes as an unsigned short.
     * (b1 is LSB and b2 is MSB)
     *
     * @param b1 LSB
     * @param b2 MSB
     * @return The value of the two bytes as an unsigned short.
     */
    public static int asUnsignedShort(final byte b1, final byte b2) {
        // Masking with 0xFFFF undoes the sign extension: 0xFE, 0xFF yields 65534, not -2.
        return (asShort(b1, b2) & 0xFFFF);
    }

    /**
     * Converts multiple bytes to list.
     *
     * @param bytes bytes
     * @return bytes in form of a list
     */
    public static List<Byte> asList(final byte... bytes) {
        // The list is a fixed-size view backed by the array, so changes show in both.
        return com.google.common.primitives.Bytes.asList(bytes);
    }

    private static final char[] HEXADECIMAL_CHARACTERS = "0123456789ABCDEF".toCharArray();

    /**
     * Transforms byte to it's hexadecimal representation
     *
     * @param b byte
     * @return hexadecimal representation of a byte
     */
    public static String byteToHex(final byte b) {
        char[] hexChars = new char[2];
        // Masked to 0..255 so both nibble indexes stay within 0..15.
        int v = b & 0xFF;
        hexChars[0] = HEXADECIMAL_CHARACTERS[v >>> 4];
        hexChars[1] = HEXADECIMAL_CHARACTERS[v & 0x0F];
        return new String(hexChars);
    }

    /**
     * Transforms bytes array into single hex string
     *
     * @param bytes array of bytes
     * @return hexadecimal representation of a byte array
     */
    public static String bytesToHex(final byte[] bytes) {
        // Two characters per byte, high nibble first; {0x0A, 0xFF} gives "0AFF" and an empty array
        // gives "".
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            final int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEXADECIMAL_CHARACTERS[v >>> 4];
            hexChars[i * 2 + 1] = HEXADECIMAL_CHARACTERS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Converts byte array into hexadecimal string where each byte would be separate by given terminator
     *
     * @param bytes      bytes array
     * @param terminator separator string
     * @return returns hexadecimal string where each byte sits on dedicated position separated by given terminator
     */
    public static String bytesToHex(final byte[] bytes, String terminator) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            sb.append(HEXADECIMAL_CHARACTERS[v >>> 4]);
            sb.append(HEXADECIMAL_CHARACTERS[v & 0x0F]);
            // The separator goes only between bytes: {0x01, 0x02} with ":" gives "01:02".
            if (i < (bytes.length - 1)) {
                sb.append(terminator);
            }
        }
        return sb.toString();
    }

    /**
     * Inverse operation of {@link #bytesToHex}
     *
     * @param s hex string
     * @return array of bytes
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length();
        // Expects an even-length string of hex digits, two per byte, in either case.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Returns true if the input is null or the array does not contain any bytes.
     *
     * @param data data
     * @return if data is null or empty
     */
    public static boolean isEmpty(byte[] data) {
        return null == data || data.length == 0;
    }

    /**
     * Transforms given byte list to it's string representation
     *
     * @param bytes bytes in form of a list
     * @return string value containing bytes
     */
    public static String toString(List<Byte> bytes) {
        return toString(com.google.common.primitives.Bytes.toArray(bytes));
    }

    /**
     * Transforms given byte array to it's string representation
     *
     * @param bytes bytes
     * @return string representation of given bytes
     */
    public static String toString(byte[] bytes) {
        // Bytes above 0x7F decode to the replacement character.
        return new String(bytes, Charsets.US_ASCII);
    }

    /**
     * Returns if given bit at position bitIndex is set.
     *
     * @param data   byte
     * @param bitIndex index of a bit to look for, bitIndex must be >= 0 and <= 7, where bitIndex = 0
     *                 means taking right most bit
     * @return if given bit is set
     */
    public static boolean isBitSet(byte data, int bitIndex) {
        Preconditions.checkArgument(bitIndex >= 0 && bitIndex <= 7, "Bit index must be >= 0 && <= 7");
        byte newByte = (byte) (1 << bitIndex);
        newByte = (byte) (data & newByte);
        // Both sides are cast to byte so bit 7 (0x80, which is -128 as a byte) still compares
        // equal.
        return newByte == (byte) (1 << bitIndex);

    }

    /**
     * Sets given bit at given index to 1. Bit index must be >= 0 and <= 7, where bitIndex = 0
     * means taking right most bit.
     *
     * @param data     byte to set bit on
     * @param bitIndex index of a bit to set
     * @return new data with targeted bit set
     */
    public static byte setBit(byte data, int bitIndex) {
        return setBit(data, bitIndex, true);
    }

    /**
     * Unsets given bit at given index to 0. Bit index must be >= 0 and <= 7, where bitIndex = 0
     * means taking right most bit.
     *
     * @param data     byte to unset bit on
     * @param bitIndex index of a bit to unset
     * @return new data with targeted bit unset
     */
    public static byte unsetBit(byte data, int bitIndex) {
        return setBit(data, bitIndex, false);
    }

    /**
     * Sets/Unsets given bit at given index. Bit index must be >= 0 and <= 7, where bitIndex = 0
     * means taking right most bit.
     *
     * @param data     byte to set bit on
     * @param bitIndex index of a bit to set
     * @param checked  if targeted bit should be set
     * @return new data with targeted bit set/unset
     */
    private static byte setBit(byte data, int bitIndex, boolean checked) {
        Preconditions.checkArgument(bitIndex >= 0 && bitIndex <= 7, "Bit index must be >= 0 && <= 7");
        byte newByte = (byte) (1 << bitIndex);
        if (checked) {
            data |= newByte;
        } else {
            // ~newByte keeps every bit except the target, so only that one is cleared.
            data &= ~newByte;
        }
        return data;
    }

    public static String printableBytes(byte[] data) {
        final StringBuilder builder = new StringBuilder();
        for (final byte item : data) {
            // Two uppercase digits and a space per byte, trailing space included; -1 prints as
            // "FF".
            builder.append(String.format("%02X ", item));
        }
        return builder.toString();
    }

}
