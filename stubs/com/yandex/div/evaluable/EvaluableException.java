// Stand-in for DivKit's expression error (com.yandex.div.evaluable.EvaluableException); the int of
// the three-argument form is the compiler's default-argument mask and is not used.
package com.yandex.div.evaluable;

public class EvaluableException extends RuntimeException {
    public EvaluableException(String message, Exception cause) {
        super(message, cause);
    }

    public EvaluableException(String message, Exception cause, int defaults) {
        this(message, cause);
    }
}
