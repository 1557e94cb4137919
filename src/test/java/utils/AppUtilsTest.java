/*
 * Calls AppUtils' static helpers directly and pins the exact exception type, message or value that
 * each one gives. The guards are first shown passing valid input through, then failing on bad
 * input. The formatters get fixed strings, bytes, a chained exception and a time record. The JSON
 * test reads, merges and writes two parsed objects, and its puts change second in place, so the
 * reads after them rely on running in this order.
 */
package utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adcolony.sdk.o1_2;

import kotlin.UninitializedPropertyAccessException;

import org.json.JSONArray;
import org.junit.Test;

/** AppUtils' null checks, and its string and JSON helpers. */
public class AppUtilsTest {

    @Test
    public void nullChecksThrowNamingTheParameterFromTheCallersFrame() {
        // Non-null values pass both checks without throwing.
        AppUtils.checkParameterNotNull("set", "view");
        AppUtils.checkNotNullWithName("set", "binding");

        NullPointerException parameter = assertThrows(NullPointerException.class,
                () -> AppUtils.checkParameterNotNull(null, "view"));
        // Only the prefix and the suffix are pinned; the method name between them is not.
        assertTrue(parameter.getMessage(), parameter.getMessage().startsWith("Parameter specified as non-null is null: method "));
        assertTrue(parameter.getMessage(), parameter.getMessage().endsWith(", parameter view"));
        // the trace starts at the caller, past the helper's own frames
        assertEquals(AppUtilsTest.class.getName(), parameter.getStackTrace()[0].getClassName());

        NullPointerException named = assertThrows(NullPointerException.class,
                () -> AppUtils.checkNotNullWithName(null, "binding"));
        assertEquals("binding must not be null", named.getMessage());

        UninitializedPropertyAccessException lateinit = assertThrows(UninitializedPropertyAccessException.class,
                () -> AppUtils.throwUninitializedProperty("adapter"));
        assertEquals("lateinit property adapter has not been initialized", lateinit.getMessage());

        IllegalArgumentException negative = assertThrows(IllegalArgumentException.class,
                () -> AppUtils.checkNonNegative(-2, "count"));
        assertEquals("count cannot be negative but was: -2", negative.getMessage());
        // A valid count comes back unchanged, so the check can sit inside an expression.
        assertEquals(3, AppUtils.checkNonNegative(3, "count"));
    }

    @Test
    public void stringHelpers() {
        assertEquals("key:value", AppUtils.joinWithColon("key", "value"));
        // A null part is written as the text null.
        assertEquals("key:null", AppUtils.joinWithColon("key", null));
        assertEquals("a:b:c", AppUtils.joinWithColons("a", "b", "c"));
        // The null in the middle is written as text, and the empty last part still adds its colon,
        // which leaves a trailing one.
        assertEquals("a:null:", AppUtils.joinWithColons("a", null, ""));
        assertEquals("'1'", AppUtils.toDisplayString("1"));
        // The string is wrapped in single quotes, while the integer prints bare.
        assertEquals("1", AppUtils.toDisplayString(1));
        // Newline and double quote become backslash escapes, and byte 0xC8, which is 200 = 3·64 +
        // 1·8 + 0, becomes the octal escape 310.
        assertEquals("a\\n\\\"\\310", AppUtils.escapeByteString(new v6.d(new byte[] {'a', '\n', '"', (byte) 0xC8})));
        // The messages run from the outer exception down through its causes, one per line.
        assertEquals("outer\ninner", AppUtils.getMessageChain(new RuntimeException("outer", new Exception("inner"))));
        // a record at UTC+3 (180 minutes) reads three hours ahead
        assertEquals(3 * 3600_000, AppUtils.toCalendar(new values.TimeRecord(0, 180)).get(java.util.Calendar.ZONE_OFFSET));
    }

    @Test
    public void jsonHelpers() throws Exception {
        o1_2 first = new o1_2("{\"name\":\"first\",\"count\":5,\"tags\":[\"x\",\"y\"]}");
        o1_2 second = new o1_2("{\"name\":\"second\",\"on\":true}");

        // The null argument is skipped. A later object wins on a shared key, so name reads second,
        // and keys found only in the first, such as count, survive.
        o1_2 merged = AppUtils.mergeJsonObjects(first, null, second);
        assertEquals("second", AppUtils.getString(merged, "name"));
        // A number is read back as its text, and a missing key gives null.
        assertEquals("5", AppUtils.getString(merged, "count"));
        assertNull(AppUtils.getString(merged, "missing"));
        assertEquals(5, AppUtils.getInt(merged, "count"));
        assertEquals(7, AppUtils.getIntOrDefault(merged, "missing", 7));
        assertTrue(AppUtils.getBoolean(merged, "on"));

        assertArrayEquals(new String[] {"x", "y"}, AppUtils.toStringArray(AppUtils.getJsonArray(first, "tags")));
        // A missing array gives an empty array, not null.
        assertEquals(0, AppUtils.toStringArray(AppUtils.getJsonArray(second, "tags")).length);

        // The puts report true and change second itself, which the reads below rely on.
        assertTrue(AppUtils.putString(second, "name", "third"));
        assertTrue(AppUtils.putInteger(second, "count", 9));
        assertEquals("third", AppUtils.getString(second, "name"));
        assertEquals(9, AppUtils.getInt(second, "count"));
        assertTrue(AppUtils.putArray(second, "list", AppUtils.getJsonArray(first, "tags")));
        // The stored list serializes the same as a freshly parsed array of the same two tags.
        assertEquals(new JSONArray("[\"x\",\"y\"]").toString(), second.a.getJSONArray("list").toString());
    }
}
