/*
 * Static holder for the host's bus-hire graph; install replaces any graph stored earlier.
 */
package com.microapps.bushire;

public final class BusHireApp {

  public interface BusHireDependencyGraph {
    BusHireComponent busHireComponent();
  }

  private static BusHireDependencyGraph dependencyGraph;

  public static void install(BusHireDependencyGraph graph) {
    dependencyGraph = graph;
  }
}
