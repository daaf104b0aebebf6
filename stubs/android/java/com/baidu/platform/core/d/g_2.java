// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) indoor route request of
// com.baidu.platform.core.d, named g_2 like the first-commit caller j_2 names it: takes the options.
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.IndoorRoutePlanOption;

public class g_2 {
    public g_2(IndoorRoutePlanOption option) {
    }
}
