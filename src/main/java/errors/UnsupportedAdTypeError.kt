package errors

/** An ad type the network does not serve, built like NotImplementedError: (message or null, default-argument mask). */
class UnsupportedAdTypeError(message: String?, mask: Int) :
    Error(if (mask and 1 != 0) "Unsupported ad type." else message)
