/*
 * Builds a MountSummary for each MountSpec, with one prepareRealize call to read all specs and
 * then a separate call per spec to count its locations.
 */
package unnamed

internal suspend fun DispatchContext.performCompactRead(): List<MountSummary> {
    val specs: List<MountSpec> = prepareRealize((secondary as MountDao).database, true, false) { connection ->
        connection.readMountSpecs()
    }
    return specs.map { spec ->
        val mount = spec.mount
        val info = spec.info

        val count: Int = prepareRealize((secondary as MountDao).database, true, false) { connection ->
            connection.countLocations(mount)
        }

        MountSummary(count, mount, info)
    }
}
