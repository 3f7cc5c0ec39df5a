package ca.zenvazo.optinlibrary.common.async;

import androidx.annotation.Nullable;

public final class Holder<T>
{
	private Object value;

	public Holder()
	{
		this(null);
	}

	public Holder(@Nullable final T initValue)
	{
		this.value = initValue;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public final T get()
	{
		return (T) value;
	}

	public final boolean isSet()
	{
		// A holder set to null reads as unset.
		return value != null;
	}

	public final void set(@SuppressWarnings("SameParameterValue") @Nullable final T value)
	{
		this.value = value;
	}
}
