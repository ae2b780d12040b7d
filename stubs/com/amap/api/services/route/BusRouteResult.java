// Stand-in for AMap's BusRouteResult (only walk routes are planned).
package com.amap.api.services.route;

public class BusRouteResult {
}
