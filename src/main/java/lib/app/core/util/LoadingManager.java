package lib.app.core.util;

import io.reactivex.disposables.Disposable;

/**
 * Holds the request behind the loading dialog on screen, so that backing out of a cancelable
 * dialog (CustomProgressDialog) stops that request.
 */
public class LoadingManager {

    private static final LoadingManager INSTANCE = new LoadingManager();

    /**
     * Only the latest request is held; setting a new one replaces the old one without disposing
     * it.
     */
    private Disposable current;

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    /** Called by ResponseObserver when it shows its loading dialog. */
    public void setCurrent(Disposable disposable) {
        current = disposable;
    }

    public void cancel() {
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }
        // This is cleared even when the request was already disposed, so a second cancel does
        // nothing.
        current = null;
    }
}
