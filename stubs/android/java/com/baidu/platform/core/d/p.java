// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) walking route request of
// com.baidu.platform.core.d, named p like the first-commit caller j_2 names it: takes the options.
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.WalkingRoutePlanOption;

public class p {
    public p(WalkingRoutePlanOption option) {
    }
}
