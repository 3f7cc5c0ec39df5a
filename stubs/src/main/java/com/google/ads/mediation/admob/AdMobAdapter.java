// Stand-in for the AdMob mediation adapter: Google Mobile Ads (play-services-ads, not to be had here); only the members the player calls, ads never load
package com.google.ads.mediation.admob;

public final class AdMobAdapter { }
