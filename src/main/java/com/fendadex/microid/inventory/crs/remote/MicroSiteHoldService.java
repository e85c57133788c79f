/*
 * One of the remote service types that CrsInventory's constructor receives.
 */
package com.fendadex.microid.inventory.crs.remote;

public interface MicroSiteHoldService {
}
