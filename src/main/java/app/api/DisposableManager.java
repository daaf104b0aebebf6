/*
 * Keeps RxJava subscriptions in a lazily created singleton map, keyed by any object the caller
 * chooses, so work started in one place can be disposed from another by the same key. dispose2
 * disposes and removes one entry, and disposeAll runs it over every key. clear drops entries
 * without disposing them.
 */
package app.api;

import io.reactivex.disposables.Disposable;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DisposableManager {
    public String tag;
    /**
     * ConcurrentHashMap rejects null keys and values, so add throws on either. Adding under an
     * existing key replaces the old disposable without disposing it.
     */
    public ConcurrentHashMap<Object, Disposable> disposables;
    public static DisposableManager instance;

    public DisposableManager() {
        disposables = new ConcurrentHashMap<>();
    }

    public static DisposableManager getInstance() {
        if(instance == null) {
            synchronized (DisposableManager.class) {
                if(instance == null) {
                    instance = new DisposableManager();
                }
            }
        }

        return instance;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {return tag;}

    public void clear() {
        if(!disposables.isEmpty()) {
            disposables.clear();
        }
    }

    public void add(Object tag, Disposable disposable) {
        disposables.put(tag, disposable);
    }

    public void remove(Object tag2) {
        if(!disposables.isEmpty()) {
            disposables.remove(tag2);
        }
    }

    public void dispose2(Object tag2) {
        if(disposables.isEmpty()) {
            return;
        }

        if(disposables.get(tag2) == null) {
            return;
        }

        // An entry that is already disposed is left in the map.
        if(!disposables.get(tag2).isDisposed()) {
            disposables.get(tag2).dispose();
            disposables.remove(tag2);
        }
    }

    public void disposeAll() {
        if(disposables.isEmpty()) {
            return;
        }

        Set<Object> keySet = disposables.keySet();
        for(Object tag2 : keySet) {
            dispose2(tag2);
        }

    }
}
