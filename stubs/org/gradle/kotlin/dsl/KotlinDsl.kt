// Stand-in for Gradle's Kotlin DSL, which no registry serves.
package org.gradle.kotlin.dsl

import org.gradle.api.Project
import org.gradle.api.artifacts.dsl.DependencyHandler
import kotlin.reflect.KProperty

fun Project.dependencies(block: DependencyHandler.() -> Unit) = dependencies.block()

/**
 * Ignores property, returning the whole properties map.
 */
operator fun Project.provideDelegate(any: Any?, property: KProperty<*>) = properties
