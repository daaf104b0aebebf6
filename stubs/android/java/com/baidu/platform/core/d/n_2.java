// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) transit route request of
// com.baidu.platform.core.d, named n_2 like the first-commit caller j_2 names it: takes the options.
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.TransitRoutePlanOption;

public class n_2 {
    public n_2(TransitRoutePlanOption option) {
    }
}
