package readers;

/** A reader of key A of JSON B in context C, giving D: functions.JsonReader with its types named. */
public interface JsonReader<A, B, C, D> extends functions.JsonReader {
}
