package app.validation;

import org.json.JSONObject;
import parsing.ParseContext;
import readers.JsonReader;

/** Shared rule defaults the validators read when they run a rule. */
public final class LabelRule {
    public static final JsonReader<String, JSONObject, ParseContext, String> READER = (key, json, context) -> json.optString(key, null);
}
