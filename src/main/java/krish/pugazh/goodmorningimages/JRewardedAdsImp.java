/*
 * Wraps one rewarded video ad. loadRewardedVideoAd initializes the ads SDK, gets the ad instance,
 * attaches a listener that toasts each event name and starts a load. showRewardedVideoAd shows the
 * ad if it has loaded, otherwise it starts a new load so a later call can show it.
 * loadRewardedVideoAd has to run first, since the show method and the host's lifecycle calls
 * dereference the field it sets.
 */
package krish.pugazh.goodmorningimages;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class JRewardedAdsImp {

    /**
     * Public so the host activity can forward pause, resume and destroy to it directly.
     */
    public RewardedVideoAd AdMobrewardedVideoAd;

    void loadRewardedVideoAd(final Context context) {
        MobileAds.initialize(context);
        AdMobrewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        AdMobrewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Every callback only toasts its own event name; none of them grants a reward or
                // starts another load.
                Toast.makeText(context, "onRewardedVideoAdLoaded", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onRewardedVideoAdOpened() {
                Toast.makeText(context, "onRewardedVideoAdOpened", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onRewardedVideoStarted() {
                Toast.makeText(context, "onRewardedVideoStarted", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onRewardedVideoAdClosed() {
                Toast.makeText(context, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onRewarded(RewardItem reward) {
                Toast.makeText(context, "onRewarded", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {
                Toast.makeText(context, "onRewardedVideoAdLeftApplication", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Toast.makeText(context, "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onRewardedVideoCompleted() {
                Toast.makeText(context, "onRewardedVideoCompleted", Toast.LENGTH_SHORT).show();
            }
        });
        // The ad unit id comes from the rwd_id string resource; the same id is used for reloads in
        // showRewardedVideoAd.
        AdMobrewardedVideoAd.loadAd(context.getString(R.string.rwd_id), new AdRequest.Builder().build());
    }

    public void showRewardedVideoAd(Context context) {
        if (AdMobrewardedVideoAd.isLoaded()) {
            AdMobrewardedVideoAd.show();
        } else {
            // Nothing is shown on this call; the ad becomes available only to a later call once
            // loading finishes.
            AdMobrewardedVideoAd.loadAd(context.getString(R.string.rwd_id), new AdRequest.Builder().build());
        }
    }
}
