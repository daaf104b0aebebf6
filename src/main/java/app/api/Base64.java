/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes it back, using two lookup
 * tables filled once in the static block. encode walks the input in three-byte groups of 24 bits
 * and writes four characters per group, then pads a trailing one or two bytes. decode strips
 * whitespace in place and requires a multiple of four characters. It decodes every group but the
 * last in a loop, then handles the last group on its own so that group may carry padding. decode
 * returns null for a null string, a bad length, or a group that fails its character or padding
 * checks.
 */
package app.api;

public final class Base64 {

    /**
     * DECODE_TABLE maps an ASCII code to its six-bit value, or to -1 for characters outside the
     * alphabet. It has 128 slots, so isBase64 bound-checks before indexing.
     */
    public static byte[]       DECODE_TABLE    = null;
    public static char[]       ENCODE_TABLE    = null;
    public static char         PAD             = '=';
    public static final int    GROUP_SIZE      = 4;
    public static final int    BYTE_BITS       = 8;
    public static final int    TWO_BYTE_BITS   = 16;
    public static final int    BITS_PER_GROUP  = 24;
    public static final int    SIGN_BIT_MASK   = 0xFFFFFF80;
    public static final int    BASE64_SIZE     = 64;
    public static final int    BUFFER_SIZE     = 128;

    static {
        DECODE_TABLE = new byte[BUFFER_SIZE];
        ENCODE_TABLE = new char[BASE64_SIZE];

        for (int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = -1;
        }

        // Fills A-Z with 0-25, a-z with 26-51 and 0-9 with 52-61; for example 'c' maps to 2 + 26 =
        // 28.
        for (int i = 'Z'; 'A' <= i; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        for (int i = 'z'; 'a' <= i; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        for (int i = '9'; '0' <= i; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * char is unsigned, so only the upper bound needs checking; '=' and whitespace map to -1 and
     * report false.
     */
    public static boolean isBase64(char octect) {
        return (octect < BUFFER_SIZE) && (DECODE_TABLE[octect] != -1);
    }

    public static boolean isPadding(char octect) {
        return octect == PAD;
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // Output has four characters per started three-byte group. Five bytes give 40 bits, which
        // is one full group plus 16 excess bits, so 4 + 4 = 8 characters.
        int totalBits     = bytes.length * BYTE_BITS;
        int excessBits    = totalBits % BITS_PER_GROUP;
        int completeGroup = totalBits / BITS_PER_GROUP;
        int bytesNeeded   = GROUP_SIZE * completeGroup;

        if (excessBits != 0) {
            bytesNeeded += GROUP_SIZE;
        }

        char[] chars = new char[bytesNeeded];

        int byteIndex   = 0;
        int byteInsert  = 0;
        int octect1     = 0;
        int octect2     = 0;
        int octect3     = 0;

        // "Man" is 77, 97, 110. 77 >> 2 = 19 gives 'T', (77 & 3) << 4 | 97 >> 4 = 22 gives 'W',
        // (97 & 15) << 2 | 110 >> 6 = 5 gives 'F', and 110 & 63 = 46 gives 'u', so the group
        // becomes "TWFu".
        for (int i = 0; i < completeGroup; i++) {
            octect1     = bytes[byteIndex++];
            octect2     = bytes[byteIndex++];
            octect3     = bytes[byteIndex++];

            byte lowNibble2 = (byte) (octect2 & 0x0F);
            byte lowBits1   = (byte) (octect1 & 0x03);

            // shift right without carrying the sign bit of the byte in
            byte sixBit0 = (byte) ((octect1 & SIGN_BIT_MASK) == 0 ? octect1 >> 2 : octect1 >> 2 ^ 0xC0);
            // For a negative byte such as 0xFF, -1 >> 4 is still -1, and XOR with 0xF0 leaves 15,
            // the top four bits as an unsigned value.
            byte sixBit1 = (byte) ((octect2 & SIGN_BIT_MASK) == 0 ? octect2 >> 4 : octect2 >> 4 ^ 0xF0);
            byte sixBit2 = (byte) ((octect3 & SIGN_BIT_MASK) == 0 ? octect3 >> 6 : octect3 >> 6 ^ 0xFC);

            chars[byteInsert++] = ENCODE_TABLE[sixBit0];
            chars[byteInsert++] = ENCODE_TABLE[lowBits1 << 4 | sixBit1];
            chars[byteInsert++] = ENCODE_TABLE[lowNibble2 << 2 | sixBit2];
            chars[byteInsert++] = ENCODE_TABLE[octect3 & 0x3F];
        }

        // One leftover byte gives two characters and two pads: its top six bits, then its low two
        // bits shifted to the high end of a six-bit value with zeros below.
        if (excessBits == BYTE_BITS) {
            octect1   = bytes[byteIndex];
            byte lowBits1 = (byte) (octect1 & 0x03);

            byte sixBit0 = (byte) ((octect1 & SIGN_BIT_MASK) == 0 ? octect1 >> 2 : octect1 >> 2 ^ 0xC0);

            chars[byteInsert++] = ENCODE_TABLE[sixBit0];
            chars[byteInsert++] = ENCODE_TABLE[lowBits1 << 4];
            chars[byteInsert++] = PAD;
            chars[byteInsert++] = PAD;
        } else if (excessBits == TWO_BYTE_BITS) {
            octect1   = bytes[byteIndex++];
            octect2   = bytes[byteIndex];

            byte lowNibble2 = (byte)(octect2 & 0x0F);
            byte lowBits1   = (byte)(octect1 & 0x03);

            byte sixBit0 = (byte) ((octect1 & SIGN_BIT_MASK) == 0 ? octect1 >> 2 : octect1 >> 2 ^ 0xC0);
            byte sixBit1 = (byte) ((octect2 & SIGN_BIT_MASK) == 0 ? octect2 >> 4 : octect2 >> 4 ^ 0xF0);

            chars[byteInsert++] = ENCODE_TABLE[sixBit0];
            chars[byteInsert++] = ENCODE_TABLE[sixBit1 | lowBits1 << 4];
            chars[byteInsert++] = ENCODE_TABLE[lowNibble2 << 2];
            chars[byteInsert++] = PAD;
        }

        return new String(chars);
    }

    public static byte[] decode(String encodedData) {
        if (encodedData == null) {
            return null;
        }

        char[] cs       = encodedData.toCharArray();
        // Works on a copied array, so the input string is unchanged, but only the first numBytes
        // entries are meaningful afterwards.
        int    numBytes = stripWhitespace(cs);

        if ((numBytes % GROUP_SIZE) != 0) {
            return null;
        }

        int nuberQuadruple = (numBytes / GROUP_SIZE);

        // An empty or all-whitespace string decodes to an empty array, not null.
        if (nuberQuadruple == 0) {
            return new byte[0];
        }

        // Sized for full groups; the padded branches below copy into a shorter array when the last
        // group holds one or two bytes.
        byte[] decodedData = new byte[(nuberQuadruple) * 3];

        char[]  x = new char[4];
        int     i = 0;
        int     encodedIndex = 0;
        int     dataIndex    = 0;

        // Each group before the last must be four alphabet characters, so a '=' anywhere before
        // the final group makes the decode return null.
        for (i = 0; i < (nuberQuadruple - 1); i++) {
            if (!isBase64(x[0] = cs[encodedIndex++])
                    || !isBase64(x[1] = cs[encodedIndex++])
                    || !isBase64(x[2] = cs[encodedIndex++])
                    || !isBase64(x[3] = cs[encodedIndex++])) {
                return null;
            }

            byte tableValue0    = DECODE_TABLE[x[0]];
            byte tableValue1    = DECODE_TABLE[x[1]];
            byte tableValue2    = DECODE_TABLE[x[2]];
            byte tableValue3    = DECODE_TABLE[x[3]];

            decodedData[dataIndex++] = (byte)(tableValue0 << 2 | tableValue1 >> 4);
            decodedData[dataIndex++] = (byte)((tableValue1 & 0x0F) << 4 | (tableValue2 >> 2 & 0x0F));
            decodedData[dataIndex++] = (byte)(tableValue2 << 6 | tableValue3);
        }

        if (!isBase64(x[0] = cs[encodedIndex++])
                || !isBase64(x[1] = cs[encodedIndex++])) {
            return null;
        }

        byte tableValue0    = DECODE_TABLE[x[0]];
        byte tableValue1    = DECODE_TABLE[x[1]];
        char s0 = cs[encodedIndex++];
        char s1 = cs[encodedIndex++];
        if (isBase64(s0)
                && isBase64(s1)) {
            x[2] = s0;
            x[3] = s1;

            byte tableValue2    = DECODE_TABLE[x[2]];
            byte tableValue3    = DECODE_TABLE[x[3]];

            decodedData[dataIndex++] = (byte)((tableValue0 << 2 | tableValue1 >> 4));
            decodedData[dataIndex++] = (byte)((tableValue1 & 0x0F) <<4 | (tableValue2 >> 2 & 0x0F));
            decodedData[dataIndex++] = (byte)(tableValue3 | tableValue2 << 6);
        } else if (isPadding(s0) && isPadding(s1)) {
            // "TQ==" gives T = 19 and Q = 16; 16 & 15 is 0, so the check passes and the single
            // byte is 19 << 2 | 16 >> 4 = 77.
            if ((tableValue1 & 0x0F) != 0) // last 4 bits should be zero
            {
                return null;
            }

            byte[] tmp = new byte[i * 3 + 1];
            System.arraycopy(decodedData, 0, tmp, 0, i * 3);
            tmp[dataIndex++] = (byte)(tableValue0 << 2 | tableValue1 >> 4);
            return tmp;
        } else if (!isPadding(s0) && isPadding(s1)) {
            x[2] = s0;
            byte tableValue2    = DECODE_TABLE[x[2]];

            if ((tableValue2 & 0x03) != 0) {
                return null;
            }

            byte[] tmp = new byte[i * 3 + 2];
            System.arraycopy(decodedData, 0, tmp, 0, i * 3);
            tmp[dataIndex++] = (byte)(tableValue0 << 2 | tableValue1 >> 4);
            tmp[dataIndex++] = (byte)((tableValue1 & 0x0F) << 4 | (tableValue2 >> 2 & 0x0F));
            return tmp;
        } else {
            return null;
        }

        return decodedData;
    }

    /**
     * Moves non-whitespace characters to the front of the same array and returns how many remain;
     * a null array counts as zero.
     */
    public static int stripWhitespace(char[] cs) {
        if (cs == null) {
            return 0;
        }

        int length = 0;

        for (int i = 0, size = cs.length; i < size; i++) {
            if (!isWhitespace(cs[i])) {
                cs[length++] = cs[i];
            }
        }

        return length;
    }

    /**
     * Only space, carriage return, line feed and tab count; other control characters stay in and
     * then fail the alphabet check.
     */
    public static boolean isWhitespace(char octect) {
        return ((octect == 0x20) || (octect == 0x0D) || (octect == 0x0A) || (octect == 0x09));
    }
}
