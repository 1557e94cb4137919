package validation;

import java.util.List;
import org.json.JSONObject;
import parsing.ParseContext;
import readers.JsonReader;

/** Shared defaults the validators read when they run a rule. */
public final class ItemListSpec {
    public static final JsonReader<String, JSONObject, ParseContext, List<ItemSpec>> ITEMS_READER =
            (key, json, context) -> json.optJSONArray(key);
}
