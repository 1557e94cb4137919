/*
 * An empty class, held in ActivityModuleBase.eventLogger and handed out unchanged.
 */
package config;

public class EventLogger {
}
