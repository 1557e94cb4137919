// Stand-in for DivKit's JSON parsing error (com.yandex.div.json.ParsingException).
package com.yandex.div.json;

public class ParsingException extends RuntimeException {
    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
