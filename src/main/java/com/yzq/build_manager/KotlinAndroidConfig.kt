package com.yzq.build_manager

import com.android.build.api.dsl.CommonExtension
import org.gradle.api.JavaVersion
import org.gradle.api.Project
import org.gradle.api.plugins.ExtensionAware
import org.gradle.kotlin.dsl.dependencies
import org.gradle.kotlin.dsl.provideDelegate
import org.jetbrains.kotlin.gradle.dsl.KotlinJvmOptions
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Applies shared Android and Kotlin compiler settings to the given extension, taking the Java
 * level from the project property javaVersion.
 */
fun Project.configureKotlinAndroid(
    commonExtension: CommonExtension<*, *, *, *>,
) {
    // If the property is missing or not a number, runCatching catches the error and the result is
    // Java 1.8; a numeric value other than 8, 11 or 17, such as 21, also maps to 1.8.
    val javaVersion = runCatching {
        val javaVersion: String by project
        println("配置的 javaVersion:$javaVersion")
        when (javaVersion.toInt()) {
            8 -> JavaVersion.VERSION_1_8
            11 -> JavaVersion.VERSION_11
            17 -> JavaVersion.VERSION_17
            else -> JavaVersion.VERSION_1_8
        }
    }.getOrDefault(JavaVersion.VERSION_1_8)
    println("javaVersion:$javaVersion")
    commonExtension.apply {
        compileSdk = 33
        defaultConfig {
            minSdk = 21
        }
        compileOptions {
            sourceCompatibility = javaVersion
            targetCompatibility = javaVersion
        }

        kotlinOptions {
            // Appends to any compiler flags already set instead of replacing them.
            freeCompilerArgs += listOf(
                "-opt-in=kotlin.RequiresOptIn",
                "-opt-in=kotlinx.coroutines.ExperimentalCoroutinesApi",
                "-opt-in=kotlinx.coroutines.FlowPreview",
                "-opt-in=kotlin.Experimental",
            )
            // JavaVersion's string form is "1.8", "11" or "17", so the JVM target matches the
            // source and target levels set above.
            jvmTarget = javaVersion.toString()
        }

        lint {
            abortOnError = false
        }
        dependencies {
        }
    }
}

@OptIn(ExperimentalContracts::class)
fun CommonExtension<*, *, *, *>.kotlinOptions(block: KotlinJvmOptions.() -> Unit) {
    // Tells the compiler that the block runs exactly once, so callers may assign vals inside it.
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    (this as ExtensionAware).extensions.configure("kotlinOptions", block)
}
