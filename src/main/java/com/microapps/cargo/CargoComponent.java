/*
 * Dagger subcomponent of the cargo feature, configured by CargoModule.
 */
package com.microapps.cargo;

import dagger.Subcomponent;

@Subcomponent(modules = CargoModule.class)
public interface CargoComponent {
}
