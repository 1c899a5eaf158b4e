/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

class FundCalls {

    static void register(StubServer s) {
    }
}
