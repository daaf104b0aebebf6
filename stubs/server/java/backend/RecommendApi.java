package backend;

/** Endpoints of the recommend tab: videos, audio, articles and their comments. */
final class RecommendApi {

    private RecommendApi() {
    }

    static void register(BackendServer s) {
    }
}
