package backend;

/** Endpoints of the salons and the user's articles. */
final class SalonApi {

    private SalonApi() {
    }

    static void register(BackendServer s) {
    }
}
