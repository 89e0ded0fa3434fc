/*
 * Abstract supertype joining the sheet entry point with the component callback.
 */
package app.di2;

import components.ComponentCallback;

import entrypoints.SheetInjector;

public abstract class ComponentBottomSheetBase implements SheetInjector.SheetEntryPoint, ComponentCallback {}
