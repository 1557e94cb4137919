/*
 * One method that reads by key from a JSONObject with a ParseContext.
 */
package functions;

import org.json.JSONObject;

import parsing.ParseContext;

/** Reads the value under a key of a JSON object. */
public interface JsonReader {
    Object read(String key, JSONObject json, ParseContext context);
}
