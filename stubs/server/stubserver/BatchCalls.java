/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

class BatchCalls {

    static void register(StubServer s) {
    }
}
