/*
 * Static builders for the ParsingExceptions of a missing, invalid or failed field, and each
 * message names the key.
 */
package errors;

import com.yandex.div.json.ParsingException;

import org.json.JSONObject;

/** The errors of reading template fields out of JSON. */
public final class JsonExceptions {
    private JsonExceptions() {}

    public static ParsingException missingValue(JSONObject json, String key) {
        return new ParsingException("Value for key '" + key + "' is missing", null);
    }

    public static ParsingException invalidValue(JSONObject json, String key, Object value) {
        // value is concatenated into the message, so key size with value 5 reads: Value '5' for
        // key 'size' is not valid.
        return new ParsingException("Value '" + value + "' for key '" + key + "' is not valid", null);
    }

    public static ParsingException dependencyFailed(JSONObject json, String key, ParsingException cause) {
        // Only this builder chains a cause; the others pass null.
        return new ParsingException("Value for key '" + key + "' is failed to create", cause);
    }
}
