/*
 * Two getters: the report's id and the File it is kept in.
 */
package crash;

/** A crash report kept in a file. */
public interface Report {
    String getId();

    java.io.File getFile();
}
