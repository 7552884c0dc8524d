package de.belsanex.busguide.defects.domain

import java.io.Serializable

/**
 * A kind of defect that can be chosen for a report.
 */
data class DefectType(val id: String, val name: String) : Serializable
