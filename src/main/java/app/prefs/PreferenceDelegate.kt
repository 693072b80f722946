/*
 * Kotlin property delegate that maps a property onto one SharedPreferences entry. Reads branch on
 * the declared type class, boxed through javaObjectType so that primitive and wrapper classes both
 * match. Writes branch on the runtime type of the value and are committed with apply(). Any type
 * other than String, Int, Long or Boolean is handled as Float on both paths.
 */
package app.prefs

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.lanrorex.lvd.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in SharedPreferences under [key] (the property name when null). [prefs] picks
 * the file; null means the app's default preferences. [type] is String, Int, Long, Boolean or Float.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PreferenceDelegate<T>(
    private val default: T,
    private val type: Class<T>,
    private val prefs: () -> SharedPreferences?,
    private val key: String?
) : ReadWriteProperty<Any?, T> {

    /**
     * The prefs lambda runs on every access, so the chosen file can change over time; a null
     * result falls back to the default preferences.
     */
    private fun sp() = prefs() ?: PreferenceManager.getDefaultSharedPreferences(App.instance())

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val name = key ?: property.name
        val sp = sp()
        // For example, Long::class.java is the primitive long; javaObjectType turns it into
        // java.lang.Long so it matches the Long branch.
        return when ((type as Class<Any>).kotlin.javaObjectType) {
            String::class.javaObjectType -> sp.getString(name, default as String)
            Int::class.javaObjectType -> sp.getInt(name, default as Int)
            Long::class.javaObjectType -> sp.getLong(name, default as Long)
            Boolean::class.javaObjectType -> sp.getBoolean(name, default as Boolean)
            else -> sp.getFloat(name, default as Float)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val name = key ?: property.name
        val edit = sp().edit()
        when (value) {
            is String -> edit.putString(name, value)
            is Int -> edit.putInt(name, value)
            is Long -> edit.putLong(name, value)
            is Boolean -> edit.putBoolean(name, value)
            else -> edit.putFloat(name, value as Float)
        }
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getValue right after it sees the new value.
        edit.apply()
    }
}
