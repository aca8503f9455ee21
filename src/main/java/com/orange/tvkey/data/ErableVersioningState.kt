/*
 * Progress of a versioning check: not started, running, or finished.
 */
package com.orange.tvkey.data

enum class ErableVersioningState {
    NOT_CHECKED,
    IN_PROGRESS,
    DONE
}
