/*
 * Builds the about and FAQ view models from the app, the analytics tracker and the service's base
 * address. The about screen gets two callbacks that launch system intents through the private
 * start helper: one opens a web page and one hands feedback to an e-mail app. It also gets
 * providers for the privacy page, the two feedback e-mails and the version.
 */
package app.config;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import about.AboutViewModel;
import analytics.AnalyticsTracker;
import app.appinfo.ProdAppInfo;
import app.faq.FaqMenuViewModel;
import app.feedback.FeedbackEmailFactory;
import app.feedback.FleetFeedbackEmailFactory;
import app.providers.FeedbackProvider;
import app.urls.UrlProvider;
import app.version.VersionProvider;
import deviceinfo.DeviceInfoRepository;
import email.Email;
import kotlin.Unit;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 * Here: the about screen, whose pages the service hosts next to its API.
 */
public final class SupportModule {

    public AboutViewModel provideAboutViewModel(Application application, AnalyticsTracker tracker, String baseUrl) {
        ProdAppInfo appInfo = new ProdAppInfo();
        // This app info and device info are shared by both feedback factories and the version
        // provider.
        DeviceInfoRepository deviceInfo = new DeviceInfoRepository();
        return new AboutViewModel(application, tracker,
            url -> {
                start(application, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return Unit.INSTANCE;
            },
            feedback -> {
                Email email = feedback.getEmail();
                // ACTION_SENDTO with a bare mailto: URI limits the choice to e-mail apps.
                // EXTRA_EMAIL takes a String array, so the recipient list is copied into one.
                start(application, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_EMAIL, email.getTo().toArray(new String[0]))
                    .putExtra(Intent.EXTRA_SUBJECT, email.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, email.getBody()));
                return Unit.INSTANCE;
            },
            new UrlProvider(baseUrl + "privacy-policy"),
            new FeedbackProvider(new FeedbackEmailFactory(application, appInfo, deviceInfo)),
            new FeedbackProvider(new FleetFeedbackEmailFactory(application, appInfo, deviceInfo, StringValidatorFactory.provideStringValidator(this))),
            new VersionProvider(application, appInfo));
    }

    /** The FAQ page; leaving it closes the screen that shows it. */
    public FaqMenuViewModel provideFaqMenuViewModel(Application application, String baseUrl, kotlin.jvm.functions.Function0<Unit> onExit) {
        // Page addresses are plain string joins, so baseUrl needs its trailing slash: "x/" gives
        // "x/faq", while "x" gives "xfaq".
        return new FaqMenuViewModel(application, onExit, new UrlProvider(baseUrl + "faq"));
    }

    private static void start(Application application, Intent intent) {
        // The Application is not an activity, and Android refuses to start an activity from such a
        // context without FLAG_ACTIVITY_NEW_TASK.
        application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
