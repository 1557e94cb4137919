package prefs;

/** The settings a messaging context reads. */
public interface Settings {
}
