/*
 * An empty class; DualFactory returns a new one for kind 3 or any other unlisted kind.
 */
package focus;

public class FocusRestorer {
}
