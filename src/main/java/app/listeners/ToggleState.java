/*
 * Immutable toggle that tells "unset" apart from an explicit choice: the no-arg constructor leaves
 * `isSet` false, and the other records the given checked flag.
 */
package app.listeners;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ToggleState extends ToggleBase {
	public static final ToggleDefault DEFAULT = new ToggleDefault(0);
	public final boolean isChecked;
	public final boolean isSet;

	public ToggleState() {
		this.isSet = false;
		this.isChecked = false;
	}

	public ToggleState(boolean isChecked) {
		this.isSet = true;
		this.isChecked = isChecked;
	}

	/**
	 * Compares both flags, so `new ToggleState()` never equals `new ToggleState(false)`;
	 * `hashCode` hashes the same pair to stay consistent.
	 */
	@Override
	public final boolean equals(@Nullable Object o) {
		if(!(o instanceof ToggleState)) {
			return false;
		} else {
			ToggleState other = (ToggleState)o;
			return this.isChecked == other.isChecked && this.isSet == other.isSet;
		}
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{this.isSet, this.isChecked});
	}

}
