// Stand-in for AMap's DriveRouteResult (only walk routes are planned).
package com.amap.api.services.route;

public class DriveRouteResult {
}
