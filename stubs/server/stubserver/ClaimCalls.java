/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

class ClaimCalls {

    static void register(StubServer s) {
    }
}
