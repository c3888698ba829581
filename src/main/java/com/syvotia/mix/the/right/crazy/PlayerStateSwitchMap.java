/*
 * Maps each PlayerState ordinal to a case number from 1 to 4 for use in switch statements. States
 * not listed stay 0, and each assignment is guarded so that a constant missing at runtime only
 * leaves its slot unset.
 */
package com.syvotia.mix.the.right.crazy;

final class PlayerStateSwitchMap
{
	static final int[] caseOfState = new int[PlayerState.values().length];
	
	static
	{
		try
		{
			caseOfState[PlayerState.Preparing.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			caseOfState[PlayerState.Stopped.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			caseOfState[PlayerState.Playing.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			caseOfState[PlayerState.Paused.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
