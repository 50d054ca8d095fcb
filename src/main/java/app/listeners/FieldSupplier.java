/*
 * Provider whose get returns the FieldHolder passed to its constructor.
 */
package app.listeners;

import app.inject.Provider;

public final class FieldSupplier implements Provider {

  public final FieldHolder holder;

  public FieldSupplier(FieldHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return holder;
  }
}
