package com.google.ads;

/**
 * Stand-in for the ad SDK's ad request, which is not rebuilt here. The drills declare fields of
 * this type and never create one.
 */
public class AdRequest {
}
