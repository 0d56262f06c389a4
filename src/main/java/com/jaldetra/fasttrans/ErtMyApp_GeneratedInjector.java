package com.jaldetra.fasttrans;

/**
 * A single method that takes the ErtMyApp instance to be injected.
 */
public interface ErtMyApp_GeneratedInjector {
  void injectErtMyApp(ErtMyApp myapp);
}
