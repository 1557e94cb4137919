/*
 * An empty class with no fields or methods declared.
 */
package errors;

public class ErrorCollector {
}
