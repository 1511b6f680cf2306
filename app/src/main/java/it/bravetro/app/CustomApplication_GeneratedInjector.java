package it.bravetro.app;

/**
 * Implemented by SingletonC. Hilt_CustomApplication casts to it to inject the application.
 */
public interface CustomApplication_GeneratedInjector {
  void injectCustomApplication(CustomApplication customApplication);
}
