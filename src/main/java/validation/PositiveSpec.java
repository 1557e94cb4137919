package validation;

import org.json.JSONObject;
import parsing.ParseContext;
import readers.JsonReader;
import values.Extractor;

/** Shared defaults the validators read when they run a rule. */
public final class PositiveSpec {
    public static final JsonReader<String, JSONObject, ParseContext, Extractor<Integer>> READER =
            (key, json, context) -> json.opt(key);
}
