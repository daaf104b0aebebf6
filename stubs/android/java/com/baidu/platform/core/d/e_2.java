// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) com.baidu.platform.core.d.e (the
// route-plan search interface), named e_2 like its first-commit implementer j_2 names it.
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.IndoorRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;

public interface e_2 {
    void a(OnGetRoutePlanResultListener listener);

    void a();

    boolean a(BikingRoutePlanOption option);

    boolean a(DrivingRoutePlanOption option);

    boolean a(IndoorRoutePlanOption option);

    boolean a(MassTransitRoutePlanOption option);

    boolean a(TransitRoutePlanOption option);

    boolean a(WalkingRoutePlanOption option);
}
