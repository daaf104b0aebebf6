package backend;

/** Endpoints of the home screen: notices, sign-in, fortune, excellent projects. */
final class HomeApi {

    private HomeApi() {
    }

    static void register(BackendServer s) {
    }
}
