/*
 * An empty class; SettingProviders kind 0 builds one on each get.
 */
package config;

public class ResourceLoader {
}
