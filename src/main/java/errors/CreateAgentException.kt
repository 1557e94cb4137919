package errors

/** NotImplementedError as the SDK builds it: (message or null, default-argument mask). */
class CreateAgentException(message: String?, mask: Int) :
    Error(if (mask and 1 != 0) "An operation is not implemented." else message)
