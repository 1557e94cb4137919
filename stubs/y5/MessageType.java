// Stand-in for in-app messaging's MessageType.
package y5;

public enum MessageType {
    UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD
}
