// Stand-in for the Baidu Map SDK's internal com.baidu.platform.base.SearchType: the kind of search a
// parser reads.
package com.baidu.platform.base;

public enum SearchType {
    BIKE_ROUTE, DRIVE_ROUTE, INDOOR_ROUTE, MASS_TRANSIT_ROUTE, TRANSIT_ROUTE, WALK_ROUTE
}
