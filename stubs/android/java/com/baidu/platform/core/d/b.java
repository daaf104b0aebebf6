// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) bike route request of
// com.baidu.platform.core.d, named b like the first-commit caller j_2 names it: takes the options.
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.BikingRoutePlanOption;

public class b {
    public b(BikingRoutePlanOption option) {
    }
}
