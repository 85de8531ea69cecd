// Stand-in for the mobile ads service (not served by Maven Central): the reward of a rewarded video.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
