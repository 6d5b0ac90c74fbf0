/*
 * Declares an empty class; it has no fields or methods.
 */
package com.gallelor.android.ActiveMeeting7;

public class GlassCamera
	{
}
