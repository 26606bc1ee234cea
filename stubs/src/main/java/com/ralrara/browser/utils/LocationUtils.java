package com.ralrara.browser.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Comparator;
import java.util.Objects;

/** Host stand-in: the newest last known fix of the enabled providers. */
public class LocationUtils {

	public static Location getLastKnownLocation(Context context, String provider) {
		LocationManager manager = context.getSystemService(LocationManager.class);
		return manager.getProviders(true).stream().map(manager::getLastKnownLocation).filter(Objects::nonNull)
				.max(Comparator.comparingLong(Location::getTime)).orElse(null);
	}
}
