package com.ixvera.pinkparty.base.interfaces;

/**
 * Result callback: getSucc(T), getError(int, String), getError(String, String). The same contract
 * as the settings module's CommonBack, which this one is.
 */
public interface CommonBack<T> extends com.ixvera.housemore.settings.interfaces.CommonBack<T> {
}
