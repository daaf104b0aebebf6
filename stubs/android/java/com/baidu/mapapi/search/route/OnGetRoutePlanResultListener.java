// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.route.OnGetRoutePlanResultListener): receives
// route-plan results. The stand-in route search (platform.core.d.j_2's base) sends no request, so
// nothing is delivered and the app implements no method.
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
}
