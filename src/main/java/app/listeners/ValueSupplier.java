/*
 * Provider that returns the token it was built with on every get call.
 */
package app.listeners;

import app.provider.Provider;

public final class ValueSupplier implements Provider {

	public final ListTypeToken value;

	public ValueSupplier(ListTypeToken token) {
		this.value = token;
	}

	@Override
	public final Object get() {
		return value;
	}
}
