/*
 * Provider that reads holder.instance on each get, returning whatever that field holds at call
 * time.
 */
package app.listeners;

import app.inject.Provider;

public final class HolderSupplier implements Provider {

  public final Holder holder;

  public HolderSupplier(Holder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return holder.instance;
  }
}
