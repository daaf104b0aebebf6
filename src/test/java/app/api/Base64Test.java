/*
 * Compares the app's Base64 with the JDK encoder and checks that bad input gives null rather than
 * an exception.
 */
package app.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base64Test {

    @Test
    public void encodeThenDecodeGivesTheSameBytesForEachPaddingLength() {
        // Three, four and five bytes end with no padding, two '=' and one '=' respectively,
        // covering every padding length.
        for (String text : new String[] {"key", "keys", "token"}) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            String encoded = Base64.encode(bytes);
            assertEquals(java.util.Base64.getEncoder().encodeToString(bytes), encoded);
            assertArrayEquals(bytes, Base64.decode(encoded));
        }
    }

    @Test
    public void malformedInputIsRejected() {
        assertNull(Base64.decode("abc"));
        assertNull(Base64.decode("ab*d"));
    }
}
