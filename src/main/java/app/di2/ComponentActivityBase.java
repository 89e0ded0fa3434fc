/*
 * Combines the activity-level injector interfaces and Hilt entry points into one abstract
 * supertype with no members of its own. A concrete subclass must therefore implement every method
 * these interfaces declare.
 */
package app.di2;

import about.AboutInjector;

import app.factory.FactoryInjector;

import app.login.LoginInjector;

import app.store.StoreInjector;

import components.ComponentCallback;

import entrypoints.HiltInjector;

import faq.FaqInjector;

import feature.FeatureInjector;

import main.ActivityInjector;
import main.ReceiverInjector;

import profileedit.ProfileInjector;

import screens.DialogInjector;
import screens.ScreenInjector;

import settingsscreen.SettingsInjector;

import toolbar.ToolbarInjector;

import viewmodel.ViewModelInjector;

/**
 * screens.ScreenInjector here is a different type from the screenhost.ScreenInjector used by the
 * fragment base.
 */
public abstract class ComponentActivityBase implements AboutInjector, ViewModelInjector, ActivityInjector, ReceiverInjector, FactoryInjector, FeatureInjector, LoginInjector, ToolbarInjector, ScreenInjector, DialogInjector, StoreInjector, FaqInjector, SettingsInjector, ProfileInjector, HiltInjector.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ComponentCallback {}
