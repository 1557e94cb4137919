/*
 * Contract for turning a JSON object into a ParsedValue inside a parse context; a parse that fails
 * signals this by throwing ParsingException.
 */
package parsing;

import com.yandex.div.json.ParsingException;

import org.json.JSONObject;

/** Builds a value out of a JSON object. */
public interface JsonParser {
    ParsedValue parse(ParseContext context, JSONObject json) throws ParsingException;
}
