package config;

/** A set of config values. */
public interface Config {
}
