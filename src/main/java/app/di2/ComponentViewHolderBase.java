/*
 * Abstract supertype joining the view-holder injector with the component callback.
 */
package app.di2;

import components.ComponentCallback;

import viewholders.ViewHolderInjector;

public abstract class ComponentViewHolderBase implements ViewHolderInjector, ComponentCallback {}
