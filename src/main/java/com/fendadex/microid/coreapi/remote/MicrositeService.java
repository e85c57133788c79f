package com.fendadex.microid.coreapi.remote;

/**
 * A remote service interface with no methods, passed to the API constructors.
 */
public interface MicrositeService {
}
