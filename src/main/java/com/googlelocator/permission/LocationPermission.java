package com.googlelocator.permission;

/** How far the app may read the location, from none to always (declared in that order, so they compare). */
public enum LocationPermission {
    denied,
    whileInUse,
    always
}
