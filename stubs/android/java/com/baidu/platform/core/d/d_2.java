// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) driving route request of
// com.baidu.platform.core.d, named d_2 like the first-commit caller j_2 names it: takes the options.
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;

public class d_2 {
    public d_2(DrivingRoutePlanOption option) {
    }
}
