package app.validation;

import expression.Extractor;
import json.JsonReader;
import org.json.JSONObject;
import parsing.ParseContext;

/** Shared rule defaults the validators read when they run a rule. */
public final class ParserHolder {
    public static final JsonReader<String, JSONObject, ParseContext, Extractor<Integer>> PARSER = (key, json, context) -> json.opt(key);
}
