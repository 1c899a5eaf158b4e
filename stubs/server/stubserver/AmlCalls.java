/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

class AmlCalls {

    static void register(StubServer s) {
    }
}
