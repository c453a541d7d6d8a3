// Stand-in for the Facebook SDK's Sharer: names the result type a share callback receives.
package com.facebook.share;

public interface Sharer {

    class Result {
    }
}
