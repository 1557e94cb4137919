package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class DateRules {
    public static final Picker PICKER = new Picker();
    public static final class SpanRules {
        public static final DateRules.SpanRules.SpanRule SPAN_RULE = new DateRules.SpanRules.SpanRule();
        public static final class SpanRule {
        }
    }
    public static final class ZoneRules {
        public static final DateRules.ZoneRules.ZoneRule ZONE_RULE = new DateRules.ZoneRules.ZoneRule();
        public static final class ZoneRule {
        }
    }
    public static final class TimeRules {
        public static final DateRules.TimeRules.TimeRule TIME_RULE = new DateRules.TimeRules.TimeRule();
        public static final class TimeRule {
        }
    }
}
