/*
 * Checks rule objects through every method name of Validator, and the static list rules by list
 * size. It also checks AppUtils.readValidatedList, which reads a JSON list with the given
 * JsonReader and returns it when the rule accepts it; otherwise it logs an exception to the
 * ParseContext and returns null. A descriptor whose flag is false gives back its stored list
 * instead.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.cache.CacheState;
import fields.FieldDescriptor;
import functions.JsonReader;
import parsing.ParseContext;
import parsing.Validator;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** The rule objects accept and refuse by their code, whichever of the joined method names reaches them. */
public class ValidationRulesTest {

    @Test
    public void valueRulesAcceptAndRefuseByCode() {
        // RangeRules overrides matches, PositiveValidator check, ValueValidator test, OptionalRule isValidValue
        Validator angle = new RangeRules(25);
        // Code 25 accepts 360 and refuses 361, so 360 is the last value in range.
        assertTrue(angle.test(360));
        assertFalse(angle.validate(361));
        Validator alpha = new PositiveValidator(19);
        assertTrue(alpha.test(0.5));
        assertFalse(alpha.matches(1.5));
        Validator positive = new RangeRules(20);
        assertFalse(positive.check(0));
        assertTrue(positive.isValidValue(1));

        // nonEmptyStringCheck is a shared static instance that validates strings and, when run,
        // sets the static CacheState.ready, which nothing here clears.
        ReadyFlagSetter nonEmpty = ReadyFlagSetter.nonEmptyStringCheck;
        assertTrue(nonEmpty.check("a"));
        assertFalse(nonEmpty.test(""));
        nonEmpty.run();
        assertTrue(CacheState.ready);
    }

    @Test
    public void listRulesAcceptAndRefuseBySize() {
        assertFalse(RuleSetZero.RULE_1.isValid(Collections.emptyList()));
        assertTrue(RuleSetZero.RULE_1.isValid(Arrays.asList("a", "b")));
        assertFalse(PositiveValidator.KIND_26.isValid(Collections.singletonList(1)));
        assertTrue(PositiveValidator.KIND_26.isValid(Arrays.asList(1, 2)));
    }

    @Test
    public void fieldReadingKeepsAListTheRuleTakesAndLogsOneItRefuses() throws Exception {
        List<Exception> logged = new ArrayList<>();
        // ParseContext has a single method, which here returns the logging sink, so every refused
        // value lands in logged.
        ParseContext context = () -> logged::add;
        // Copies the JSON array under key into a new list, element by element.
        JsonReader reader = (key, json, ctx) -> {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < json.optJSONArray(key).length(); i++) items.add(json.optJSONArray(key).opt(i));
            return items;
        };
        JSONObject json = new JSONObject("{\"colors\":[1,2],\"none\":[]}");
        FieldDescriptor overridable = new FieldDescriptor.ValueField<>(true, null);

        List colors = AppUtils.readValidatedList(overridable, context, "colors", json, RangeRules.RANGE_0, reader);
        assertEquals(Arrays.asList(1, 2), colors);
        assertTrue(logged.isEmpty());

        // The empty array is refused by RANGE_0, so the call returns null and logs one exception
        // whose message quotes both the value and the key.
        assertNull(AppUtils.readValidatedList(overridable, context, "none", json, RangeRules.RANGE_0, reader));
        assertEquals(1, logged.size());
        assertEquals("Value '[]' for key 'none' is not valid", logged.get(0).getMessage());

        // a stored value, when the JSON has none of its own
        List stored = Collections.singletonList("x");
        // With the flag false the very same stored list comes back, although the JSON does hold
        // colors.
        assertSame(stored, AppUtils.readValidatedList(new FieldDescriptor.ValueField<>(false, stored), context, "colors",
                json, RangeRules.RANGE_0, reader));
    }
}
