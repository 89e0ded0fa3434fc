// Stand-in for Google Pay (play-services-wallet is not served): hands out the not-ready PaymentsClient.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {
    }

    /**
     * Ignores the activity, which Google Pay uses to build its client; only the environment is
     * kept.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    public static final class WalletOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                if (environment != WalletConstants.ENVIRONMENT_PRODUCTION && environment != WalletConstants.ENVIRONMENT_TEST) {
                    throw new IllegalArgumentException("Invalid environment value " + environment);
                }
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
