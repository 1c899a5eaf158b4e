/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

class TargetCalls {

    static void register(StubServer s) {
    }
}
