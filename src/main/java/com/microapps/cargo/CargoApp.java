/*
 * Static holder for the host's cargo graph; install overwrites any earlier graph.
 */
package com.microapps.cargo;

public final class CargoApp {

  public interface CargoDependencyGraph {
    CargoComponent cargoComponent();
  }

  private static CargoDependencyGraph dependencyGraph;

  public static void install(CargoDependencyGraph graph) {
    dependencyGraph = graph;
  }
}
