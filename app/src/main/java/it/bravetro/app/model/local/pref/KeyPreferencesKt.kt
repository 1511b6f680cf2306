/*
 * Adds one-call setters and removal to SharedPreferences. Each opens its own editor and writes
 * with commit(), which blocks until the write finishes and returns whether it succeeded.
 */
@file:JvmName("KeyPreferencesKt")

package it.bravetro.app.model.local.pref

import android.content.SharedPreferences

/**
 * A null value makes the editor remove the key instead of storing anything.
 */
fun SharedPreferences.putString(key: String, value: String?): Boolean = edit().putString(key, value).commit()

fun SharedPreferences.putInt(key: String, value: Int): Boolean = edit().putInt(key, value).commit()

fun SharedPreferences.putLong(key: String, value: Long): Boolean = edit().putLong(key, value).commit()

fun SharedPreferences.putBoolean(key: String, value: Boolean): Boolean = edit().putBoolean(key, value).commit()

fun SharedPreferences.remove(key: String): Boolean = edit().remove(key).commit()
