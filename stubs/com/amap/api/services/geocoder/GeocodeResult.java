// Stand-in for the AMap SDK's GeocodeResult (forward geocoding is not used here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
