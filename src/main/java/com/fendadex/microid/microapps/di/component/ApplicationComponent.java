/*
 * Singleton Dagger graph, built from ApplicationModule, that fills the @Inject members of the
 * listed booking, checkout, result and web-view screens. Each inject overload takes one concrete
 * type, so a new screen needs its own overload to be injected. The two get methods build the
 * bus-hire and cargo subcomponents from a module the caller constructs, and those subcomponents
 * can use this graph's bindings.
 */
package com.fendadex.microid.microapps.di.component;

import com.fendadex.microid.microapps.di.module.ApplicationModule;
import com.fendadex.microid.microapps.module.booking.CheckoutActivity;
import com.fendadex.microid.microapps.module.bookinginfo.BookingInfoActivity;
import com.fendadex.microid.microapps.module.bookinginfo.CheckoutReviewFragment;
import com.fendadex.microid.microapps.module.bookinginfo.CheckoutReviewFragmentV2;
import com.fendadex.microid.microapps.module.bookinginfo.MantisPgCheckoutActivity;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;
import com.fendadex.microid.microapps.module.webview.WebViewActivity;
import com.microapps.bushire.BusHireComponent;
import com.microapps.bushire.BusHireModule;
import com.microapps.cargo.CargoComponent;
import com.microapps.cargo.CargoModule;

import javax.inject.Singleton;

import dagger.Component;

@Singleton @Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

  void inject(BookingInfoActivity activity);

  void inject(CheckoutReviewFragment fragment);

  void inject(CheckoutReviewFragmentV2 fragment);

  void inject(MantisPgCheckoutActivity activity);

  void inject(CheckoutActivity activity);

  void inject(BookingResultActivity activity);

  void inject(WebViewActivity activity);

  BusHireComponent getBusHireComponent(BusHireModule busHireModule);

  CargoComponent getCargoComponent(CargoModule cargoModule);
}
