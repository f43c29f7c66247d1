// Stand-in for Google's ads SDK request, which is not served here; ad services are not rebuilt.
// It holds the request agent that its Builder is given.
package com.google.android.gms.ads;

public class AdRequest {

    public final String requestAgent;

    private AdRequest(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public static class Builder {

        private String requestAgent;

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(requestAgent);
        }
    }
}
