// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) mass-transit route request of
// com.baidu.platform.core.d, named i_2 like the first-commit caller j_2 names it: takes the options.
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;

public class i_2 {
    public i_2(MassTransitRoutePlanOption option) {
    }
}
