// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.route.DrivingRoutePlanOption): a route-plan request's
// options. The app sets none.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
}
