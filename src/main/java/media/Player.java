/*
 * Keeps the controller a player was built with in a public final field, and releasing is the only
 * operation that controller offers.
 */
package media;

/** A player and the controller it plays through. */
public class Player {
    public final Controller controller;

    public Player(Controller controller) {
        this.controller = controller;
    }

    public interface Controller {
        void release();
    }
}
