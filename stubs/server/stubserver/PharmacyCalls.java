/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

class PharmacyCalls {

    static void register(StubServer s) {
    }
}
