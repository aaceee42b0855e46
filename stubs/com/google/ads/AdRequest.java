// Stand-in for the banner ad SDK: a request for an ad, with nothing to set.
package com.google.ads;

public class AdRequest {
}
