/*
 * Wraps a UUID as an identifier with value semantics: equality and the hash code follow the UUID,
 * and the text form drops its dashes.
 */
package com.payu.crashlogger.request;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class RequestId
{
	public final UUID uuid;
	
	static
	{
		new RequestId(
				new UUID(0L, 0L) // Empty UUID
		);
	}
	
	/**
	 * Uses a random UUID when none is given.
	 */
	public RequestId(UUID uuid_)
	{
		// A null argument gets a fresh random UUID, so uuid is never null and equals and hashCode
		// cannot fail on it.
		this.uuid = uuid_ == null ? UUID.randomUUID() : uuid_;
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		else if(obj == null || !RequestId.class.equals(obj.getClass()))
		{
			return false;
		}
		
		return this.uuid.compareTo(
				((RequestId)obj).uuid
		) == 0;
	}
	
	@Override
	public final int hashCode()
	{
		return this.uuid.hashCode();
	}
	
	/**
	 * The UUID without its dashes.
	 */
	@Override
	public final String toString()
	{
		return StringsKt.replace(
				this.uuid.toString(), "-", "",
				false
		);
	}
}
