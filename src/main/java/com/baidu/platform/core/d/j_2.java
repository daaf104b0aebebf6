/*
 * Turns each of six route-plan option types (biking, driving, indoor, mass transit, transit,
 * walking) into its own request object. It pairs that request with a parser whose a(SearchType)
 * call receives the matching search type, then passes both with the current listener to the
 * inherited a(request, listener, parser) and returns its boolean. Only the two listener methods
 * write the listener field, and they do so under the inherited lock a.
 */
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.IndoorRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.platform.base.SearchType;

/**
 * 路线规划类，可提供骑行，驾车，室内，跨城公交，公交，步行的路线规划功能
 */
public class j_2 extends com.baidu.platform.base.a implements e_2 {

    /**
     * Listener handed to each request method; null until a(listener) stores one, and set back to
     * null by a().
     */
    public OnGetRoutePlanResultListener b = null;

    @Override
    public void a(OnGetRoutePlanResultListener listener) {
        // Holding the inherited lock keeps this write ordered with other code that takes the same
        // lock.
        super.a.lock();
        b = listener;
        super.a.unlock();
    }

    @Override
    public void a() {
        super.a.lock();
        b = null;
        super.a.unlock();
    }

    @Override
    public boolean a(BikingRoutePlanOption bikingRoutePlanOption) {
        b bikingRouteRequest = new b(bikingRoutePlanOption);
        com.baidu.platform.base.d_2 parser = new a();
        // Each request method uses a different parser class and SearchType; the search type must
        // match the request kind for the pairing to hold.
        parser.a(SearchType.BIKE_ROUTE);
        // The listener is read here without the lock, so the request gets whatever listener is
        // stored at this moment, possibly null.
        return super.a(bikingRouteRequest, b, parser);
    }

    @Override
    public boolean a(DrivingRoutePlanOption routePlanOption) {
        d_2 drivingRouteRequest = new d_2(routePlanOption);
        com.baidu.platform.base.d_2 parser = new c_2();
        parser.a(SearchType.DRIVE_ROUTE);
        return super.a(drivingRouteRequest, b, parser);
    }

    @Override
    public boolean a(IndoorRoutePlanOption parseIndoorRoutePlanOption) {
        g_2 indoorRouteRequest = new g_2(parseIndoorRoutePlanOption);
        com.baidu.platform.base.d_2 parser = new f_2();
        parser.a(SearchType.INDOOR_ROUTE);
        return super.a(indoorRouteRequest, b, parser);
    }

    @Override
    public boolean a(MassTransitRoutePlanOption massTransitRoutePlanOption) {
        i_2 massTransitRouteRequest = new i_2(
                massTransitRoutePlanOption);
        com.baidu.platform.base.d_2 parser = new h_2();
        parser.a(SearchType.MASS_TRANSIT_ROUTE);
        return super.a(massTransitRouteRequest, b, parser);
    }

    @Override
    public boolean a(TransitRoutePlanOption routePlanOption){
        n_2 transitRouteRequest = new n_2(routePlanOption);
        com.baidu.platform.base.d_2 parser = new m_2();
        parser.a(SearchType.TRANSIT_ROUTE);
        return super.a(transitRouteRequest,b,parser);
    }

    @Override
    public boolean a(WalkingRoutePlanOption routePlanOption){
        p walkingRouteRequest = new p(routePlanOption);
        com.baidu.platform.base.d_2 parser = new o_2();
        parser.a(SearchType.WALK_ROUTE);
        return super.a(walkingRouteRequest,b,parser);
    }
}
