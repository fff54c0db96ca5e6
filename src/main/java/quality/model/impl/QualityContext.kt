/*
 * Identifies a scene by major, minor and business type. Equality compares all three strings, so
 * equal contexts hash equally and work as map or set keys.
 */
package quality.model.impl

class QualityContext(
    val major: String,
    val minor: String,
    val bizType: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QualityContext) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (bizType != other.bizType) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with the usual 31 multiplier, using the same fields that
        // equals compares.
        var result = major.hashCode()
        result = 31 * result + minor.hashCode()
        result = 31 * result + bizType.hashCode()
        return result
    }

    override fun toString(): String {
        return "QualityContext(major=$major, minor=$minor, bizType=$bizType)"
    }
}
