package backend;

/** Endpoints of the courses, stages, enrolment and class sign-in. */
final class CourseApi {

    private CourseApi() {
    }

    static void register(BackendServer s) {
    }
}
