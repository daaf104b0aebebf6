// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) com.baidu.platform.base.a: the
// base of a search, with the lock its subclasses (com.baidu.platform.core.d.j_2) guard their listener
// with. a(request, listener, parser) would send the request to Baidu's search service, which cannot
// be had here: it sends nothing and answers false (not sent).
package com.baidu.platform.base;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class a {
    protected final Lock a = new ReentrantLock();

    protected boolean a(Object request, Object listener, d_2 parser) {
        return false;
    }
}
