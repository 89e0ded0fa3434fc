package services;

import messaging.BaseMessagingService;

/**
 * Component entry point that fills a service's dependencies.
 */
public interface ServiceInjector {

    void inject(BaseMessagingService service);

}
