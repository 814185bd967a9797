/*
 * Checks one constraint spec, or tracks a set of constraint ids as a Flow.
 */
package controllers

import flow.Flow
import model.ConstraintSpec

interface ConstraintChecker {
    fun hasConstraint(spec: ConstraintSpec): Boolean
    fun track(constraints: Set<Int>): Flow
}
