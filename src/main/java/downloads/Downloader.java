/*
 * An empty class with only the implicit constructor.
 */
package downloads;

public class Downloader {
}
