/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

class ReportCalls {

    static void register(StubServer s) {
    }
}
