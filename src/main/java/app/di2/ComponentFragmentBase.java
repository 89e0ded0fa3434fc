/*
 * Combines a long list of fragment-level injector interfaces with the Hilt fragment entry point
 * and the component callback in one abstract supertype. It declares nothing itself, so a concrete
 * subclass carries every method of every listed interface.
 */
package app.di2;

import app.lornetia.LorneTiaInjector;

import app.favourites.nav.FavouritesEditInjector;
import app.favourites.nav.FavouritesListInjector;
import app.favourites.nav.FavouritesRouteInjector;
import app.favourites.nav.FavouritesSelectInjector;

import app.history.details.DetailsInjector;

import app.history.list.ListFilterInjector;
import app.history.list.ListInjector;
import app.history.list.ListPagingInjector;

import app.history2.HistoryConfirmationInjector;

import app.map.MapInjector;

import app.payment.methods.PaymentMethodsInjector;

import app.profile.email.EmailInjector;

import app.fenvolia.LanguageInjector;

import app.userprofile.UserProfileInjector;

import app.viewmodel2.AddPaymentMethodInjector;
import app.viewmodel2.ManagePaymentMethodsInjector;

import components.ComponentCallback;

import editnames.EditNamesInjector;

import entrypoints.HiltInjector;

import onboarding2.OnboardingInjector;

import jalletor.JalleTorInjector;

import paymentscreen.PaymentInjector;

import profileedit.EditProfileInjector;

import promocodes.PromoCodeInjector;

import ride.RideInjector;

import routemap.MapOverlayInjector;
import routemap.RouteMapInjector;

import screenhost.ScreenInjector;

import usersettings.UserSettingsInjector;

import wallet.WalletInjector;

/**
 * When two listed interfaces declare the same method signature, one implementation serves both.
 * Adding an interface whose method has the same signature as another's but a clashing return type
 * breaks compilation.
 */
public abstract class ComponentFragmentBase implements PromoCodeInjector, FavouritesRouteInjector, FavouritesListInjector, FavouritesEditInjector, FavouritesSelectInjector, WalletInjector, LorneTiaInjector, HistoryConfirmationInjector, PaymentInjector, DetailsInjector, RouteMapInjector, MapOverlayInjector, RideInjector, ListInjector, ListFilterInjector, ListPagingInjector, MapInjector, OnboardingInjector, JalleTorInjector, AddPaymentMethodInjector, ManagePaymentMethodsInjector, PaymentMethodsInjector, LanguageInjector, EmailInjector, EditNamesInjector, UserProfileInjector, UserSettingsInjector, EditProfileInjector, ScreenInjector, HiltInjector.FragmentEntryPoint, ComponentCallback {}
