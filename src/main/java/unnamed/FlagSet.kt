/*
 * Carries thirteen independent on/off flags, all false by default, that callers change directly or
 * in bulk through setCoreFlags. As a data class, its equals, hashCode and copy cover every flag,
 * so two sets are equal only when all thirteen match. Because the flags are mutable, changing one
 * also changes hashCode. toString is replaced with a labelled listing of every flag.
 */
package unnamed

data class FlagSet(
    var enabled: Boolean = false,
    var visible: Boolean = false,
    var active: Boolean = false,
    var locked: Boolean = false,
    var cached: Boolean = false,
    var muted: Boolean = false,
    var pinned: Boolean = false,
    var hidden: Boolean = false,
    var selected: Boolean = false,
    var expanded: Boolean = false,
    var loaded: Boolean = false,
    var archived: Boolean = false,
    var deleted: Boolean = false
) {
    /**
     * Turns on enabled, cached, muted and pinned only; it never clears a flag, so flags already
     * set stay set and a second call changes nothing.
     */
    fun setCoreFlags() {
        enabled = true
        cached = true
        muted = true
        pinned = true
    }

    override fun toString(): String {
        val enabledPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + enabled
        val visiblePart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + visible
        val activePart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + active
        val lockedPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + locked
        val cachedPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + cached
        val mutedPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + muted
        val pinnedPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + pinned
        val hiddenPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + hidden
        val selectedPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + selected
        val expandedPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + expanded
        val loadedPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + loaded
        val archivedPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + archived
        val deletedPart = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + deleted
        // Joins the parts in declaration order and appends the closing ')', so a new flag needs
        // its own part here and in this sum.
        return enabledPart + visiblePart + activePart + lockedPart + cachedPart + mutedPart + pinnedPart + hiddenPart + selectedPart + expandedPart + loadedPart + archivedPart + deletedPart + ")"
    }
}
