package app.dispatch;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Logs the country code once the AppLovin SDK is initialized.
 */
public final class SdkInitLogger implements AppLovinSdk.SdkInitializationListener {

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        // Called once initialization finishes. The country code comes from the returned
        // configuration and is logged at error level.
        String message = "onSdkInitialized>>";
        message += configuration.getCountryCode();
        Log.e("EEEE", message);
    }
}
