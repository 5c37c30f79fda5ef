// Part of the server stand-in (StubServer): one area's API paths.
package com.taltevo.stub.server;

/**
 * Registers one area's paths with {@link StubServer#handle}. Named in the "handlers" list of a seed
 * file in stubs/data, and created with its no-argument constructor when the server starts.
 */
public interface StubHandler {
    void register(StubServer server);
}
