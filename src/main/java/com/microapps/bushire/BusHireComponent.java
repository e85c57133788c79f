/*
 * Dagger subcomponent of the bus-hire feature, configured by BusHireModule.
 */
package com.microapps.bushire;

import dagger.Subcomponent;

@Subcomponent(modules = BusHireModule.class)
public interface BusHireComponent {
}
