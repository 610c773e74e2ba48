// Stand-in for the app's backend: a refusal that the router answers as {code, msg}.
package standin.backend;

/** Thrown by a handler to answer with a non-success envelope code. */
final class Halt extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    Halt(int code, String msg) {
        super(msg, null, false, false);
        this.code = code;
    }
}
