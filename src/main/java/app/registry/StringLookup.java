/*
 * Declares a lookup of a string by key, with a default value passed alongside the key.
 */
package app.registry;

public interface StringLookup {

    String getString(String key, String defaultValue);
}
