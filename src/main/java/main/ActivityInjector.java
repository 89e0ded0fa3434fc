package main;

import app.base.CompatActivity;

/**
 * Component entry point that fills an activity's dependencies (its view model factory).
 */
public interface ActivityInjector {

    void inject(CompatActivity activity);

}
