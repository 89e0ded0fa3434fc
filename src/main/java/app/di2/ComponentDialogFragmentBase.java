/*
 * Abstract supertype joining application injection, app dependencies, two Hilt manager interfaces
 * and the component callback.
 */
package app.di2;

import components.ComponentCallback;

import di.AppDependencies;

public abstract class ComponentDialogFragmentBase implements AppInjector, AppDependencies, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, ComponentCallback {}
