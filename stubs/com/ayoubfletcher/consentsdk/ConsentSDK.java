// Stand-in for the ad-consent library, which is not served here: it asks for no consent, keeps
// what its builder is given and hands out plain ad requests.
package com.ayoubfletcher.consentsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {
    private final Context context;
    private String logTag;
    private String privacyPolicy;
    private String publisherId;

    private ConsentSDK(Context context) {
        this.context = context;
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }

    public static class Builder {
        private final ConsentSDK sdk;

        public Builder(Context context) {
            sdk = new ConsentSDK(context);
        }

        public Builder addCustomLogTag(String logTag) {
            sdk.logTag = logTag;
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            sdk.privacyPolicy = privacyPolicy;
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            sdk.publisherId = publisherId;
            return this;
        }

        public ConsentSDK build() {
            return sdk;
        }
    }
}
