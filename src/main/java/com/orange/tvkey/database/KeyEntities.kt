package com.orange.tvkey.database

import com.orange.blanko.extension.addDays
import com.orange.tvkey.AppConfig

import java.util.Date

/**
 * Deletes keys dated more than 30 days before now.
 */
fun KeyDao.purgeKeys() {
    deleteKeysBefore(Date().addDays(-AppConfig.KEEP_KEYS_IN_DATABASE)) // Supprime les clés de plus d'un mois
}
