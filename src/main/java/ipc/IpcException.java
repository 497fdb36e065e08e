package ipc;

/**
 * Why a request to a messenger service got no answer.
 */
public final class IpcException extends Exception {
    public IpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
