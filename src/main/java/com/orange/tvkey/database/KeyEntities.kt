package com.orange.tvkey.database

import com.orange.blanko.extension.addDays

import java.util.Date

/**
 * Deletes keys dated more than 30 days before now.
 */
fun KeyDao.purgeKeys() {
    deleteKeysBefore(Date().addDays(-30)) // Supprime les clés de plus d'un mois
}
