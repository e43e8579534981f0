// Example: the host's part.
package com.yzq.build_manager

import com.android.build.api.dsl.LibraryExtension
import org.gradle.testfixtures.ProjectBuilder
import kotlin.system.exitProcess

/**
 * Builds a throwaway Gradle project in memory, applies the Android library and Kotlin Android
 * plugins, and returns its LibraryExtension after configureKotlinAndroid has run on it.
 */
fun androidLibrary(javaVersion: String?) = ProjectBuilder.builder().build().run {
    // A null version leaves the javaVersion extra property unset.
    javaVersion?.let { extensions.extraProperties["javaVersion"] = it }
    plugins.apply("com.android.library")
    plugins.apply("org.jetbrains.kotlin.android")
    extensions.getByType(LibraryExtension::class.java).also(::configureKotlinAndroid)
}

fun main(args: Array<String>) {
    // The first argument, if any, supplies javaVersion.
    with(androidLibrary(args.firstOrNull())) {
        println("compileSdk $compileSdk minSdk ${defaultConfig.minSdk} ${compileOptions.sourceCompatibility}")
        kotlinOptions { println("jvmTarget $jvmTarget $freeCompilerArgs") }
    }
    exitProcess(0)
}
