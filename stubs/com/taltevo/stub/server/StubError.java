// Part of the server stand-in (StubServer): an error answer of an API path.
package com.taltevo.stub.server;

/**
 * Thrown by an API path: answered as errorCode/errorDescription in the envelope.
 */
public class StubError extends RuntimeException {
    public final int code;

    public StubError(int code, String description) {
        super(description);
        this.code = code;
    }
}
