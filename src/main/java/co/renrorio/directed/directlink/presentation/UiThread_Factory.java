/*
 * Supplies UiThread objects to Dagger: create() returns one shared factory, and both get() and
 * newInstance() build a fresh UiThread on every call.
 */
package co.renrorio.directed.directlink.presentation;

import dagger.internal.Factory;

public final class UiThread_Factory implements Factory<UiThread> {
  @Override
  public UiThread get() {
    return newInstance();
  }

  public static UiThread_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiThread newInstance() {
    return new UiThread();
  }

  private static final class InstanceHolder {
    private static final UiThread_Factory INSTANCE = new UiThread_Factory();
  }
}
