package com.orange.essentials.appsplus.handler;

/**
 * Handler kept in AppsPlusConfig.onAppListHandler and handed out by AppsPlusManager.getAppListHandler().
 */
public interface AppsPlusAppListHandler {
}
