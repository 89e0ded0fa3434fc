/*
 * Abstract supertype joining the service injector, two Hilt manager interfaces and the component
 * callback.
 */
package app.di2;

import components.ComponentCallback;

import services.ServiceInjector;

public abstract class ComponentServiceBase implements ServiceInjector, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ComponentCallback {}
