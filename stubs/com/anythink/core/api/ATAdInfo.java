/*
 * Stand-in for the TopOn ad SDK (not served by any registry). No ad is ever filled: a load reports
 * a failure through the listener, isAdReady is false and no reward is ever given.
 */
package com.anythink.core.api;

/**
 * Empty here, while TopOn's ATAdInfo carries the shown ad's network and revenue details.
 */
public class ATAdInfo {
}
