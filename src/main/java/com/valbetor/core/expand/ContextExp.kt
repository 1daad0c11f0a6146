/*
 * Looks up resource ids by name in the app's own package at runtime. getIdentifier returns 0 when
 * no such resource exists.
 */
package com.valbetor.core.expand

import android.content.Context

fun Context.getRes(idName: String, typeName: String): Int {
    return resources.getIdentifier(idName, typeName, packageName)
}

fun Context.getNavigation(name: String): Int {
    return resources.getIdentifier(name, "navigation", packageName)
}

fun Context.getId(name: String): Int {
    return resources.getIdentifier(name, "id", packageName)
}
