// Stand-in for AMap's GeocodeResult (forward geocoding is not used).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
