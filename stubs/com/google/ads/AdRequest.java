/*
 * Stand-in for the ad SDK's ad request, which is not rebuilt here. The drills declare fields of
 * this type and never create one.
 */
package com.google.ads;

public class AdRequest {
}
