/*
 * Checks the Android and Kotlin settings that configureKotlinAndroid produces for several
 * javaVersion values, asserting each case as one joined string.
 */
package com.yzq.build_manager

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class KotlinAndroidConfigTest {
    @Test
    fun configuresFromJavaVersion() {
        // Only "11" gives 11; no property or "9" falls back to 1.8.
        for ((property, version) in mapOf("11" to "11", null to "1.8", "9" to "1.8")) with(androidLibrary(property)) {
            val java = compileOptions.run { "$sourceCompatibility $targetCompatibility" }
            var actual = "$compileSdk ${defaultConfig.minSdk} $java ${lint.abortOnError}"
            kotlinOptions { actual += " $jvmTarget ${freeCompilerArgs.size}" }
            assertEquals("33 21 $version $version false $version 4", actual)
        }
    }
}
