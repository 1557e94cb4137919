package app.validation;

import org.json.JSONObject;
import json.JsonReader;
import parsing.ParseContext;

/** Shared rule defaults the validators read when they run a rule. */
public final class ReaderHolder {
    public static final JsonReader<String, JSONObject, ParseContext, String> READER = (key, json, context) -> json.optString(key, null);
}
