/*
 * Supplies the cargo feature's website URL, base URL and agent id to its subcomponent.
 */
package com.microapps.cargo;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

@Module public class CargoModule {

  private final String websiteUrl;
  private final String baseUrl;
  private final int agentId;

  public CargoModule(String websiteUrl, String baseUrl, int agentId) {
    this.websiteUrl = websiteUrl;
    this.baseUrl = baseUrl;
    this.agentId = agentId;
  }

  @Provides @Named("website_url") String provideWebsiteUrl() {
    return websiteUrl;
  }

  @Provides @Named("base_url") String provideBaseUrl() {
    return baseUrl;
  }

  @Provides int provideAgentId() {
    return agentId;
  }
}
